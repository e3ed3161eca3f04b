/*
 * Builds a vertical layout in code, with a progress bar ranging from 0 to 100 and a size label,
 * then starts Downloader with a DownloadProgressListener bound to this fragment. The tasks built
 * on that listener close the screen and start the install. The URL and the target path travel in
 * the arguments bundle, so newInstance is the way to create the fragment. The static activity
 * field is shared with DownloadFinishedTask.
 */
package com.fenrotec.fragment.download;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrotec.manager.download.Downloader;

import java.io.File;

/**
 * Download screen: fetches the URL into the file and shows the progress as a bar and "xM/yM".
 */
public class DownloadFragment extends Fragment {
    static Activity activity;
    ProgressBar progressBar;
    TextView sizeText;
    boolean cancelled;
    File file;

    public static DownloadFragment newInstance(String url, File file) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("file", file.getPath());
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored statically so that DownloadFinishedTask can start the installer through it.
        activity = getActivity();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        sizeText = new TextView(activity);
        layout.addView(progressBar);
        layout.addView(sizeText);
        // The file is rebuilt from the path string, because the Bundle holds only the path.
        file = new File(getArguments().getString("file"));
        // Each call of onCreateView begins a new download into the same file.
        Downloader.download(getArguments().getString("url"), file, new DownloadProgressListener(this));
        return layout;
    }

    @Override
    public void onDestroy() {
        // A screen closed before the download ends skips the finished task.
        cancelled = true;
        super.onDestroy();
    }
}
