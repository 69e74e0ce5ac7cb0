/*
 * Routes key presses on the folder list to FolderListPanel. Shift+Home and Shift+End extend the
 * selection to the first or last row, Delete removes the selected entries, and every other key
 * goes to handleKeyPressed.
 */
package qnext.external.services.file.izone;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class FolderKeyListener implements KeyListener {

    private FolderListPanel panel;

    FolderKeyListener(FolderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        // The equality test is true only when Shift is the sole modifier, so Ctrl+Shift+Home falls
        // through to the default handling.
        boolean shift = e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK;

        if (shift && e.getKeyCode() == KeyEvent.VK_HOME) {
            panel.selectToFirstRow();
        } else if (shift && e.getKeyCode() == KeyEvent.VK_END) {
            panel.selectToLastRow();
        } else {
            switch (e.getKeyCode()) {
                // Delete removes the selection whatever modifiers are held.
                case KeyEvent.VK_DELETE:
                    panel.removeSelected();
                    break;
                default:
                    panel.handleKeyPressed(e);
                    break;
            }
        }
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
    }
}
