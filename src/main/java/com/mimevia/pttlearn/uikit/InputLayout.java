package com.mimevia.pttlearn.uikit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mimevia.pttlearn.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The input row of a chat: a text field, a "+" button that sends a picture and a send button.
 * In a group chat, typing "@" asks the start-activity listener to pick a member; the members
 * put in through updateInputText are mentioned in the message while their "@name" stays in the
 * text.
 */
public class InputLayout extends LinearLayout {

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    /**
     * Sends what the input produced. Returns false when no message could be made, so the text
     * stays in the field.
     */
    interface MessageHandler {
        boolean sendText(String text, List<String> atUserIds);

        void sendImage(String path);
    }

    private EditText etInput;
    private View btnMore;
    private onStartActivityListener startActivityListener;
    private MessageHandler messageHandler;
    private boolean groupChat;
    private boolean inserting;
    // nickname -> user ID of the members mentioned through updateInputText
    private final Map<String, String> atUsers = new LinkedHashMap<>();

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.uikit_input_layout, this);
        etInput = findViewById(R.id.uikit_et_input);
        btnMore = findViewById(R.id.uikit_btn_more);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inserting && groupChat && startActivityListener != null
                        && count == 1 && s.charAt(start) == '@') {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.uikit_btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
    }

    void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    private void send() {
        String text = etInput.getText().toString();
        if (messageHandler == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        List<String> atUserIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : atUsers.entrySet()) {
            if (text.contains("@" + entry.getKey())) {
                atUserIds.add(entry.getValue());
            }
        }
        if (messageHandler.sendText(text, atUserIds)) {
            etInput.setText("");
            atUsers.clear();
        }
    }

    private void pickPicture() {
        if (messageHandler == null) {
            return;
        }
        PictureSelector.create(getContext())
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            messageHandler.sendImage(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Puts a mention of userId at the cursor. withAt is false when the user has already typed
     * the "@" that opened the member picker.
     */
    public void updateInputText(String name, String userId, boolean withAt) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(userId)) {
            return;
        }
        atUsers.put(name, userId);
        int cursor = etInput.getSelectionStart();
        if (cursor < 0) {
            cursor = etInput.length();
        }
        inserting = true;
        etInput.getText().insert(cursor, (withAt ? "@" : "") + name + " ");
        inserting = false;
        etInput.requestFocus();
    }

    /**
     * The "+" button sends pictures; hidden, none can be sent.
     */
    public void disableMoreInput(boolean disable) {
        btnMore.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableAudioInput(boolean disable) {
        // This input records no voice, so there is nothing to switch.
    }

    public void disableVideoRecordAction(boolean disable) {
        // The picture button picks images only; no video is recorded.
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        this.startActivityListener = listener;
    }
}
