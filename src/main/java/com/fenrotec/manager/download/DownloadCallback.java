/*
 * Receives download progress as a percent plus byte counts, then one final result string.
 */
package com.fenrotec.manager.download;

public abstract class DownloadCallback {
    public abstract void onProgress(int percent, int downloadLength, int totalLength);

    public abstract void onComplete(String result);
}
