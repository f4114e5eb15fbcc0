package com.fennoria.ywkjee.Util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for WeChat sharing.
 */
public class PhotoUtil {

    /**
     * Compresses a bitmap to JPEG bytes, e.g. for WXMediaMessage.thumbData. With needRecycle the
     * bitmap is recycled afterwards. A null bitmap gives an empty array.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return new byte[0];
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
