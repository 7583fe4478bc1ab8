// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.content.Context;
import android.widget.ImageView;

import com.taohdao.library.common.widget.gallery.IZoomMediaLoader;
import com.taohdao.utils.ImageUtils;

/** Preview loader: local paths from disk, anything else over HTTP. */
public class FullImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        boolean local = path != null && (path.startsWith("/") || path.startsWith("file:"));
        ImageUtils.loadImg(imageView, local && path.startsWith("file:") ? path.substring(5) : path, local);
    }
}
