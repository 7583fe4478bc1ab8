// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = Math.max(1, n); return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }

    /**
     * Unlike PictureSelector, which opens its own gallery screen, this stub asks the system picker
     * (ACTION_GET_CONTENT) and only logs if no app can take it.
     */
    public void forResult(int requestCode) {
        boolean multiple = maxSelectNum > 1;
        PictureConfig.maxSelectNum = multiple ? maxSelectNum : 1;
        PictureConfig.compress = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(PictureConfig.mimeOf(mimeType))
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            if (selector.activity != null) selector.activity.startActivityForResult(intent, requestCode);
            else selector.fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no gallery app to pick from");
        }
    }
}
