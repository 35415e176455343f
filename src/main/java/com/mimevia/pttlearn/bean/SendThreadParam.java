/*
 * Only stores values for the post request; no field is required, checked or derived from another.
 * The case fields stay null for a plain thread unless they are set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * 发帖 (osapi/com/sendThread): a thread, or a pig-disease question with the stage, the number of
 * sick pigs and their temperature.
 */
public class SendThreadParam {
    /**
     * The underscored field and accessor names (forum_id, video_url, pig_count) are kept as
     * written, and renaming them changes the names any name-based mapping of this object sees.
     * forum_id is an int, so it reads 0 when unset.
     */
    private int forum_id;
    private String topic;
    private String title;
    private String content;
    private String cover;
    /**
     * setImage stores the given list reference without copying, so edits to the caller's list
     * after setting still show in getImage; null and empty stay distinct states.
     */
    private List<String> image;
    private String video_url;
    private String stage;
    private String pig_count;
    private String temperature;

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getPig_count() {
        return pig_count;
    }

    public void setPig_count(String pig_count) {
        this.pig_count = pig_count;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
