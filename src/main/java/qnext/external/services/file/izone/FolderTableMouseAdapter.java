/*
 * Passes every mouse press to FolderListPanel.handleMousePressed, then opens the panel's popup
 * menu if that press is the platform's popup trigger. The popup is also checked on release,
 * because some platforms raise the trigger on press and others on release.
 */
package qnext.external.services.file.izone;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FolderTableMouseAdapter extends MouseAdapter {

    private FolderListPanel panel;

    FolderTableMouseAdapter(FolderListPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        panel.handleMousePressed(e);

        if (e.isPopupTrigger()) {
            panel.showPopupMenu(e);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            panel.showPopupMenu(e);
        }
    }
}
