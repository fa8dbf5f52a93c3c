package com.braterex.textimagemaster.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.braterex.textimagemaster.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Files of the app, all under its own external files folder: drafts (JSON in .txt files) in
 * "draft", saved pictures in "image".
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    private static File getFolder(String name) {
        File dir = new File(App.getApplication().getExternalFilesDir(null), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getDraftPath() {
        return getFolder("draft").getAbsolutePath();
    }

    /**
     * Path for a new draft file; saveJsonToSDCard writes it.
     */
    public static String createDraftJsonFile() {
        return new File(getDraftPath(), System.currentTimeMillis() + ".txt").getAbsolutePath();
    }

    /**
     * A new PNG file in the image folder, not yet written.
     */
    public static File createImageFile() {
        return new File(getFolder("image"), System.currentTimeMillis() + ".png");
    }

    /**
     * Writes the bitmap as a new PNG and returns its path, or null if it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File file = createImageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.d(TAG, "saveBitmap failed: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The whole file as UTF-8 text, or null if there is no such file.
     */
    public static String readTextFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.d(TAG, "readTextFile failed: " + e.getMessage());
            return null;
        }
    }

    public static void saveJsonToSDCard(String path, String json) {
        try (OutputStream out = new FileOutputStream(path, false)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.d(TAG, "saveJsonToSDCard failed: " + e.getMessage());
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The first .json file in dir, in name order; null if there is none. The template's paths are
     * relative to dir.
     */
    public static String getJsonFilePath(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".json")) {
                return f.getAbsolutePath();
            }
        }
        return null;
    }
}
