// Stand-in for the host client's icon service: the system's icon of a path, else the look and
// feel's file or folder icon.
package qnext.services.api;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

public class IconAPI {

    public ImageIcon getFileIcon(String path, boolean large, boolean folder) {
        int size = large ? 32 : 16;
        File file = new File(path);
        Icon icon = file.exists() ? FileSystemView.getFileSystemView().getSystemIcon(file, size, size)
                : UIManager.getIcon(folder ? "FileView.directoryIcon" : "FileView.fileIcon");
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        icon.paintIcon(null, image.getGraphics(), 0, 0);
        return new ImageIcon(image.getScaledInstance(size, size, Image.SCALE_SMOOTH));
    }
}
