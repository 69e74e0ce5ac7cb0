// Stand-in for the host client's FramePanel: the skin frame of a panel.
package com.qnext.skin;

public class FramePanel {
}
