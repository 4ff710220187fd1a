/*
 * Copies one bundled asset into a fixed target directory under the same name, and skips the copy
 * when a file of that name already exists. Each call opens the asset, streams it through a
 * 1024-byte buffer into a new file, and closes both streams whatever happens. Copy failures are
 * swallowed.
 */
package com.renratro.solutohome.assetManagment;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetToExternalStorageTransferer {

    private AssetManager mAssetManager;
    private File mExternalStorageDir;

    public AssetToExternalStorageTransferer(AssetManager assetManager,
            File externalStorageDir) {
        mAssetManager = assetManager;
        mExternalStorageDir = externalStorageDir;
    }

    /**
     * Copy asset file to external storage
     * @param assetName - asset file name
     */
    public void copyAssetToExternalStorage(String assetName) {
        InputStream originalFileStream = null;
        OutputStream outputFileStream = null;
        try {
            originalFileStream = mAssetManager.open(assetName);
            File outputFile = new File(mExternalStorageDir, assetName);
            // An existing file is never overwritten, so an earlier copy stays as it is. The asset
            // is still opened first, so a missing asset fails before this check.
            if (!outputFile.exists()) {
                outputFileStream = new FileOutputStream(outputFile);
                copyFile(originalFileStream, outputFileStream);
            }
        } catch (IOException e) {
            // Deletes only when the output stream was opened, meaning the failure came during the
            // copy. A failure while opening the asset leaves the target untouched.
            if (outputFileStream != null) {
                new File(mExternalStorageDir, assetName).delete();
            }
        }
        finally {
            if (originalFileStream != null) {
                try {
                    originalFileStream.close();
                } catch (IOException e) {
                }
            }

            if (outputFileStream != null) {
                try {
                    outputFileStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads until the stream reports -1 and writes only the bytes read in each pass, so the last
     * short chunk is not padded.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
