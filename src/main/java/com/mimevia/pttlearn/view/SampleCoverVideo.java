package com.mimevia.pttlearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * A player with a cover picture of its own, shown before playing; its full-screen copy shows the
 * same cover.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    // Set in init(), which runs from the super constructor: no field initialisers here.
    protected ImageView mCoverImage;
    private String mCoverUrl;
    private int mDefaultRes;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /** Loads the picture at url into the cover, showing defaultRes until it comes or if it fails. */
    public void loadCoverImage(String url, int defaultRes) {
        mCoverUrl = url;
        mDefaultRes = defaultRes;
        if (mThumbImageView != mCoverImage) {
            setThumbImageView(mCoverImage);
        }
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes).centerCrop())
                .into(mCoverImage);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleCoverVideo origin = (SampleCoverVideo) from;
        if (origin.mCoverUrl != null) {
            ((SampleCoverVideo) to).loadCoverImage(origin.mCoverUrl, origin.mDefaultRes);
        }
    }
}
