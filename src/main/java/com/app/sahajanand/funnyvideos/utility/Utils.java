package com.app.sahajanand.funnyvideos.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Utils {

    /**
     * The video server: a thumbnail is IMG_URL + video_thumb, a video is VIDEO_URL + video_key.
     */
    public static final String IMG_URL = "http://localhost:8765/";
    public static final String VIDEO_URL = "http://localhost:8765/";

    /**
     * The folder of downloaded videos, read by the downloads screen and the player.
     */
    public static File downloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }
}
