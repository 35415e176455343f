package com.mimevia.pttlearn.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A player for audio: there is no picture to show, so the cover stays in view in every state.
 */
public class AudioSampleVideo extends SampleCoverVideo {

    public AudioSampleVideo(Context context) {
        super(context);
    }

    public AudioSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void resolveUiState(int state) {
        super.resolveUiState(state);
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }
}
