package com.renratro.screenshare.screencapture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import java.nio.ByteBuffer;

public final class BitmapExtensions {
    private BitmapExtensions() {
    }

    /**
     * Copies an RGBA_8888 image into a new bitmap. Rows of the image may be padded, so the bitmap
     * can be wider than the image: the padding ends up as extra columns on the right.
     */
    public static Bitmap convertImageToBitmap(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int pixelStride = plane.getPixelStride();
        int rowPadding = plane.getRowStride() - pixelStride * image.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(image.getWidth() + rowPadding / pixelStride, image.getHeight(), Bitmap.Config.ARGB_8888);
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    /**
     * @return a new bitmap, turned clockwise by the given degrees.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The display is mirrored into a square, centred, so the portrait picture is the centre of the
     * square's top-left part that holds no row padding. Returns a separate bitmap.
     */
    public static Bitmap cropPortraitFromSquareBitmap(Bitmap bitmap, int width, int height) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, Math.max(0, (side - width) / 2), Math.max(0, (side - height) / 2), width, height);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
