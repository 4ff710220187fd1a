/*
 * Loads images by URL string and keeps them in a static in-memory cache keyed by the exact string.
 * retrieve returns the cached entry if there is one. Otherwise it parses the string with parseUrl,
 * downloads and decodes the image with downloadImage, and caches the result even when it is null.
 * A bad address or a failed download is therefore not retried until clear is called. The download
 * runs on the calling thread.
 */
package com.renratro.solutohome.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapRetriever {

    private final static Logger logger = LoggerFactory.getLogger(BitmapRetriever.class);
    /**
     * Entries are removed only by clear. Values may be null.
     */
    private static Map<String, Bitmap> mCache = new HashMap<>();

    public static void clear() {
        mCache.clear();
    }

    public static Bitmap retrieve(String src) {
        Bitmap retrievedBitmap;
        // containsKey is used instead of checking get for null, so a cached failure counts as a
        // hit and is returned without another download.
        if (mCache.containsKey(src)) {
            retrievedBitmap = mCache.get(src);
        } else {
            URL url = parseUrl(src);
            retrievedBitmap = downloadImage(url);
            mCache.put(src, retrievedBitmap);
        }
        return retrievedBitmap;
    }

    private static URL parseUrl(String src) {
        URL url = null;
        try {
            url = new URL(src);
        } catch (MalformedURLException exception) {
            logger.info("Could not parse url: " + src + " details: " + exception.getMessage());
            exception.printStackTrace();
        }
        return url;
    }

    private static Bitmap downloadImage(URL url) {
        Bitmap retrievedImage = null;
        // parseUrl yields null for a malformed address
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, and that null is
            // what gets cached.
            retrievedImage = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            logger.info("failed to download image: {}", e.getMessage());
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return retrievedImage;
    }
}
