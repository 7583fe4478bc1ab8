// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

/** Directories for chat media under the app's files dir (or the temp dir before init). */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    private File dir(String name) {
        Context c = EMClient.getInstance().getContext();
        File root = c != null ? new File(c.getFilesDir(), "chat") : new File(System.getProperty("java.io.tmpdir"), "chat");
        File d = new File(root, name);
        d.mkdirs();
        return d;
    }

    public File getImagePath() { return dir("image"); }
    public File getFilePath() { return dir("file"); }
}
