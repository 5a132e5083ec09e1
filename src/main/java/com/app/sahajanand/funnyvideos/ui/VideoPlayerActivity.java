/*
 * Plays the video described by the Data extra and shows its title as the screen title. With the
 * isDownload flag it opens the file named by video_key in the downloads folder. Otherwise it
 * streams VIDEO_URL followed by video_key. A media controller is attached for the user.
 */
package com.app.sahajanand.funnyvideos.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.sahajanand.funnyvideos.model.Data;
import com.app.sahajanand.funnyvideos.utility.Utils;

import java.io.File;

/**
 * Plays one video, from the video server or, with isDownload, from the downloads folder.
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both galleries send the Data under this key; without it data is null and the title line
        // throws.
        Data data = (Data) getIntent().getSerializableExtra("VideoGalleryActivity.SPACE_URL");
        setTitle(data.getVideo_title());

        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        if (getIntent().getBooleanExtra("isDownload", false)) {
            videoView.setVideoPath(new File(Utils.downloadDir(this), data.getVideo_key()).getAbsolutePath());
        } else {
            videoView.setVideoURI(Uri.parse(Utils.VIDEO_URL + data.getVideo_key()));
        }
        setContentView(videoView);
        // Playback starts as soon as the view is set, with no user action.
        videoView.start();
    }
}
