/*
 * Checks the launcher grid and the path from a tile to the player. Two static helpers, shared with
 * the downloads test, reach the activity's content view and force a layout large enough that every
 * adapter position has a bound view. The tests compare the shown titles with the resource array
 * and look for the ad slot at position 4. They then follow a tile click through its intent into a
 * built VideoPlayerActivity.
 */
package com.app.sahajanand.funnyvideos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.sahajanand.funnyvideos.R;
import com.app.sahajanand.funnyvideos.model.Data;
import com.app.sahajanand.funnyvideos.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {

    /** The view that the activity set as its content. */
    static View content(Activity activity) {
        // setContentView puts the view in as the only child of the android.R.id.content frame.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The view of each adapter position, after a layout tall enough to hold them all. */
    static List<View> rows(Activity activity) {
        RecyclerView list = (RecyclerView) content(activity);
        // RecyclerView binds only the rows that fit. At 1000 by 5000 pixels these lists fit, and a
        // position left unbound would return null below and throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    @Test
    public void showsTheListedTitlesWithAnAdSlotAtFour() {
        VideoGalleryActivity activity = Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
        List<View> rows = rows(activity);

        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            TextView name = row.findViewById(R.id.tv_name);
            // Rows without a tv_name, such as the ad slot, are skipped, so the titles must match
            // the array exactly and in order.
            if (name != null) {
                shown.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.video_titles)), shown);
        // Position 4 is the first ad slot, found by its card_view.
        assertNotNull(rows.get(4).findViewById(R.id.card_view));
    }

    @Test
    public void aTileClickPlaysItsVideo() {
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
        // Position 5 comes after the ad slot: it holds the fifth video.
        rows(gallery).get(5).performClick();

        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The default here is true, so false shows the extra was sent as false rather than left
        // out.
        assertFalse(intent.getBooleanExtra("isDownload", true));
        Data data = (Data) intent.getSerializableExtra("VideoGalleryActivity.SPACE_URL");
        assertEquals(gallery.getResources().getStringArray(R.array.video_titles)[4], data.getVideo_title());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) content(player));
        // A gallery video streams from VIDEO_URL plus its key. START shows the player called
        // start() during onCreate.
        assertEquals(Utils.VIDEO_URL + data.getVideo_key(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(data.getVideo_title(), player.getTitle());
    }
}
