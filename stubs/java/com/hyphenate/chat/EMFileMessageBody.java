// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.chat;

import java.io.File;

/** Body of file and video messages: a local file, plus a thumbnail and a length for videos. */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String thumbnailLocalPath;
    private int length;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() { return localUrl; }
    public String getFileName() { return localUrl == null ? "" : new File(localUrl).getName(); }
    public String getLocalThumb() { return thumbnailLocalPath; }
    public void setLocalThumb(String path) { thumbnailLocalPath = path; }
    public int getDuration() { return length; }
    public void setDuration(int length) { this.length = length; }

    @Override
    public String toString() {
        return "file:" + getFileName();
    }
}
