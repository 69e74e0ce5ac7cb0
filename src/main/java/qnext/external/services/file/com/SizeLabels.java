package qnext.external.services.file.com;

import com.qnext.skin.Skin;

/**
 * The size unit labels, from the skin's string table.
 */
public class SizeLabels {

    public final String sB;
    public final String sKB;
    public final String sMB;

    public SizeLabels(Skin skin) {
        sB = skin.findStringTableEntry("IDS_FTP_SIZE_B");
        sKB = skin.findStringTableEntry("IDS_FTP_SIZE_KB");
        sMB = skin.findStringTableEntry("IDS_FTP_SIZE_MB");
    }
}
