/*
 * Pairs a video URL string with a title. Neither value is checked, so a malformed URL is kept as
 * given.
 */
package com.mimevia.pttlearn.bean;

public class VideoThreadEntity {

    private String videoUrl;
    private String title;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
