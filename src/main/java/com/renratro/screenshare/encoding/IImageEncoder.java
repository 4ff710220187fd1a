package com.renratro.screenshare.encoding;

import com.renratro.screenshare.screencapture.Screenshot;

import java.nio.ByteBuffer;

public interface IImageEncoder {
    /**
     * @return the encoded image; its whole backing array is the image.
     */
    ByteBuffer encode(Screenshot screenshot);
}
