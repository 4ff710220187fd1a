package com.renratro.screenshare.encoding;

import android.graphics.Bitmap;

import com.renratro.screenshare.screencapture.Screenshot;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes the screenshot's RGBA pixels as a JPEG image.
 */
public class JpegEncoder implements IImageEncoder {
    private static final int QUALITY = 60;

    @Override
    public ByteBuffer encode(Screenshot screenshot) {
        Bitmap bitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888);
        try {
            screenshot.pixels.rewind();
            bitmap.copyPixelsFromBuffer(screenshot.pixels);
            screenshot.pixels.rewind();

            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, jpeg);
            return ByteBuffer.wrap(jpeg.toByteArray());
        } finally {
            bitmap.recycle();
        }
    }
}
