/*
 * Shared setup for the picker tests. Before each test it registers TestMediaStore as the content
 * provider for the media store authority, so the picker's queries reach in-memory tables, and it
 * shuts the provider down after the test. Tests add files with insert, start the picker with open,
 * and call settle or waitFor to let background loading and image decoding finish while they drive
 * the paused main looper by hand. Files go into a JUnit temporary folder that is deleted after
 * each test.
 */
package com.melrivel.pickmedialib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.pickmedialib.activity.MediaPickerActivity;
import com.melrivel.pickmedialib.model.MediaPickerOptions;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class PickerTestBase {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Application app;
    private TestMediaStore store;

    @Before
    public void mediaStore() {
        app = RuntimeEnvironment.getApplication();
        store = Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void closeMediaStore() {
        // Closes the in-memory database, so each test starts with empty tables.
        store.shutdown();
    }

    /** Writes a small PNG and puts it in the media store's images; returns its path. */
    protected String insertImage(String name, long modified) throws Exception {
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/png", modified);
    }

    /**
     * Creates a file with the given name, writes fixed image bytes into it and inserts a row with
     * its path, name, MIME type and modified value into the table the uri names. Names must be
     * unique within a test, because newFile fails on an existing file.
     */
    protected String insert(Uri uri, String name, String mimeType, long modified) throws Exception {
        File file = dir.newFile(name);
        Files.write(file.toPath(), android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT));
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // Tests use this value to fix the list order, with larger values listed first.
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        app.getContentResolver().insert(uri, v);
        return file.getPath();
    }

    /** Starts the picker as LogActivity does, through MediaPickerContract, and lets it load. */
    protected MediaPickerActivity open(MediaPickerOptions options) throws Exception {
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class,
                new MediaPickerContract().createIntent(app, options)).setup().get();
        // The progress view is hidden once the first load ends. This waits at most 300 rounds,
        // about 3 s of real sleep.
        waitFor(() -> !activity.findViewById(R.id.mediaPicker_progress).isShown(), 300);
        // Extra rounds for work posted after the progress view hides, such as thumbnail loads.
        settle();
        return activity;
    }

    protected static View cell(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.mediaPicker_recycler);
        // A null holder means the row isn't laid out, so callers only ask for on-screen positions.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lets the media store thread and Glide finish and the main looper run what they post. */
    protected static void settle() throws InterruptedException {
        // A condition that is never true runs all 25 rounds: about 250 ms of real sleep and 400 ms
        // of looper time.
        waitFor(() -> false, 25);
    }

    /** Settles until the condition holds, for at most the given rounds; returns whether it held. */
    protected static boolean waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            // The sleep gives background threads real time to work. idleFor then runs what they
            // posted and moves the paused clock forward by one frame.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Checked once more, so a condition met during the last round still returns true.
        return condition.getAsBoolean();
    }
}
