/*
 * Holds a group's id and display name; being Serializable, it can travel as an Intent extra. Both
 * fields stay null until set.
 */
package com.mimevia.pttlearn.uikit;

import java.io.Serializable;

/**
 * The group handed to StartGroupMemberSelectActivity as the "groupInfo" extra.
 */
public class GroupInfo implements Serializable {

    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
