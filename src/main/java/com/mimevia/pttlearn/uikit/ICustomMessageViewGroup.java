package com.mimevia.pttlearn.uikit;

import android.view.View;

/**
 * The content area of one message row, handed to an IOnCustomMessageDrawListener.
 */
public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
