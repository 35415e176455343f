package com.mimevia.pttlearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * A player with the full controls and a projection-screen (cast) button at the top right. In full
 * screen the copy's cast button looks and acts like the inline player's.
 */
public class BigFullControlVideo extends StandardGSYVideoPlayer {

    // Set in init(), which runs from the super constructor: no field initialiser here.
    protected ImageView mProjectionScreenButton;

    public BigFullControlVideo(Context context) {
        super(context);
    }

    public BigFullControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mProjectionScreenButton = new ImageView(context);
        mProjectionScreenButton.setImageResource(android.R.drawable.ic_menu_slideshow);
        mTopContainer.addView(mProjectionScreenButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
    }

    public ImageView getProjectionScreenButton() {
        return mProjectionScreenButton;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        final BigFullControlVideo origin = (BigFullControlVideo) from;
        BigFullControlVideo full = (BigFullControlVideo) to;
        full.mProjectionScreenButton.setVisibility(origin.mProjectionScreenButton.getVisibility());
        full.mProjectionScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                origin.mProjectionScreenButton.performClick();
            }
        });
    }
}
