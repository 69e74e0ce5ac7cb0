package qnext.external.services.file.izone;

import com.qnext.skin.FramePanel;
import com.qnext.skin.InstancePanel;
import com.qnext.skin.InstanceTable;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import qnext.external.services.file.com.FolderVirtual;
import qnext.external.services.file.com.SizeLabels;
import qnext.services.api.ConfigurationAPI;

/**
 * The list of the root's shares, one row a share, with its keys, mouse, popup menu and tooltip.
 * Files dropped on it go to the IZonePanel, as on the empty state.
 */
final class FolderListPanel extends InstancePanel {

    private static final int DETAILED_ROW_HEIGHT = 60;
    // Fits the compact layout: a 16 px icon at y 3 and the text's baseline at 15.
    private static final int COMPACT_ROW_HEIGHT = 22;
    private static boolean compactView = false;

    final FolderVirtual root;
    final InstanceTable folderTable = new InstanceTable();
    final SizeLabels sizeLabels;
    private final IZonePanel panel;
    private final FolderTableModel model;
    private final JPopupMenu popupMenu = new JPopupMenu();
    private final JCheckBoxMenuItem uploadItem;
    private final JCheckBoxMenuItem compactItem;

    public FolderListPanel(ConfigurationAPI config, SkinFrame frame, FolderVirtual root, IZonePanel panel) {
        super(frame, config.skin.getSkin().findTemplate("Default.Static"), new FramePanel(), new Insets(0, 0, 0, 0));
        Skin skin = config.skin.getSkin();
        this.root = root;
        this.panel = panel;
        sizeLabels = new SizeLabels(skin);
        model = new FolderTableModel(folderTable, config, root, this);
        folderTable.setModel(model);
        folderTable.setTableHeader(null);
        folderTable.setFillsViewportHeight(true);
        folderTable.setRowHeight(getViewRowHeight());
        // The model hands back one ListItem for every cell; it is painted in the selection's colours.
        folderTable.setDefaultRenderer(JLabel.class, (table, item, selected, focused, row, column) -> {
            JLabel label = (JLabel) item;
            label.setOpaque(true);
            label.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            label.setForeground(selected ? table.getSelectionForeground() : table.getForeground());
            return label;
        });
        folderTable.addKeyListener(new FolderKeyListener(this));
        folderTable.addMouseListener(new FolderTableMouseAdapter(this));
        folderTable.addMouseMotionListener(new FolderTooltipListener(this, sizeLabels));
        folderTable.setDropTarget(new FileDropTarget(panel));

        JMenuItem removeItem = new JMenuItem(skin.findStringTableEntry("IDS_FTP_MENU_REMOVE"));
        removeItem.addActionListener(e -> removeSelected());
        uploadItem = new JCheckBoxMenuItem(skin.findStringTableEntry("IDS_FTP_MENU_ALLOW_UPLOADS"));
        uploadItem.addActionListener(e -> {
            for (int row : folderTable.getSelectedRows()) {
                root.getChildList().get(row).setCanUpload(uploadItem.isSelected());
            }
            updateTable();
        });
        compactItem = new JCheckBoxMenuItem(skin.findStringTableEntry("IDS_FTP_MENU_COMPACT_VIEW"));
        compactItem.addActionListener(e -> {
            compactView = compactItem.isSelected();
            folderTable.setRowHeight(getViewRowHeight());
            updateTable();
        });
        popupMenu.add(removeItem);
        popupMenu.add(uploadItem);
        popupMenu.add(compactItem);

        setLayout(new BorderLayout());
        add(new JScrollPane(folderTable));
    }

    static boolean isCompactView() {
        return compactView;
    }

    private static int getViewRowHeight() {
        return compactView ? COMPACT_ROW_HEIGHT : DETAILED_ROW_HEIGHT;
    }

    int getRowCount() {
        return model.getRowCount();
    }

    /**
     * Selects from rowIndex to the last row, or nothing when no row was added.
     */
    void selectRowsFrom(int rowIndex) {
        if (rowIndex < getRowCount()) {
            folderTable.setRowSelectionInterval(rowIndex, getRowCount() - 1);
            folderTable.scrollRectToVisible(folderTable.getCellRect(rowIndex, 0, true));
        } else {
            folderTable.clearSelection();
        }
    }

    /**
     * Shows the root's rows as they are now. A drop selects its rows before it calls this, so
     * the selection that the data-changed event clears is put back.
     */
    void updateTable() {
        int[] selected = folderTable.getSelectedRows();
        model.fireTableDataChanged();
        for (int row : selected) {
            if (row < getRowCount()) {
                folderTable.addRowSelectionInterval(row, row);
            }
        }
        revalidate();
        repaint();
    }

    void selectToFirstRow() {
        folderTable.changeSelection(0, 0, false, true);
    }

    void selectToLastRow() {
        folderTable.changeSelection(getRowCount() - 1, 0, false, true);
    }

    void removeSelected() {
        int[] selected = folderTable.getSelectedRows();
        folderTable.clearSelection();
        for (int i = selected.length - 1; i >= 0; i--) {
            root.getChildList().remove(selected[i]);
        }
        panel.updateFolderTable();
    }

    /**
     * Home and End select the first and the last row; the table's own bindings would move
     * between columns. Other keys are left to the table.
     */
    void handleKeyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_HOME) {
            folderTable.changeSelection(0, 0, false, false);
        } else if (e.getKeyCode() == KeyEvent.VK_END) {
            folderTable.changeSelection(getRowCount() - 1, 0, false, false);
        }
    }

    void handleMousePressed(MouseEvent e) {
        int row = folderTable.rowAtPoint(e.getPoint());
        if (row < 0) {
            folderTable.clearSelection();
        } else if (SwingUtilities.isRightMouseButton(e) && !folderTable.isRowSelected(row)) {
            folderTable.setRowSelectionInterval(row, row);
        }
    }

    void showPopupMenu(MouseEvent e) {
        int[] selected = folderTable.getSelectedRows();
        uploadItem.setSelected(selected.length > 0 && root.getChildList().get(selected[0]).isCanUpload());
        compactItem.setSelected(compactView);
        popupMenu.show(folderTable, e.getX(), e.getY());
    }
}
