// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    /** Settings of the last gallery opened; the result parser reads them. */
    public static int maxSelectNum = 9;
    public static boolean compress;
    public static int minimumCompressSizeKb = 100;

    public static String mimeOf(int type) {
        return PictureMimeType.mime(type);
    }
}
