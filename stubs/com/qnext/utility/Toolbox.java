// Stand-in for the host client's Toolbox: sizes for display.
package com.qnext.utility;

public class Toolbox {

    public static String bytesToDisplay(long bytes, String b, String kb, String mb) {
        if (bytes < 1024) {
            return bytes + " " + b;
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.1f %s", bytes / 1024.0, kb);
        }
        return String.format("%.1f %s", bytes / (1024.0 * 1024), mb);
    }
}
