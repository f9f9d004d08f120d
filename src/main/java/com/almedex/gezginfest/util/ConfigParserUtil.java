/*
 * Reads the bundled config.json asset into a string.
 */
package com.almedex.gezginfest.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConfigParserUtil {

    private static final String CONFIG_FILE = "config.json";

    /**
     * The config asset as text, or null when it can't be read.
     */
    public static String getAssetJsonData(Context context) {
        // Try-with-resources closes the stream on every path, including a failing read.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded once, after the whole file is read, so a UTF-8 character split
            // across two 1024-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
