package qnext.external.services.file.com;

import com.qnext.utility.Toolbox;

import java.awt.Component;
import java.awt.FontMetrics;
import java.io.File;

public final class FileSupport {

    public static boolean isRoot(String path) {
        for (File root : File.listRoots()) {
            if (root.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    public static String normalize(String path) {
        return new File(path).getPath();
    }

    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Cuts the text and ends it with "..." so that it fits width pixels in the font of
     * fontOwner. A text that fits is returned as it is.
     */
    public static String getDotsString(Component component, Component fontOwner, String text, int width) {
        FontMetrics metrics = component.getFontMetrics(fontOwner.getFont());
        if (metrics.stringWidth(text) <= width) {
            return text;
        }
        String cut = text;
        while (cut.length() > 0 && metrics.stringWidth(cut + "...") > width) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut + "...";
    }

    /**
     * The share's name, its path and, for an existing file, its size: one item a line.
     */
    public static String formatToolTipText(FolderVirtual folder, SizeLabels sizeLabels, boolean html) {
        String separator = html ? "<br>" : "\n";
        String text = folder.getVirtualName() + separator + folder.getPathSystem();
        File file = new File(folder.getPathSystem());
        if (file.isFile()) {
            text += separator + Toolbox.bytesToDisplay(file.length(), sizeLabels.sB, sizeLabels.sKB, sizeLabels.sMB);
        }
        return html ? "<html>" + text + "</html>" : text;
    }
}
