// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Picked files at or under this size are not compressed. */
    public static final int minimumCompressSizeKb = 100;

    /** Settings of the last gallery opened; the result parser reads them. */
    public static int maxSelectNum = 9;
    public static boolean compress;

    public static String mimeOf(int type) {
        return PictureMimeType.mime(type);
    }
}
