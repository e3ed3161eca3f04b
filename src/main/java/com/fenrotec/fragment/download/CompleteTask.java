/*
 * Removes the download fragment from its fragment manager when run; the isAdded check makes a run
 * after the screen has already left do nothing.
 */
package com.fenrotec.fragment.download;

/**
 * Closes the download screen, unless it is closed already.
 */
final class CompleteTask implements Runnable {
    final DownloadProgressListener listener;

    CompleteTask(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DownloadFragment owner = listener.owner;
        if (owner.isAdded()) {
            owner.getFragmentManager().beginTransaction().remove(owner).commitAllowingStateLoss();
        }
    }
}
