/*
 * Mutable holder of five independent String fields, each read and replaced through a plain getter
 * and setter. Nothing is validated, converted or defaulted, so any field never set stays null.
 */
package com.mimevia.pttlearn.bean;

public class WriteCommentParam {

    private String image;
    /**
     * The underscores carry into the accessor names, so getter-based bean introspection reports
     * properties such as to_reply_uid exactly as spelled here.
     */
    private String to_reply_uid;
    private String thread_id;
    private String to_reply_id;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTo_reply_uid() {
        return to_reply_uid;
    }

    public void setTo_reply_uid(String to_reply_uid) {
        this.to_reply_uid = to_reply_uid;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getTo_reply_id() {
        return to_reply_id;
    }

    public void setTo_reply_id(String to_reply_id) {
        this.to_reply_id = to_reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
