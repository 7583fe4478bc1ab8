// Stand-in for PictureSelector (com.luck.picture.lib, the fork with LocalMedia url): a small working replacement over the system content picker, written from this app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system content picker (ACTION_GET_CONTENT) and turns its result (data Uri or clip
 * data, file:// or content://) into LocalMedia; with compress on, each image is re-encoded as a
 * JPEG of at most 1280 px into the cache dir (files under the minimum size keep their own path).
 */
public final class PictureSelector {
    static Context appContext;
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.getActivity();
        if (c != null) appContext = c.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The library reads its result list from the intent's extras; this stub reads the system
     * picker's clip data, else its data Uri, keeps at most the static maxSelectNum and skips any
     * Uri it cannot turn into a path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> out = new ArrayList<>();
        if (data == null) return out;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            if (out.size() >= PictureConfig.maxSelectNum) break;
            String path = localPath(uri);
            if (path == null) continue;
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            if (PictureConfig.compress) m.setCompressPath(compress(path));
            out.add(m);
        }
        return out;
    }

    private static File cacheDir(String name) {
        File root = appContext != null ? appContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File d = new File(root, name);
        d.mkdirs();
        return d;
    }

    /** File path for a file:// (or bare path) Uri; content:// is copied into the cache first. */
    private static String localPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return uri.getPath();
        if (appContext == null) return null;
        String name = uri.getLastPathSegment() == null ? "pick" : new File(uri.getLastPathSegment()).getName();
        File out = new File(cacheDir("picture_pick"), System.currentTimeMillis() + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the library's compressor, files of 100 KB or less stay as they are; others are
     * decoded at a doubling sample size until the longer side fits 1280 px (4000 px gives 4, so
     * 1000 px) and saved as a quality-80 JPEG.
     */
    private static String compress(String path) {
        File src = new File(path);
        if (!src.exists() || src.length() <= PictureConfig.minimumCompressSizeKb * 1024L) return path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1280) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        if (bmp == null) return path;
        File out = new File(cacheDir("picture_compress"), System.currentTimeMillis() + "_" + src.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            bmp.recycle();
        }
    }
}
