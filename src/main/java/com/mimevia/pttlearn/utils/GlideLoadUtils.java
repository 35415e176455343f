package com.mimevia.pttlearn.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadUtils {
    private static final GlideLoadUtils instance = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return instance;
    }

    /**
     * Loads url into imageView, unless the activity is already finishing or destroyed: Glide
     * refuses a destroyed activity.
     */
    public void glideLoad(Activity activity, String url, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(url).into(imageView);
    }
}
