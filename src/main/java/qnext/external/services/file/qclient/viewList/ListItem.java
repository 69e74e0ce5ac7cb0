/*
 * Swing label that paints its own content: after the skin prepares the graphics and the normal
 * label painting runs, it draws an optional main icon, an optional mask icon and up to three
 * strings at pixel positions given by the setters. The setters only store values and do not
 * request a repaint.
 */
package qnext.external.services.file.qclient.viewList;

import com.qnext.skin.Skin;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ListItem extends JLabel  {
    private ImageIcon maskIcon = null;
    private ImageIcon mainIcon = null;
    private String text;
    private String text2 =null;
    private String text3 = null;

    private int textX, textY, text2X, text2Y, text3X, text3Y,mainIconX, mainIconY, maskIconX, maskIconY;

    /**
     * The mask is drawn at this position but always scaled to 10 by 10 pixels.
     */
    public void setMaskIcon(ImageIcon icon, int x, int y){
        maskIcon =icon;
        maskIconX = x;
        maskIconY =y;
    }

    public void setText2(String text2){
        this.text2=text2;
    }

    public void setText3(String text3){
        this.text3=text3;
    }

    @Override
    public void setText(String text){
        // Kept in this class's own field rather than passed to JLabel, so only paint draws it.
        this.text =text;

    }

    public void setTextLocation(int x, int y){
        textX = x;
        textY =y;
    }
    public void setText2Location(int x, int y){
        text2X = x;
        text2Y =y;
    }
    public void setText3Location(int x, int y){
        text3X = x;
        text3Y =y;
    }

    public void setMainIcon(ImageIcon icon, int x, int y){
        mainIcon = icon;
        mainIconX =x;
        mainIconY = y;
    }

    @Override
    public void paint(Graphics g) {
        Skin.prepareGraphics(g);

        // Runs first so that every icon and string drawn below lands on top of the label's own
        // painting.
        super.paint(g);

        if (mainIcon != null)
            g.drawImage(mainIcon.getImage(), mainIconX, mainIconY, mainIcon.getIconWidth(), mainIcon.getIconHeight(), null);

        // Drawn after the main icon, so it overlays the main icon wherever the two overlap.
        if (maskIcon != null){
             g.drawImage(maskIcon.getImage(), maskIconX, maskIconY, 10, 10, null);
        }

        //draw the main string
        g.drawString(text, textX, textY);

        //draw the second text
        if (text2!= null)
            g.drawString(text2, text2X, text2Y);

        if (text3!=null)
            g.drawString(text3, text3X, text3Y);
    }


}
