/*
 * Accepts files dropped onto a component and adds each one as a shared entry under the
 * IZonePanel's root. It reads the file-list flavor first; otherwise it reads the text flavor as
 * one URI per line, and if any line cannot be turned into a File it falls back to
 * FileTransferHandler.getFiles. Each resulting file that exists, is not hidden and is not already
 * shared becomes a FolderVirtual child of panel.root. The rows added by the drop are then
 * selected, and the panel refreshes, which may swap the empty view for the folder list.
 */
package qnext.external.services.file.izone;

import com.qnext.common.dialog.util.FileTransferHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import qnext.external.services.file.com.FileSupport;
import qnext.external.services.file.com.FolderVirtual;

import sun.awt.shell.ShellFolder;

final class FileDropTarget extends DropTarget {
   
    private final IZonePanel panel;

    public FileDropTarget(IZonePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void drop(DropTargetDropEvent event) {

        try {
            DataFlavor[] dataFlavors = event.getCurrentDataFlavors();

            // When the drag offers no flavors, the drop is neither accepted nor completed.
            if (dataFlavors.length > 0) {

                // The drop is accepted with the action the user requested before any transfer data
                // is read.
                event.acceptDrop(event.getDropAction());
                Object data = null;

                if (event.getTransferable().isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    data = event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);

                } else if (event.getTransferable().isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    String text = (String) event.getTransferable().getTransferData(DataFlavor.stringFlavor);
                    // Using "\r\n" as the delimiter set splits on CR, LF or CRLF, and empty lines
                    // never become tokens; lines that are blank after trimming are skipped below.
                    StringTokenizer tokens = new StringTokenizer(text, "\r\n");
                    ArrayList list = new ArrayList();
                    try
                    {
                        while (tokens.hasMoreTokens()) {
                            String node = tokens.nextToken().trim();
                            if (node.length() > 0) {
                                // Text that is not a URI, or a URI that is not a file URI, throws
                                // here and jumps to the catch. Files found before the failure stay
                                // in the list, and the fallback results are appended after them.
                                File file = new File(new URI(node));
                                if (file.exists()) {
                                    list.add(file);
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        File[] fileList = FileTransferHandler.getFiles(event.getTransferable());
                        for(int i = 0; i < fileList.length; i++)                            
                        {
                            list.add(fileList[i]);
                        }
                    }

                    // An empty result becomes null, so nothing is added, but the drop is still
                    // completed as successful.
                    data = list.size() > 0 ? list : null;
                }

                if ((data != null) && (data instanceof List)) {
                    // The row count before the drop is passed to selectRowsFrom so the selection
                    // starts where the rows from this drop begin.
                    int sizeBefore = panel.getRowCount();

                    List files = (List) data;

                    for (int i = 0; i < files.size(); i++) {
                        Object obj = files.get(i);
                        if (obj instanceof File) {
                            File file = (File) obj;
                            File shared = file;
                            // A root path is swapped for its ShellFolder. If that lookup fails,
                            // the plain File is kept.
                            if (FileSupport.isRoot(file.getAbsolutePath())) {
                                try {
                                    shared = ShellFolder.getShellFolder(file);
                                } catch (FileNotFoundException notFound) {
                                } catch (InternalError internalError) {
                                }
                            }

                            if (!shared.isHidden() && shared.exists()) {
                                String realPath = shared.getAbsolutePath();
                                // A non-null result means this path is already shared, so dropping
                                // the same file twice adds it only once.
                                String dublicatedMember = panel.root.getDublicatedShare(realPath);
                                if (dublicatedMember != null)
                                    continue;

                                panel.root.addChild(new FolderVirtual(shared));
                            }
                        }
                    }

                    panel.selectRowsFrom(sizeBefore);
                }
                
                event.dropComplete(true);
                panel.updateFolderTable();
            }
        } catch (Exception e) {
            // The drop is already accepted, so any failure while reading or adding completes it
            // as failed.
            event.dropComplete(false);
            System.err.println(event.toString());
            e.printStackTrace();
        }
    }
}
