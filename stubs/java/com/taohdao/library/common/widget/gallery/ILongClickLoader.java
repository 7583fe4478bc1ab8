// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.gallery;

import android.content.Context;

/** Handles a long press on a previewed picture. */
public interface ILongClickLoader {
    void onLongClick(Context context, String path);
}
