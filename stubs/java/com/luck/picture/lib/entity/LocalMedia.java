// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib.entity;

/** A picked image (path, compressPath) or a server image (url). Equality is identity. */
public class LocalMedia {
    private String path;
    private String compressPath;
    private String url;

    public LocalMedia() {
    }

    public LocalMedia(String url) {
        this.url = url;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getUrl() { return url; }
}
