/*
 * Runs the real download path against a local file. setUp adds the fragment with commitNow, so
 * onCreateView starts Downloader at once, and waitFor drives the main looper until the posted
 * callbacks have run. The tests check the closed screen, the copied file and the install intent,
 * and that removing the screen early prevents the install.
 */
package com.fenrotec.fragment.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private File source;
    private File target;
    private DownloadFragment fragment;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        source = folder.newFile("game.apk");
        try (RandomAccessFile file = new RandomAccessFile(source, "rw")) {
            // setLength makes a 2 MiB file without writing data, which the size label then shows
            // as 2M.
            file.setLength(2 * 1048576);
        }
        target = new File(folder.getRoot(), "saved.apk");
        // A file: URI lets URLConnection read the source without a network.
        fragment = DownloadFragment.newInstance(source.toURI().toString(), target);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all, and idles the main looper
        // each round because Downloader posts its callbacks there.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void downloadShowsProgressThenRunsBothTasks() throws Exception {
        waitFor(() -> !fragment.isAdded());
        assertEquals(100, fragment.progressBar.getProgress());
        assertEquals("2M/2M", fragment.sizeText.getText().toString());
        assertEquals(source.length(), target.length());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(target), install.getData());
    }

    @Test
    public void cancelledDownloadSkipsTheFinishedTask() throws Exception {
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Waiting for the 100 percent log line makes sure the download ran to its end, so a
        // missing install intent comes from the cancel and not from timing.
        waitFor(() -> ShadowLog.getLogsForTag("quickgame").stream().anyMatch(item -> item.msg.startsWith("progress 100 ")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
