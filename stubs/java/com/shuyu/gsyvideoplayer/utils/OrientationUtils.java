// Stand-in for GSYVideoPlayer's OrientationUtils: turns the Activity between portrait and landscape,
// on a click or, while enabled, after the device's own rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    private boolean mLand;
    // After a click the sensor is not followed until the device is turned the same way.
    private boolean mClicked;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portrait = rotation >= 330 || rotation <= 30;
                boolean land = (rotation >= 240 && rotation <= 300) || (rotation >= 60 && rotation <= 120);
                if (mClicked) {
                    if ((mLand && land) || (!mLand && portrait)) {
                        mClicked = false;
                    }
                    return;
                }
                if (portrait) {
                    setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (rotation >= 240 && rotation <= 300) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (land) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(boolean land, int requestedOrientation) {
        if (mLand == land) {
            return;
        }
        mLand = land;
        mActivity.setRequestedOrientation(requestedOrientation);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Switches to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        mClicked = true;
        if (mLand) {
            setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setLand(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Back to portrait; returns the delay in ms the rotation needs, 0 when already portrait. */
    public int backToProtVideo() {
        if (!mLand) {
            return 0;
        }
        mClicked = true;
        setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }
}
