/*
 * Drives the downloads screen the way a user reaches it. Setup writes two empty files into the
 * downloads folder and opens the gallery. It then picks the Downloads menu item and builds the
 * activity from the intent the gallery fired. Each test reads or clicks rows through the shared
 * rows helper. The tests check the names shown, the player intent and path, the share chooser, and
 * the delete action.
 */
package com.app.sahajanand.funnyvideos.ui;

import static com.app.sahajanand.funnyvideos.ui.VideoGalleryActivityTest.content;
import static com.app.sahajanand.funnyvideos.ui.VideoGalleryActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.sahajanand.funnyvideos.R;
import com.app.sahajanand.funnyvideos.model.Data;
import com.app.sahajanand.funnyvideos.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadGalleryActivityTest {

    private File first;
    private File second;
    private DownloadGalleryActivity downloads;

    @Before
    public void openDownloadsFromTheGalleryMenu() throws Exception {
        File folder = Utils.downloadDir(RuntimeEnvironment.getApplication());
        // b.mp4 is created before a.mp4, so name order differs from creation order and the name
        // test shows that the activity sorts.
        second = new File(folder, "b.mp4");
        first = new File(folder, "a.mp4");
        // createNewFile returns false for a file that already exists, so setup fails if either
        // name is already taken.
        assertTrue(second.createNewFile() && first.createNewFile());

        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(gallery);
        gallery.onCreateOptionsMenu(menu);
        assertEquals("Downloads", menu.getItem(0).getTitle().toString());
        gallery.onOptionsItemSelected(menu.getItem(0));
        // The menu click only records the intent, so the downloads activity is then built from it
        // here.
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        downloads = Robolectric.buildActivity(DownloadGalleryActivity.class, intent).setup().get();
    }

    /**
     * Collects the tv_name text of each row, in adapter order.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows(downloads)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void rowsShowTheFileNamesInOrder() {
        assertEquals(List.of("a.mp4", "b.mp4"), names());
    }

    @Test
    public void aRowClickPlaysThatFile() {
        // After sorting, row 1 is b.mp4.
        rows(downloads).get(1).performClick();
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isDownload", false));
        // The file name travels as video_key, and the player joins it to the downloads folder,
        // which yields second's absolute path.
        assertEquals("b.mp4", ((Data) intent.getSerializableExtra("VideoGalleryActivity.SPACE_URL")).getVideo_key());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals(second.getAbsolutePath(), shadowOf((VideoView) content(player)).getVideoPath());
    }

    @Test
    public void shareSendsTheFileUri() {
        rows(downloads).get(0).findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("file://" + first.getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileAndItsRowUnlessTheFileIsGone() {
        rows(downloads).get(0).findViewById(R.id.img_delete).performClick();
        assertFalse(first.exists());
        assertEquals(List.of("b.mp4"), names());

        // The file is removed without the adapter knowing. The next delete click then has no file
        // to remove, and the row stays.
        assertTrue(second.delete());
        rows(downloads).get(0).findViewById(R.id.img_delete).performClick();
        assertEquals(List.of("b.mp4"), names());
    }
}
