// Stand-in for the host client's FileTransferHandler: the files a transfer carries.
package com.qnext.common.dialog.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FileTransferHandler {

    /** The existing files of the file list, else of the text: one path or file: URI a line. */
    public static File[] getFiles(Transferable transferable) throws Exception {
        List<File> files = new ArrayList<>();
        if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            files.addAll((List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor));
        } else {
            for (String line : ((String) transferable.getTransferData(DataFlavor.stringFlavor)).split("[\r\n]+")) {
                line = line.trim();
                if (!line.isEmpty()) {
                    files.add(line.startsWith("file:") ? new File(new URI(line)) : new File(line));
                }
            }
        }
        files.removeIf(file -> !file.exists());
        return files.toArray(new File[0]);
    }
}
