/*
 * A mutable holder for one frame's pixels, size, bits per pixel and hash. isValid rejects empty
 * buffers and non-positive dimensions.
 */
package com.renratro.screenshare.screencapture;

import java.nio.Buffer;

public class Screenshot {
    public Buffer pixels;
    public int width;
    public int height;
    public String md5;
    public int bpp;

    public boolean isValid() {
        return pixels != null && pixels.capacity() != 0 && pixels.limit() != 0 && width > 0 && height > 0;
    }
}
