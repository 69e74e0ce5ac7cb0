/*
 * Single-column table model over the root's child list that draws each row as one ListItem, laid
 * out for either compact or detailed view. The row count and row contents are read from the
 * children Vector on every call. getValueAt checks the disk each time it runs: missing paths get
 * the missing overlay and a generic icon. It reconfigures and returns the same cellItem for every
 * cell, so the renderer must finish with one result before asking for the next.
 */
package qnext.external.services.file.izone;

import com.qnext.skin.InstanceTable;
import com.qnext.utility.Toolbox;

import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import qnext.external.services.file.com.FileSupport;
import qnext.external.services.file.com.FolderVirtual;
import qnext.external.services.file.qclient.viewList.ListItem;
import qnext.services.api.BaseAPI;
import qnext.services.api.ConfigurationAPI;
import qnext.services.api.ResourceAPI;

final class FolderTableModel extends AbstractTableModel {

    private final BaseAPI api;
    private final FolderListPanel folderPanel;
    private final Vector children;
    /**
     * A single ListItem shared by all rows; each getValueAt call overwrites its text, icons and
     * positions.
     */
    private ListItem cellItem = new ListItem();
    private ImageIcon uploadIcon;
    private ImageIcon missingIcon;
    private InstanceTable table;
    private String folderLabel;

    public FolderTableModel(InstanceTable table, ConfigurationAPI api, FolderVirtual root, FolderListPanel panel) {
        this.table = table;
        this.api = api;
        this.children = root.getChildList();
        this.folderPanel = panel;
        folderLabel = api.skin.getSkin().findStringTableEntry("IDS_FTP_FILE_FOLDER");
        uploadIcon = ResourceAPI.getImageIcon(getClass(), "upload.png");
        missingIcon = ResourceAPI.getImageIcon(getClass(), "missing.png");
    }

    public final int getColumnCount() {
        return 1;
    }

    @Override
    public final Class getColumnClass(int col) {
        return JLabel.class;
    }

    public final int getRowCount() {
        return children.size();
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public final String getColumnName(int column) {
        return "dummy";
    }

    /**
     * Nothing is stored; the call only fires a cell-update event, and no cell is editable.
     */
    @Override
    public final void setValueAt(Object value, int row, int col) {
        fireTableCellUpdated(row, col);
    }

    // Returns -1 when the file is missing or cannot be read
    private static long getFileLength(String path) {
        long length=-1;
        try
        {
            // Exceptions raised while checking the file are caught and leave length at -1, so
            // callers treat the path as missing.
            File f = new File(path);
            if (!f.exists()) {
                return -1;
            }

            length = f.length();
        } 
        catch (Exception e)
        {
            System.err.println("Error file izone: ");
        }
        
        return length;
    }

    public final Object getValueAt(int row, int col) {

        // A row outside the list returns an empty string instead of throwing, for example when the
        // table asks for a row after the list has shrunk.
        if (row < 0 || row >= children.size()) {
            return "";
        }
        cellItem.setText(" ");

        int rowWidth = table.getColumnModel().getColumn(0).getWidth();
        int rowHeight = table.getRowHeight();
        FolderVirtual folder = (FolderVirtual) children.get(row);
        String text = folder.getVirtualName();
        ImageIcon icon = null;
        // The upload icon is only an overlay, and a missing path replaces it with the missing icon
        // below.
        if (folder.isCanUpload()) {
            icon = uploadIcon;
        }
        if (FolderListPanel.isCompactView()) {
            String path = FileSupport.normalize(folder.getPathSystem());

            long length = getFileLength(path);
            if (length < 0) {
                icon = missingIcon;
            }
            ImageIcon imageIcon;
            if (folder.isFolder()) {
                // A missing folder gets the generic folder icon by asking for an empty path.
                if (length < 0) {
                    imageIcon = api.getIconAPI().getFileIcon("", false, true);
                } else {
                    imageIcon = api.getIconAPI().getFileIcon(path, false, true);
                }
            } else {
                imageIcon = api.getIconAPI().getFileIcon(path, false, false);
            }
            // Example: with a 200 px column and a 16 px icon, 200-3-16-10 leaves 171 px for the
            // name, which getDotsString shortens to fit. The text then starts at x = 3+16+8 = 27.
            int textWidth = rowWidth - 3 - imageIcon.getIconWidth() - 10;

            text = FileSupport.getDotsString(table, table, text, textWidth);
            cellItem.setText(text);
            // The second and third lines are cleared because the shared item may still hold them
            // from a detailed-view render.
            cellItem.setText2(null);
            cellItem.setText3(null);

            cellItem.setMainIcon(imageIcon, 4, 3);

            cellItem.setMaskIcon(icon, 4, 9);

            cellItem.setTextLocation(3 + imageIcon.getIconWidth() + 8, 15);
        } else {

            // Detailed view shows three lines: the name, then the extension or folder label, then
            // the size.
            String details = "";
            String extension = FileSupport.getFileExtension(folder.getPathSystem());

            String path = FileSupport.normalize(folder.getPathSystem());

            long length = getFileLength(path);

            if (length < 0) {
                icon = missingIcon;
            } else {
                // The size text is only built when the path exists.
                details = Toolbox.bytesToDisplay(length, folderPanel.sizeLabels.sB, folderPanel.sizeLabels.sKB, folderPanel.sizeLabels.sMB);
            }
            ImageIcon imageIcon;
            if (folder.isFolder()) {
                if (length < 0) {
                    imageIcon = api.getIconAPI().getFileIcon("", true, true);
                } else {
                    imageIcon = api.getIconAPI().getFileIcon(path, true, true);
                }
            } else {
                imageIcon = api.getIconAPI().getFileIcon(path, true, false);
            }
            if (folder.isFolder()) {
                extension = folderLabel;
            }

            // Example: with a 200 px column and a 32 px icon, 200-10-32-10 leaves 148 px for the
            // name. All three lines start at x = 52, at y = 15, 30 and 45.
            int textWidth = rowWidth - 10 - imageIcon.getIconWidth() - 10;
            text = FileSupport.getDotsString(table, table, text, textWidth);


            cellItem.setText(text);
            cellItem.setTextLocation(10 + imageIcon.getIconWidth() + 10, 15);
            cellItem.setText2(extension);
            cellItem.setText2Location(10 + imageIcon.getIconWidth() + 10, 30);
            // Only files with a positive length get a size line; empty files and folders show
            // none.
            if (folder.isFile() && length > 0) {
                cellItem.setText3(details);
                cellItem.setText3Location(10 + imageIcon.getIconWidth() + 10, 45);
            } else {
                cellItem.setText3(null);
            }
            // Example: with a 60 px row and a 32 px icon, the icon is drawn at y = (60-32)/2 = 14.
            int imageY = (rowHeight - imageIcon.getIconWidth()) / 2;
            cellItem.setMainIcon(imageIcon, 10, imageY);
            cellItem.setMaskIcon(icon, 10, imageIcon.getIconHeight());
        }
        // The label's own icon slot is cleared so that only the positioned main and mask icons
        // appear.
        cellItem.setIcon(null);
        return cellItem;
    }
}
