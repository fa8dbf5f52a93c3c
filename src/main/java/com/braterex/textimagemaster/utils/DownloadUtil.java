package com.braterex.textimagemaster.utils;

import android.net.Uri;
import android.util.Log;

import com.braterex.textimagemaster.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 下载工具。Each URL's download is kept under the app's "download" folder, in a file named from a
 * hash of the URL plus the URL's own extension, so that URLs with the same file name don't collide.
 */
public class DownloadUtil {

    private static final String TAG = "DownloadUtil";

    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads on a background thread and calls the listener from that thread. The file is
     * written to a temp file first and only renamed to getFile(url) when complete.
     */
    public void download(final String url, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = getFile(url);
                File tempFile = null;
                try {
                    file.getParentFile().mkdirs();
                    tempFile = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
                    try (InputStream is = new URL(url).openStream();
                         OutputStream os = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                            sum += len;
                            // 进度按 KB 报告
                            listener.onDownloading((int) (sum / 1024));
                        }
                    }
                    if (!tempFile.renameTo(file)) {
                        throw new IOException("rename failed: " + file);
                    }
                } catch (IOException e) {
                    Log.d(TAG, "download failed: " + url + ", " + e);
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    listener.onDownloadFailed();
                    return;
                }
                Log.d(TAG, "downloaded: " + url + " -> " + file);
                listener.onDownloadSuccess();
            }
        }).start();
    }

    /**
     * Where the download of this URL is kept, e.g. download/1b4f...-9c2e.ttf.
     */
    public File getFile(String url) {
        File dir = App.getApplication().getExternalFilesDir("download");
        String name = UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString();
        String lastSegment = Uri.parse(url).getLastPathSegment();
        if (lastSegment != null && lastSegment.lastIndexOf('.') >= 0) {
            name += lastSegment.substring(lastSegment.lastIndexOf('.'));
        }
        return new File(dir, name);
    }

    /**
     * @return 0 未下载，1 已下载，2 已下载且正在使用（url 与 savedUrl 相同）
     */
    public int getFileStatusType(String url, String savedUrl) {
        if (!getFile(url).exists()) {
            return 0;
        }
        return url.equals(savedUrl) ? 2 : 1;
    }

    /**
     * Unpacks a downloaded zip into a folder of its own beside it, named like the zip without its
     * extension, and returns that folder.
     */
    public File unzip(File zip) throws IOException {
        String name = zip.getName();
        File dir = new File(zip.getParentFile(), name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name + "_dir");
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
        Log.d(TAG, "unzipped: " + zip + " -> " + dir);
        return dir;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
