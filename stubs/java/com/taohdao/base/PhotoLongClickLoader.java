// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.taohdao.library.common.widget.gallery.ILongClickLoader;

/** Long press on a previewed photo: copies its address. */
public class PhotoLongClickLoader implements ILongClickLoader {
    @Override
    public void onLongClick(Context context, String path) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || path == null) return;
        cm.setPrimaryClip(ClipData.newPlainText("photo", path));
        Toast.makeText(context, "图片地址已复制", Toast.LENGTH_SHORT).show();
    }
}
