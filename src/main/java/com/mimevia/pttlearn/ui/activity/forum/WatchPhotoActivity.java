/*
 * Shows one image from the "photoUrl" intent extra full-screen in a PhotoView, loaded with Glide,
 * and closes when the image is tapped.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;

public class WatchPhotoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_photo);

        PhotoView photoView = (PhotoView) findViewById(R.id.photo_view_watch_photo);

        String photoUrl = getIntent().getStringExtra("photoUrl");
        LogUtils.d("photoUrl:" + photoUrl);
        // With a null or empty URL nothing is loaded, but tapping still closes the screen.
        if (!TextUtils.isEmpty(photoUrl)) {
            // Strips this exact crop suffix so the full image loads; URLs without it pass through
            // unchanged.
            String uploadUrl = photoUrl.replace("?imageMogr2/crop/99x99/gravity/center", "");
            Glide.with(this)
                    .load(uploadUrl)
                    .into(photoView);
        }

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reported as too fast after a previous one do not close the screen.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });
    }
}
