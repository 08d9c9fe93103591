package com.zenlenix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos scaled down for upload and encodes them as JPEG bytes or Base64.
 */
public class BitmapUtils {

    /** Longest side, in pixels, that a loaded photo is scaled down to at most (by powers of 2). */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * JPEG bytes of the image file at path, scaled down; an empty array when it cannot be decoded.
     */
    public static byte[] getByteArrayFromBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new byte[0];
        }
        return toJpeg(bitmap);
    }

    /**
     * Decodes the image behind uri (content or file), scaled down; null when it cannot be read.
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream input = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(input, null, options);
            } finally {
                if (input != null) {
                    input.close();
                }
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            input = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(input, null, options);
            } finally {
                if (input != null) {
                    input.close();
                }
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64 (no line breaks) of the bitmap as JPEG.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return Base64.encodeToString(toJpeg(bitmap), Base64.NO_WRAP);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        int longest = Math.max(width, height);
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
