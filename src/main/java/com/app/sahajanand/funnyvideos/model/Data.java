package com.app.sahajanand.funnyvideos.model;

import java.io.Serializable;

/**
 * One video: its file names on the video server (or in the downloads folder) and its title. It
 * travels to the player as an Intent extra.
 */
public class Data implements Serializable {

    private String id;
    private String video_key;
    private String video_title;
    private String video_thumb;

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }
}
