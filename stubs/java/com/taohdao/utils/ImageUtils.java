// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.taohdao.base.BaseApp;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/** Image loading (HTTP through the app's OkHttpClient, or a local file; memory-cached) and the gallery picker. */
public final class ImageUtils {
    private static final int MAX_SIDE = 1280;
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    /** The url each view should show now (main thread only), so a late load can't overwrite a newer one. */
    private static final Map<ImageView, String> TARGETS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageUtils() {
    }

    public static void loadImg(ImageView iv, String url) {
        loadImg(iv, url, false);
    }

    /** Loads pathOrUrl into iv (a local file when isLocalFile); empty input clears the view. */
    public static void loadImg(final ImageView iv, String pathOrUrl, final boolean isLocalFile) {
        if (iv == null) return;
        if (TextUtils.isEmpty(pathOrUrl)) {
            TARGETS.remove(iv);
            iv.setImageDrawable(null);
            return;
        }
        final String key = isLocalFile ? pathOrUrl : MyStringUtils.getRealUrl(pathOrUrl);
        TARGETS.put(iv, key);
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            iv.setImageBitmap(cached);
            return;
        }
        iv.setImageDrawable(null);
        POOL.execute(() -> {
            final Bitmap bmp = isLocalFile ? decodeFile(key) : download(key);
            if (bmp == null) return;
            CACHE.put(key, bmp);
            MAIN.post(() -> {
                if (key.equals(TARGETS.get(iv))) iv.setImageBitmap(bmp);
            });
        });
    }

    /** Opens the PictureSelector gallery (images, compressed); results arrive in onActivityResult(requestCode). */
    public static void startGalleryForResult(Activity activity, int maxCount, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(Math.max(1, maxCount))
                .compress(true)
                .forResult(requestCode);
    }

    private static Bitmap download(String url) {
        try {
            Response r = ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).okHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!r.isSuccessful() || r.body() == null) return null;
                byte[] data = r.body().bytes();
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                o.inSampleSize = sample(o);
                o.inJustDecodeBounds = false;
                return BitmapFactory.decodeByteArray(data, 0, data.length, o);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            Log.w("ImageUtils", "load " + url + " failed: " + e);
            return null;
        }
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = sample(o);
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }

    private static int sample(BitmapFactory.Options o) {
        int s = 1;
        while (o.outWidth / s > MAX_SIDE || o.outHeight / s > MAX_SIDE) s *= 2;
        return s;
    }
}
