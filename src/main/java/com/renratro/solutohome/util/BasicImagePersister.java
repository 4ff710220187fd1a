package com.renratro.solutohome.util;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Saves an image as a PNG file.
 */
public class BasicImagePersister {

    @Inject
    public BasicImagePersister() {
    }

    /**
     * Writes the image to path, replacing any file there.
     */
    public void persist(String path, Bitmap image) throws FileNotFoundException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
