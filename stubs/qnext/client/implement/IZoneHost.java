// Stand-in for the host client's part: a window holding the iZone panel, whose root is restored
// from the paths given as arguments.
package qnext.client.implement;

import com.qnext.skin.InstancePanel;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import qnext.external.services.file.com.FolderVirtual;
import qnext.external.services.file.izone.IZonePanel;
import qnext.services.api.ConfigurationAPI;

public class IZoneHost {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            InstancePanel container = new InstancePanel();
            IZonePanel izone = new IZonePanel(new ConfigurationAPI(), container);
            FolderVirtual root = new FolderVirtual();
            for (String path : args) {
                root.addChild(new FolderVirtual(new File(path)));
            }
            izone.setRoot(root);
            JFrame frame = new JFrame("iZone");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(container);
            frame.setSize(320, 400);
            frame.setVisible(true);
        });
    }
}
