/*
 * Tests the iZone panel through the InstancePanel container it fills, reading whichever component
 * is first in it: the FolderListPanel when the restored root has shares, the NoContentPanel when
 * it has none. Shares are restored with setRoot, as the host does at start. Drops are driven by
 * calling DropTarget.drop with a synthetic event that records dropComplete, and keys and mouse
 * events are dispatched straight to the table. Private state is read by reflection. Tests that
 * need the table on the screen call show() first, and dispose() closes that frame after each test.
 */
package qnext.external.services.file.izone;

import static org.junit.Assert.*;

import com.qnext.skin.InstancePanel;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import qnext.external.services.file.com.FileSupport;
import qnext.external.services.file.com.FolderVirtual;
import qnext.services.api.ConfigurationAPI;

public class IZonePanelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * container.
     */
    private final InstancePanel container = new InstancePanel();
    private JFrame frame;

    /** An IZonePanel whose root is restored with the shares, as the host starts it. */
    private IZonePanel izone(File... shares) {
        IZonePanel izone = new IZonePanel(new ConfigurationAPI(), container);
        FolderVirtual root = new FolderVirtual();
        for (File share : shares) {
            root.addChild(new FolderVirtual(share));
        }
        izone.setRoot(root);
        return izone;
    }

    /** Keys and the popup menu need the table on the screen. */
    private void show() {
        frame = new JFrame();
        frame.add(container);
        frame.setSize(300, 300);
        frame.setVisible(true);
    }

    @After
    public void dispose() {
        if (frame != null) {
            frame.dispose();
        }
    }

    private FolderListPanel list() {
        // The cast holds only while the root has at least one share; with none, the first
        // component is the NoContentPanel and this throws ClassCastException.
        return (FolderListPanel) container.getComponent(0);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Drops the data, or fails reading it when it is an IOException; returns the completion. */
    private static Boolean drop(DropTarget target, DataFlavor flavor, Object data) {
        // The anonymous event can only capture effectively final locals, so the completion goes
        // through this array; it stays null if dropComplete is never called, and assertTrue or
        // assertFalse on that null fails with a NullPointerException.
        Boolean[] completed = new Boolean[1];
        Transferable transferable = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { flavor };
            }

            public boolean isDataFlavorSupported(DataFlavor asked) {
                return flavor.equals(asked);
            }

            public Object getTransferData(DataFlavor asked) throws IOException {
                // Passing an IOException as the data makes reading it throw, which stands for a
                // transfer that cannot be read.
                if (data instanceof IOException) {
                    throw (IOException) data;
                }
                return data;
            }
        };
        // The overrides serve the flavors and data from the transferable above and record the
        // completion, so no real drag session is needed.
        target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public DataFlavor[] getCurrentDataFlavors() {
                return transferable.getTransferDataFlavors();
            }

            public Transferable getTransferable() {
                return transferable;
            }

            // Acceptance is not recorded; the tests check only the completion.
            public void acceptDrop(int action) {
            }

            public void dropComplete(boolean success) {
                completed[0] = success;
            }
        });
        return completed[0];
    }

    private void press(int id, int modifiers, int key) {
        list().folderTable.dispatchEvent(new KeyEvent(list().folderTable, id, 0, modifiers, key, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void startShowsNoContentLabel() {
        // No shares gives an empty root, which should bring up the empty state's label.
        izone();
        NoContentPanel empty = (NoContentPanel) container.getComponent(0);
        assertEquals("Drop files and folders here.", ((JLabel) empty.getComponent(0)).getText());
    }

    @Test
    public void restoredSharesShowAsRows() throws Exception {
        IZonePanel izone = izone(tmp.newFile("a.txt"), tmp.newFolder("docs"));
        assertEquals(2, list().folderTable.getRowCount());
        FolderVirtual root = new FolderVirtual();
        root.addChild(new FolderVirtual(tmp.newFile("b.txt")));
        izone.setRoot(root);
        assertEquals(1, list().folderTable.getRowCount());
        // Setting an empty root twice must still leave the same emptyPanel instance in place, so
        // the empty state is reused and not rebuilt.
        izone.setRoot(new FolderVirtual());
        izone.setRoot(new FolderVirtual());
        assertSame(field(izone, "emptyPanel"), container.getComponent(0));
    }

    @Test
    public void droppedFilesAreAddedOnceAndSelected() throws Exception {
        IZonePanel izone = izone();
        File a = tmp.newFile("a.txt");
        File docs = tmp.newFolder("docs");
        File hidden = tmp.newFile(".hidden");
        // Four entries, with a given twice and a hidden dot file among them; only a and docs
        // should become shares, and both new rows should end up selected.
        drop(container.getComponent(0).getDropTarget(), DataFlavor.javaFileListFlavor, Arrays.asList(a, docs, hidden, a));
        assertEquals(2, izone.getRoot().getChildList().size());
        assertArrayEquals(new int[] { 0, 1 }, list().folderTable.getSelectedRows());
        // Dropping a folder that is already shared adds nothing but still completes the drop with
        // success.
        assertTrue(drop(list().folderTable.getDropTarget(), DataFlavor.javaFileListFlavor, List.of(docs)));
        assertEquals(2, izone.getRoot().getChildList().size());
        assertFalse(drop(list().folderTable.getDropTarget(), DataFlavor.javaFileListFlavor, new IOException("unreadable")));
    }

    @Test
    public void droppedTextWithPlainPathFallsBackToTransferHandler() throws Exception {
        IZonePanel izone = izone();
        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.txt");
        // The text holds a file: URI, a blank line, a plain path and a path that does not exist.
        // The stub handler splits on runs of CR and LF, skips blank lines and drops missing files,
        // so a and b remain, with b second.
        String text = a.toURI() + "\r\n\r\n" + b.getPath() + "\n" + new File(tmp.getRoot(), "gone.txt").getPath();
        drop(container.getComponent(0).getDropTarget(), DataFlavor.stringFlavor, text);
        List<FolderVirtual> shares = izone.getRoot().getChildList();
        assertEquals(2, shares.size());
        assertEquals(b.getAbsolutePath(), shares.get(1).getPathSystem());
    }

    @Test
    public void detailedRowsShowTypeSizeAndMasks() throws Exception {
        File file = tmp.newFile("a.txt");
        // Five bytes is under 1024, so the stub's bytesToDisplay gives the count followed by the
        // skin's byte label, "5 B".
        Files.writeString(file.toPath(), "hello");
        // gone.txt does not exist, so its FolderVirtual is made as a file; the test expects it to
        // have no size text and a mask icon of its own, different from the upload mask.
        izone(file, tmp.newFolder("docs"), new File(tmp.getRoot(), "gone.txt"));
        list().root.getChildList().get(0).setCanUpload(true);
        TableModel model = list().folderTable.getModel();
        // The model gives the same kind of row item for every cell; its private text2, text3 and
        // maskIcon fields are read by reflection.
        Object row = model.getValueAt(0, 0);
        assertEquals("txt", field(row, "text2"));
        assertEquals("5 B", field(row, "text3"));
        Object upload = field(row, "maskIcon");
        assertNotNull(upload);
        row = model.getValueAt(1, 0);
        assertEquals("Folder", field(row, "text2"));
        assertNull(field(row, "text3"));
        assertNull(field(row, "maskIcon"));
        row = model.getValueAt(2, 0);
        assertNull(field(row, "text3"));
        assertNotNull(field(row, "maskIcon"));
        assertNotSame(upload, field(row, "maskIcon"));
    }

    @Test
    public void shiftEndExtendsAndDeleteOfAllReturnsEmptyState() throws Exception {
        IZonePanel izone = izone(tmp.newFile("a.txt"), tmp.newFile("b.txt"), tmp.newFile("c.txt"));
        show();
        list().folderTable.setRowSelectionInterval(1, 1);
        // Shift+Home from row 1 should extend the selection to rows 0 and 1, whereas plain End
        // moves it to the last row alone.
        press(KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_HOME);
        assertArrayEquals(new int[] { 0, 1 }, list().folderTable.getSelectedRows());
        press(KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_END);
        assertArrayEquals(new int[] { 2 }, list().folderTable.getSelectedRows());
        list().folderTable.setRowSelectionInterval(0, 0);
        // Shift+End from row 0 selects all three rows, so Delete removes every share and the empty
        // state should return.
        press(KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_END);
        press(KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_DELETE);
        assertTrue(izone.getRoot().getChildList().isEmpty());
        assertTrue(container.getComponent(0) instanceof NoContentPanel);
    }

    @Test
    public void rightPressSelectsAndMenuSwitchesViewAndRemoves() throws Exception {
        IZonePanel izone = izone(tmp.newFile("a.txt"), tmp.newFile("b.txt"));
        show();
        // Detailed rows are 60 px high, so y 70 falls in row 1 (60 to 119); the press is flagged
        // as a popup trigger, and the shown popup is the first element of the menu selection path.
        list().folderTable.dispatchEvent(new MouseEvent(list().folderTable, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 20, 70, 1, true, MouseEvent.BUTTON3));
        assertArrayEquals(new int[] { 1 }, list().folderTable.getSelectedRows());
        JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        ((JMenuItem) menu.getComponent(2)).doClick();
        assertTrue(FolderListPanel.isCompactView());
        assertEquals(22, list().folderTable.getRowHeight());
        assertNull(field(list().folderTable.getModel().getValueAt(0, 0), "text2"));
        ((JMenuItem) menu.getComponent(2)).doClick();
        assertFalse(FolderListPanel.isCompactView());
        ((JMenuItem) menu.getComponent(1)).doClick();
        assertTrue(izone.getRoot().getChildList().get(1).isCanUpload());
        ((JMenuItem) menu.getComponent(0)).doClick();
        assertEquals(1, izone.getRoot().getChildList().size());
        assertEquals("a.txt", izone.getRoot().getChildList().get(0).getVirtualName());
    }

    @Test
    public void tooltipShowsRowUnderPointer() throws Exception {
        File b = tmp.newFile("b.txt");
        izone(tmp.newFile("a.txt"), b);
        // With the detailed 60 px rows, y 70 is over row 1, so the tooltip should carry b's path.
        list().folderTable.dispatchEvent(new MouseEvent(list().folderTable, MouseEvent.MOUSE_MOVED, 0, 0, 20, 70, 0, false));
        assertTrue(list().folderTable.getToolTipText().contains(b.getAbsolutePath()));
    }

    @Test
    public void dotsStringCutsLongTextAndKeepsShortText() {
        JLabel label = new JLabel();
        assertEquals("short", FileSupport.getDotsString(label, label, "short", 200));
        // At 60 px the long name has to be cut, and the result, "..." included, must still fit
        // that width.
        String cut = FileSupport.getDotsString(label, label, "a rather long name of a shared file.txt", 60);
        assertTrue(cut.endsWith("..."));
        assertTrue(label.getFontMetrics(label.getFont()).stringWidth(cut) <= 60);
    }
}
