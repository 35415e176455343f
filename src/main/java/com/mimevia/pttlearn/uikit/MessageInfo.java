package com.mimevia.pttlearn.uikit;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One row of the message list: the IM message and what the list shows for it.
 */
public class MessageInfo {

    private final V2TIMMessage timMessage;
    private final String fromUser;
    private final boolean self;
    private final String nickName;
    private final String content;
    private int status;

    private MessageInfo(V2TIMMessage timMessage, String fromUser, boolean self, String nickName, String content, int status) {
        this.timMessage = timMessage;
        this.fromUser = fromUser;
        this.self = self;
        this.nickName = nickName;
        this.content = content;
        this.status = status;
    }

    /**
     * A message received or loaded from the history.
     */
    static MessageInfo received(V2TIMMessage message) {
        String name = message.getNameCard();
        if (TextUtils.isEmpty(name)) {
            name = message.getNickName();
        }
        if (TextUtils.isEmpty(name)) {
            name = message.getSender();
        }
        return new MessageInfo(message, message.getSender(), message.isSelf(), name, describe(message), message.getStatus());
    }

    /**
     * A message this user is sending. The SDK fills the sender's fields only once it is sent, so
     * the name comes from the kit's config and the content from what was typed or picked.
     */
    static MessageInfo sending(V2TIMMessage message, String userId, String content) {
        String name = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(userId) ? "我" : userId;
        }
        return new MessageInfo(message, userId, true, name, content, V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
    }

    private static String describe(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return "[自定义消息]";
            default:
                return "[暂不支持的消息]";
        }
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    String getNickName() {
        return nickName;
    }

    String getContent() {
        return content;
    }

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }
}
