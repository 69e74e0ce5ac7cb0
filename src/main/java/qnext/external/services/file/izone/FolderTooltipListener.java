/*
 * Keeps the folder table's tooltip in step with the pointer. On each mouse move it finds the row
 * under the cursor, looks up the FolderVirtual at that index in the root's child list, and sets
 * the tooltip to FileSupport.formatToolTipText for it, using the given size labels.
 */
package qnext.external.services.file.izone;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import qnext.external.services.file.com.FileSupport;
import qnext.external.services.file.com.FolderVirtual;
import qnext.external.services.file.com.SizeLabels;

final class FolderTooltipListener implements MouseMotionListener {

    private final FolderListPanel panel;
    private final SizeLabels sizeLabels;

    public FolderTooltipListener(FolderListPanel panel, SizeLabels sizeLabels) {
        super();
        this.panel = panel;
        this.sizeLabels = sizeLabels;
    }

    public final void mouseDragged(MouseEvent e) {
    }

    public final void mouseMoved(MouseEvent e) {
        Point location = e.getPoint();
        // rowAtPoint returns -1 when the pointer is not over a row; the tooltip then keeps its
        // previous text.
        int targetRow = panel.folderTable.rowAtPoint(location);

        if (targetRow >= 0) {
            // The table row index is used directly as a child-list index, so table rows must stay
            // in child-list order. The root is read from the panel on every move.
            Vector folderList = panel.root.getChildList();
            FolderVirtual folder = (FolderVirtual) folderList.get(targetRow);
            String toolTip = FileSupport.formatToolTipText(folder, sizeLabels, true);
            panel.folderTable.setToolTipText(toolTip);
        }
    }
}
