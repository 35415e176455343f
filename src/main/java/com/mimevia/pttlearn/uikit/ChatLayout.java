/*
 * Builds a chat screen from a layout resource and drives it through the inner ChatManager, which
 * is the only part that calls the IM SDK. setChatInfo stores the open chat in the chatInfo field,
 * registers a new-message listener and loads the latest history page. Incoming messages that match
 * the chat are appended to the list. Typed text reaches ChatManager.sendText, because initDefault
 * makes ChatManager the input's MessageHandler; initDefault must therefore run before setChatInfo,
 * or sending does nothing. Every SDK callback checks chatInfo again, so results for a chat that
 * has since been closed are dropped.
 */
package com.mimevia.pttlearn.uikit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chat screen in one view: title bar, the "@" notice bar, the course actions (collect, red
 * packet, study rank), the message list and the input. initDefault() resets it and
 * setChatInfo(...) opens a chat: its latest messages are loaded, new ones are listed as the
 * IM SDK delivers them, and what is typed is sent to it.
 */
public class ChatLayout extends LinearLayout {

    private static final String MODULE = "ChatLayout";
    /**
     * Number of history messages asked for in each loadMessages call, both for the first page and
     * for each load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Upper bound on how many messages getAtInfoChatMessages fetches, however far back the mention
     * lies.
     */
    private static final int MAX_AT_LOAD = 100;
    /**
     * Error code that getAtInfoChatMessages passes to its callback when no chat is open or
     * lastMessage is null.
     */
    private static final int ERR_NO_CHAT = -2;

    /**
     * No listeners are set on these views here; callers reach them through the getters below.
     */
    private final TextView titleBar;
    private final TextView atInfoLayout;
    private final LinearLayout lltCollect;
    private final ImageView ivCollect;
    private final TextView tvCollect;
    private final LinearLayout lltRedPacket;
    private final LinearLayout lltStudyRank;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    /**
     * Inner-class instance, so it reads and writes this layout's chatInfo and views directly.
     */
    private final ChatManager chatManager = new ChatManager();
    /**
     * Null until setChatInfo and again after initDefault; every ChatManager entry point checks it
     * before calling the SDK.
     */
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.uikit_chat_layout, this);
        titleBar = findViewById(R.id.uikit_title_bar);
        atInfoLayout = findViewById(R.id.uikit_at_info);
        lltCollect = findViewById(R.id.uikit_llt_collect);
        ivCollect = findViewById(R.id.uikit_iv_collect);
        tvCollect = findViewById(R.id.uikit_tv_collect);
        lltRedPacket = findViewById(R.id.uikit_llt_red_packet);
        lltStudyRank = findViewById(R.id.uikit_llt_study_rank);
        messageLayout = findViewById(R.id.uikit_message_layout);
        inputLayout = findViewById(R.id.uikit_input_layout);
    }

    /**
     * Closes the chat shown before, empties the list and connects the input and the list's
     * header to this layout's chat.
     */
    public void initDefault() {
        // Unregisters from the SDK first, so no message for the previous chat is added after the
        // list is cleared.
        chatManager.stopListening();
        // Clearing the chat makes any pending loadMessages callback see a different chatInfo and
        // discard its page.
        chatInfo = null;
        messageLayout.clearMessages();
        atInfoLayout.setVisibility(GONE);
        inputLayout.setMessageHandler(chatManager);
        // Older pages are put at the top, so index 0 is the oldest message shown and becomes the
        // anchor; with an empty list the anchor is null and the latest page is loaded.
        messageLayout.setOnLoadMoreListener(new Runnable() {
            @Override
            public void run() {
                List<MessageInfo> shown = messageLayout.getMessages();
                chatManager.loadMessages(shown.isEmpty() ? null : shown.get(0).getTimMessage());
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        // Falls back to the id when no name is set; for a group, loadGroupName may replace this
        // title later.
        titleBar.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        inputLayout.setGroupChat(isGroup());
        // Safe to call again: the listening flag stops the same listener being registered twice.
        chatManager.startListening();
        chatManager.loadMessages(null);
        if (isGroup()) {
            chatManager.loadGroupName();
        }
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only when a chat is open, undoing the removal done in onDetachedFromWindow.
        if (chatInfo != null) {
            chatManager.startListening();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // While detached, no new message is added to the list.
        chatManager.stopListening();
        super.onDetachedFromWindow();
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public TextView getAtInfoLayout() {
        return atInfoLayout;
    }

    public LinearLayout getLltCollect() {
        return lltCollect;
    }

    public ImageView getIvCollect() {
        return ivCollect;
    }

    public TextView getTvCollect() {
        return tvCollect;
    }

    public LinearLayout getLltRedPacket() {
        return lltRedPacket;
    }

    public LinearLayout getLltStudyRank() {
        return lltStudyRank;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    /**
     * Talks to the IM SDK for the open chat. Calls the SDK cannot run (its native library is
     * missing) fail like any SDK error.
     */
    public class ChatManager implements InputLayout.MessageHandler {

        /**
         * Whether msgListener is currently registered with the SDK; it keeps add and remove calls
         * paired.
         */
        private boolean listening;

        private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // The chatInfo check comes first because belongsToChat dereferences it.
                if (chatInfo != null && belongsToChat(msg)) {
                    messageLayout.addMessage(MessageInfo.received(msg));
                }
            }
        };

        /**
         * In a C2C chat the message must have no group id as well as a matching user id. A message
         * from user u1 inside some group therefore does not show in the C2C chat with u1.
         */
        private boolean belongsToChat(V2TIMMessage msg) {
            if (isGroup()) {
                return chatInfo.getId().equals(msg.getGroupID());
            }
            return TextUtils.isEmpty(msg.getGroupID()) && chatInfo.getId().equals(msg.getUserID());
        }

        void startListening() {
            if (!listening) {
                V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
                listening = true;
            }
        }

        void stopListening() {
            if (listening) {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
                listening = false;
            }
        }

        /**
         * Loads a page of messages older than before (the latest page when before is null) and
         * puts them above the ones shown.
         */
        void loadMessages(final V2TIMMessage before) {
            if (chatInfo == null) {
                return;
            }
            // Captured so onSuccess can tell whether the chat changed while the request was in
            // flight.
            final ChatInfo info = chatInfo;
            V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> list) {
                    if (info != chatInfo) {
                        return;
                    }
                    showOlder(list);
                    // Only the latest page scrolls to the end; a load-more page leaves the
                    // position to the list.
                    if (before == null) {
                        messageLayout.scrollToPosition(messageLayout.getMessages().size());
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("load messages failed: " + code + " " + desc);
                }
            };
            try {
                if (isGroup()) {
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_SIZE, before, callback);
                } else {
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, before, callback);
                }
            } catch (UnsatisfiedLinkError e) {
                callback.onError(TUIKit.ERR_SDK_UNAVAILABLE, e.getMessage());
            }
        }

        // The SDK gives history newest first.
        private void showOlder(List<V2TIMMessage> list) {
            List<MessageInfo> older = new ArrayList<>();
            if (list != null) {
                for (V2TIMMessage msg : list) {
                    older.add(MessageInfo.received(msg));
                }
            }
            // Puts the page oldest first before it goes above the shown rows, e.g. [m3, m2, m1]
            // becomes [m1, m2, m3]. A null list adds an empty page.
            Collections.reverse(older);
            messageLayout.addOlderMessages(older);
        }

        void loadGroupName() {
            // There is no null check here; the only caller is setChatInfo, which has just set
            // chatInfo.
            final ChatInfo info = chatInfo;
            V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback = new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> results) {
                    // With no usable result the title keeps the id or the name it already shows.
                    if (results == null || results.isEmpty() || results.get(0).getGroupInfo() == null) {
                        return;
                    }
                    String name = results.get(0).getGroupInfo().getGroupName();
                    if (!TextUtils.isEmpty(name)) {
                        // The name is stored on the captured chat even if another chat is open
                        // now, but the title changes only for the current one.
                        info.setChatName(name);
                        if (info == chatInfo) {
                            titleBar.setText(name);
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("get group info failed: " + code + " " + desc);
                }
            };
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(info.getId()), callback);
        }

        /**
         * Shows the messages from the one an @ mention points at (atInfoSeq) up to lastMessage,
         * the conversation's last message, in place of the list.
         */
        public void getAtInfoChatMessages(long atInfoSeq, final V2TIMMessage lastMessage, final IUIKitCallBack callBack) {
            // Reported through the callback rather than thrown, with this layout's MODULE and
            // ERR_NO_CHAT.
            if (chatInfo == null || lastMessage == null) {
                callBack.onError(MODULE, ERR_NO_CHAT, "no chat open");
                return;
            }
            V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
            if (isGroup()) {
                option.setGroupID(chatInfo.getId());
            } else {
                option.setUserID(chatInfo.getId());
            }
            option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
            option.setLastMsg(lastMessage);
            // Messages from the mention up to the last one, clamped to 1..100. For example, last
            // seq 120 and mention seq 101 give 20. Mention seq 10 gives 111, capped to 100. A
            // mention seq above the last gives a negative value, raised to 1.
            option.setCount((int) Math.max(1, Math.min(MAX_AT_LOAD, lastMessage.getSeq() - atInfoSeq + 1)));
            V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> list) {
                    // Replaces the list rather than adding to it: lastMessage first, then the
                    // older page above it, so lastMessage ends at the bottom.
                    messageLayout.clearMessages();
                    messageLayout.addMessage(MessageInfo.received(lastMessage));
                    showOlder(list);
                    // The caller gets the SDK list as delivered, not the reversed rows.
                    callBack.onSuccess(list);
                }

                @Override
                public void onError(int code, String desc) {
                    callBack.onError(MODULE, code, desc);
                }
            };
            try {
                V2TIMManager.getMessageManager().getHistoryMessageList(option, callback);
            } catch (UnsatisfiedLinkError e) {
                // The caller's onError gets TUIKit.ERR_SDK_UNAVAILABLE and the error text.
                callback.onError(TUIKit.ERR_SDK_UNAVAILABLE, e.getMessage());
            }
        }

        @Override
        public boolean sendText(String text, List<String> atUserIds) {
            if (chatInfo == null) {
                // False tells InputLayout to keep the text and its mentions in the field.
                return false;
            }
            V2TIMMessage message;
            try {
                V2TIMMessageManager manager = V2TIMManager.getMessageManager();
                // atUserIds is only read in a group chat; in a C2C chat the short-circuit skips it
                // and any mentions are dropped.
                message = isGroup() && !atUserIds.isEmpty()
                        ? manager.createTextAtMessage(text, atUserIds) : manager.createTextMessage(text);
            } catch (RuntimeException | UnsatisfiedLinkError e) {
                // Without the native library the SDK cannot build a message with mentions.
                message = null;
            }
            // A null message from the SDK and a caught error both end here with nothing listed.
            if (message == null) {
                LogUtils.d("text message not created");
                return false;
            }
            send(message, text);
            return true;
        }

        @Override
        public void sendImage(String path) {
            if (chatInfo == null) {
                return;
            }
            V2TIMMessage message;
            try {
                message = V2TIMManager.getMessageManager().createImageMessage(path);
            } catch (UnsatisfiedLinkError e) {
                LogUtils.d("image message not created: " + e.getMessage());
                message = null;
            }
            if (message != null) {
                // Same placeholder MessageInfo.describe gives image messages, so the row text
                // matches once the history is reloaded.
                send(message, "[图片]");
            }
        }

        /**
         * Lists the message as sending, then marks it sent or failed as the SDK answers.
         */
        private void send(V2TIMMessage message, String content) {
            // The row is listed before the SDK answers; both callbacks change this same object's
            // status and ask the list to redraw it.
            final MessageInfo info = MessageInfo.sending(message, TUIKit.loginUserId, content);
            messageLayout.addMessage(info);
            V2TIMSendCallback<V2TIMMessage> callback = new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(V2TIMMessage sent) {
                    info.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                    messageLayout.updateMessage(info);
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("send failed: " + code + " " + desc);
                    info.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                    messageLayout.updateMessage(info);
                }
            };
            try {
                // Exactly one target is set: the user id as receiver in a C2C chat, or the group
                // id in a group chat.
                V2TIMManager.getMessageManager().sendMessage(message,
                        isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                        V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, callback);
            } catch (UnsatisfiedLinkError e) {
                // Without the native library the listed row is marked as failed instead of staying
                // in the sending state.
                callback.onError(TUIKit.ERR_SDK_UNAVAILABLE, e.getMessage());
            }
        }
    }
}
