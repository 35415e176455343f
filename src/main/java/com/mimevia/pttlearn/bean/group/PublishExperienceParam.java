/*
 * Holds the text of a post and a list of picture strings; the list is stored as given, not copied,
 * and stays null until it is set.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class PublishExperienceParam {

    private String content;
    private List<String> picture;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }
}
