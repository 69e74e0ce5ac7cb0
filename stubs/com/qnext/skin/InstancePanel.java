// Stand-in for the host client's InstancePanel: a skinned JPanel.
package com.qnext.skin;

import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class InstancePanel extends JPanel {

    public InstancePanel() {
    }

    public InstancePanel(SkinFrame frame, ComponentTemplate template, FramePanel framePanel, Insets insets) {
        setBorder(new EmptyBorder(insets));
    }
}
