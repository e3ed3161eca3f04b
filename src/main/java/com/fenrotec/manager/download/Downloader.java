/*
 * Runs each download on its own new thread, copying the connection stream into the file in 8 KiB
 * chunks. Every callback is posted to a main-looper Handler, so the callback's code runs on the UI
 * thread. Progress and completion are posted from the same thread through the same Handler, so
 * onComplete arrives after the last onProgress.
 */
package com.fenrotec.manager.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads a URL into a file on a background thread. The callback is called on the main thread: on
 * each new percent, then once with the file's path, or with the error when the download failed.
 */
public class Downloader {
    public static void download(final String url, final File file, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = file.getPath();
                try {
                    URLConnection connection = new URL(url).openConnection();
                    // getContentLength returns -1 when no length is sent; then every percent is 0,
                    // so onProgress fires only once, after the first chunk.
                    int total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int done = 0;
                        int reported = -1;
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            done += count;
                            // The long multiply keeps done*100 from overflowing int beyond about
                            // 21 MB; for 1048576 of 2097152 bytes it gives 50.
                            int percent = total > 0 ? (int) (done * 100L / total) : 0;
                            if (percent != reported) {
                                reported = percent;
                                progress(main, callback, percent, done, total);
                            }
                        }
                    }
                } catch (IOException e) {
                    // On failure the callback gets the exception text instead of the path, and the
                    // file may hold the bytes written so far.
                    result = e.toString();
                }
                final String end = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(end);
                    }
                });
            }
        }).start();
    }

    private static void progress(Handler main, final DownloadCallback callback, final int percent, final int done, final int total) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(percent, done, total);
            }
        });
    }
}
