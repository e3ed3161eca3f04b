/*
 * Mirrors download progress callbacks onto the owning DownloadFragment's progress bar and size
 * label. When downloaded bytes equal the total and the fragment isn't cancelled, it posts
 * DownloadFinishedTask to the UI thread; onComplete posts CompleteTask.
 */
package com.fenrotec.fragment.download;

import android.util.Log;

import com.fenrotec.manager.download.DownloadCallback;

final class DownloadProgressListener extends DownloadCallback {
    final DownloadFragment owner;

    DownloadProgressListener(DownloadFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onProgress(int percent, int downloadLength, int totalLength) {
        Log.d("quickgame", "progress " + percent + "  downloadLength:" + downloadLength + "  totalLength: " + totalLength);
        owner.progressBar.setProgress(percent);
        // Sizes are shown in whole megabytes
        String text = String.format("%sM/%sM", downloadLength / 1048576, totalLength / 1048576);
        // Integer division truncates, so 5,000,000 of 10,485,760 bytes shows as 4M/10M.
        owner.sizeText.setText(text);
        // Only exact equality triggers this; 0 of 0 also matches.
        if (downloadLength == totalLength && !owner.cancelled) {
            DownloadFragment.activity.runOnUiThread(new DownloadFinishedTask(this));
        }

    }

    @Override
    public final void onComplete(String result) {
        DownloadFragment.activity.runOnUiThread(new CompleteTask(this));
    }
}
