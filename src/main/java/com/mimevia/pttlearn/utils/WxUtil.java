package com.mimevia.pttlearn.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WxUtil {
    /**
     * WeChat refuses a message whose thumbData is over 32 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * The bitmap as bytes of at most 32 KB: PNG when that fits, otherwise JPEG of falling quality,
     * the picture being halved while even the lowest quality is too large. With needRecycle the
     * given bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] result = compress(bmp, Bitmap.CompressFormat.PNG, 100);
        Bitmap current = bmp;
        int quality = 100;
        while (result.length > THUMB_MAX_BYTES) {
            if (quality > 10) {
                quality -= 10;
            } else {
                int w = current.getWidth() / 2;
                int h = current.getHeight() / 2;
                if (w < 1 || h < 1) {
                    break;
                }
                Bitmap smaller = Bitmap.createScaledBitmap(current, w, h, true);
                if (current != bmp) {
                    current.recycle();
                }
                current = smaller;
            }
            result = compress(current, Bitmap.CompressFormat.JPEG, quality);
        }
        if (current != bmp) {
            current.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return result;
    }

    private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(format, quality, output);
        return output.toByteArray();
    }
}
