/*
 * Encodes a bitmap to PNG bytes in memory for use as a share thumbnail, optionally recycling the
 * bitmap afterwards.
 */
package com.lc.huozhishop.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat share helper: bitmap to bytes for WXMediaMessage.thumbData.
 */
public class WxUtil {

    /**
     * PNG bytes of bmp. With needRecycle the bitmap is recycled afterwards and must not be used
     * again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; compressing must finish before the
        // recycle below frees the pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
