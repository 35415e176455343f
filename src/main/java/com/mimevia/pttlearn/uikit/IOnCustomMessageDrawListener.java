package com.mimevia.pttlearn.uikit;

/**
 * Draws the content of a custom message into its row.
 */
public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo);
}
