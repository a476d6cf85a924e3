/*
 * Renders a view to a bitmap, either from its drawing cache or by drawing it onto a white canvas;
 * viewShot writes that bitmap as a JPEG to a file or the system gallery, then hands the bitmap and
 * its location to a callback. All work runs synchronously on the calling thread.
 */
package com.lc.huozhishop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps (for share images) and saves them to the gallery.
 */
public class Screenshot {

    public interface ShotCallback {
        /**
         * savePath is the saved file path, or the gallery content uri when no path was given.
         */
        void onShotComplete(Bitmap bitmap, String savePath);
    }

    /**
     * Copy of the view's drawing cache, or null when the view has no size yet.
     */
    public static Bitmap saveViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The copy is taken before destroyDrawingCache on the next line releases the cache bitmap.
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * The view drawn on a white background at its current size, or null when it has no size yet.
     */
    public static Bitmap viewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first gives the transparent parts of the view a white background in the
        // JPEG, which has no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the view as a JPEG: to savePath, or into the gallery when savePath is empty. The
     * callback runs only when the save worked.
     */
    public static void viewShot(View view, String savePath, ShotCallback callback) {
        Bitmap bitmap = viewBitmap(view);
        if (bitmap == null) {
            return;
        }
        String path;
        if (TextUtils.isEmpty(savePath)) {
            // insertImage returns the new item's content uri as text, or null when it fails; the
            // title is "shot_" plus the current millis.
            path = MediaStore.Images.Media.insertImage(view.getContext().getContentResolver(), bitmap,
                    "shot_" + System.currentTimeMillis(), null);
            if (path == null) {
                return;
            }
        } else {
            File file = new File(savePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Scanning makes the new file appear in the gallery; it runs only after
            // try-with-resources has closed the stream.
            MediaScannerConnection.scanFile(view.getContext(), new String[]{file.getAbsolutePath()}, null, null);
            path = file.getAbsolutePath();
        }
        // Every failure returns earlier, so reaching here means the image was stored; the bitmap
        // is not recycled here and stays usable by the callback.
        if (callback != null) {
            callback.onShotComplete(bitmap, path);
        }
    }
}
