// Stand-in for the host client's Skin: a string table read from strings.properties beside it.
package com.qnext.skin;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Skin {

    public final Utility utility = new Utility();
    private final Properties strings = new Properties();

    public Skin() {
        try (InputStream in = Skin.class.getResourceAsStream("strings.properties")) {
            strings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String findStringTableEntry(String id) {
        return strings.getProperty(id);
    }

    public ComponentTemplate findTemplate(String name) {
        return new ComponentTemplate();
    }

    public static void prepareGraphics(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public static class Utility {
        public InstanceLabel createTemplateLabel() {
            return new InstanceLabel();
        }
    }
}
