// Stand-in for the host client's ResourceAPI: images shipped beside a class.
package qnext.services.api;

import javax.swing.ImageIcon;

public class ResourceAPI {

    public static ImageIcon getImageIcon(Class owner, String name) {
        return new ImageIcon(owner.getResource(name));
    }
}
