/*
 * Builds the launcher grid. It reads three parallel string arrays of titles, video keys and
 * thumbnail names, and wraps each index in a Data. It puts placeholder objects at the ad
 * positions, then hands the mixed list and the spacing to ImageGalleryAdapter in a two-column
 * grid. The options menu holds one entry, which opens the downloads list.
 */
package com.app.sahajanand.funnyvideos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.app.sahajanand.funnyvideos.R;
import com.app.sahajanand.funnyvideos.adapter.ImageGalleryAdapter;
import com.app.sahajanand.funnyvideos.model.Data;

import java.util.ArrayList;

/**
 * The launcher screen: a grid of the videos listed in res/values/videos.xml, with ad slots.
 */
public class VideoGalleryActivity extends Activity {

    /**
     * Four videos come between ad slots, so positions 4, 9, 14 and so on hold ads;
     * ImageGalleryAdapter gets the same number, and both must agree on it.
     */
    private static final int SPACE_BETWEEN_ADS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titles = getResources().getStringArray(R.array.video_titles);
        String[] keys = getResources().getStringArray(R.array.video_keys);
        String[] thumbs = getResources().getStringArray(R.array.video_thumbs);

        ArrayList<Object> dataset = new ArrayList<>();
        // keys and thumbs are read at index i as well, so each needs at least as many entries as
        // titles.
        for (int i = 0; i < titles.length; i++) {
            // The adapter shows an ad at every slot position, so a placeholder fills it and the
            // video moves on to the next position.
            if (dataset.size() % (SPACE_BETWEEN_ADS + 1) == SPACE_BETWEEN_ADS) {
                // Videos 0 to 3 take positions 0 to 3. At size 4, 4 % 5 == 4, so the placeholder
                // takes position 4 and video 4 lands at 5. The next placeholder comes at size 9.
                dataset.add(new Object());
            }
            Data data = new Data();
            // The id is the video's index in the arrays, not its grid position, which the
            // placeholders shift.
            data.setId(String.valueOf(i));
            data.setVideo_title(titles[i]);
            data.setVideo_key(keys[i]);
            data.setVideo_thumb(thumbs[i]);
            dataset.add(data);
        }

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new ImageGalleryAdapter(this, dataset, SPACE_BETWEEN_ADS));
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.downloads);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item opens the downloads list, because the menu holds only the one item added above.
        startActivity(new Intent(this, DownloadGalleryActivity.class));
        return true;
    }
}
