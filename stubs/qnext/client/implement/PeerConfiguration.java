// Stand-in for the host client's PeerConfiguration: its layout constants.
package qnext.client.implement;

import java.awt.Insets;

public class PeerConfiguration {

    public static final Insets CONTENT_HELP_INSET = new Insets(10, 10, 10, 10);
}
