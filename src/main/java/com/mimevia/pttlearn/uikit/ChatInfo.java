package com.mimevia.pttlearn.uikit;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.List;

/**
 * One chat: its id (group ID or user ID), its type (V2TIMConversation.V2TIM_GROUP or V2TIM_C2C),
 * its name and the @ mentions still unread in it.
 */
public class ChatInfo {

    private String id;
    private int type;
    private String chatName;
    private List<V2TIMGroupAtInfo> atInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }
}
