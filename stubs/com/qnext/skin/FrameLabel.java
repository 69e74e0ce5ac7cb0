// Stand-in for the host client's FrameLabel: the skin frame of a label, which hands its
// justification to the label when it is realized.
package com.qnext.skin;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;

public class FrameLabel {

    private final FrameBounds bounds = new FrameBounds();
    private int justification;

    public void setJustification(int justification) {
        this.justification = justification;
    }

    public FrameBounds getBounds() {
        return bounds;
    }

    public void realizeParent(Container parent, Component component) {
    }

    public void realizeComponent(Skin skin, Component component, ComponentTemplate template) {
        ((JLabel) component).setHorizontalAlignment(justification);
    }

    public static class FrameBounds {
        boolean adjustZeroHeight;

        public void setAdjustZeroHeight(boolean adjustZeroHeight) {
            this.adjustZeroHeight = adjustZeroHeight;
        }
    }
}
