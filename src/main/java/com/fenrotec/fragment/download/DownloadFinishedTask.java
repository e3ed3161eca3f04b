/*
 * Asks the system to open the downloaded file as an Android package archive, which starts the
 * installer.
 */
package com.fenrotec.fragment.download;

import android.content.Intent;
import android.net.Uri;

/**
 * Hands the downloaded file to the system to install as a package.
 */
final class DownloadFinishedTask implements Runnable {
    final DownloadProgressListener listener;

    DownloadFinishedTask(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(listener.owner.file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // DownloadFragment.activity is set only in onCreateView, so this task needs a fragment
        // that has created its view.
        DownloadFragment.activity.startActivity(intent);
    }
}
