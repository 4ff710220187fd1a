/*
 * Downloads an image from a URL and decodes it into a Bitmap, returning null instead of throwing
 * when it cannot.
 */
package com.renratro.solutohome.conversation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpandedImageRetriever {
    private final Logger logger = LoggerFactory.getLogger(ExpandedImageRetriever.class);

    @Inject
    public ExpandedImageRetriever() {
    }

    public Bitmap getImage(String ExpandedPreviewUrl) {
        Bitmap image = null;
        // Try-with-resources closes the opened stream on every path. A malformed URL is also an
        // IOException, so it is logged and gives null just like a failed connection.
        try (InputStream stream = new URL(ExpandedPreviewUrl).openStream()) {
            Bitmap bit = BitmapFactory.decodeStream(stream);
            image = bit;
        } catch (IOException e) {
            logger.warn("failed to open url:" + ExpandedPreviewUrl, e);
        }
        return image;
    }
}
