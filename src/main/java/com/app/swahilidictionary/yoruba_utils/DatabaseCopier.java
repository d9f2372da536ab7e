/*
 * Copies a bundled asset byte for byte into a directory, creating the directory first when it is
 * missing.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;

import com.app.swahilidictionary.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseCopier {

    private DatabaseCopier() {
    }

    // Copies the asset into dirPath under the name the database helper opens (Constants.language).
    public static void copyDatabase(Context context, String assetName, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream overwrites any existing file; both streams close when the try ends,
        // even after an error.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, Constants.language))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // An IOException is only printed, so the method returns normally and a partly written
            // file may remain.
            e.printStackTrace();
        }
    }
}
