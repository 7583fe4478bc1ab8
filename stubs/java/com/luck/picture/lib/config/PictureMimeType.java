// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() { return 0; }
    public static int ofImage() { return 1; }
    public static int ofVideo() { return 2; }

    static String mime(int type) {
        return type == 1 ? "image/*" : type == 2 ? "video/*" : "*/*";
    }
}
