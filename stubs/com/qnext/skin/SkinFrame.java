// Stand-in for the host client's SkinFrame: the frame a skinned panel is drawn in.
package com.qnext.skin;

public class SkinFrame {
}
