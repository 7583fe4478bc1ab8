// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.gallery;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture into the full-screen preview. */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
