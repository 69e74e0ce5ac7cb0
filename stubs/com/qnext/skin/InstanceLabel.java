// Stand-in for the host client's InstanceLabel: a skinned JLabel with its frame.
package com.qnext.skin;

import javax.swing.JLabel;

public class InstanceLabel extends JLabel {

    private final FrameLabel frame = new FrameLabel();
    private final ComponentTemplate template = new ComponentTemplate();

    public FrameLabel getFrameComponent() {
        return frame;
    }

    public ComponentTemplate getComponentTemplate() {
        return template;
    }
}
