// Stand-in for the host client's InstanceTable: a skinned JTable.
package com.qnext.skin;

import javax.swing.JTable;

public class InstanceTable extends JTable {
}
