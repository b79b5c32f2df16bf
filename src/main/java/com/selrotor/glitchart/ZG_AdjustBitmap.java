/*
 * Reads the picture through three fresh streams: the first gets only its size, the second its EXIF
 * orientation, and the third decodes it at a power-of-two subsample. One matrix then scales the
 * result so its longest side is at most maxSize and rotates it upright, and createBitmap applies
 * that matrix.
 */
package com.selrotor.glitchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picked picture scaled down so that neither side exceeds maxSize, turned upright by its
 * EXIF orientation.
 */
public class ZG_AdjustBitmap {

    public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // When the stream is not a picture, bounds decoding leaves both sizes at zero or below,
        // and that case is rejected here.
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            throw new IOException("Not a picture: " + uri);
        }

        int orientation;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }

        // Decoding at a power-of-two fraction saves memory; the matrix below does the exact scale.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would still leave the longest side at
        // least maxSize. For a 4000 px side and maxSize 1000, 2000 ≥ 1000 gives 2, 1000 ≥ 1000
        // gives 4, and 500 stops the loop, so the decode is 1000 px.
        while (longest / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }

        Matrix matrix = new Matrix();
        // scale is below 1 only when the decoded side still exceeds maxSize, so smaller pictures
        // are never enlarged.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        // Rotation is added after the scale. Mirrored and other EXIF values fall to default and
        // are left unturned.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                break;
        }
        // filter = true smooths the scaling instead of picking the nearest pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
