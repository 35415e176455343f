/*
 * Shows a swipeable, looping banner of study-experience pictures, opened at a chosen picture, with
 * a "position/total" counter. The caller passes the URL list under "imageUrls" and the starting
 * index under "currentPostion". The adapter renders the pictures, and a page listener updates the
 * counter as the user scrolls. onDestroy cancels requests tagged with this activity and destroys
 * the banner.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.StudyExperienceImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class WatchStudyExperiencePictureActivity extends BaseActivity {

    @BindView(R.id.tv_picture_current_count)
    TextView tvPictureCurrentCount;
    @BindView(R.id.banner_watch_live_picture)
    Banner bannerWatchLivePicture;

    /**
     * Read from the intent; it has to be present, because its size is taken right away.
     */
    private List<String> imageUrls;
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_study_experience);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        imageUrls = (List<String>) intent.getSerializableExtra("imageUrls");
        // Defaults to 0, the first picture. The counter is 1-based, so index 2 of 5 pictures shows
        // "3/5".
        int currentPostion = intent.getIntExtra("currentPostion", 0);
        totalCount = imageUrls.size();
        tvPictureCurrentCount.setText((currentPostion + 1) + "/" + totalCount);
        StudyExperienceImageAdapter adapter = new StudyExperienceImageAdapter(imageUrls, this);
        bannerWatchLivePicture.setAdapter(adapter);
        // Passing false jumps to the start page without a scroll animation. The looping banner's
        // pages start with a copy of the last picture, so picture i is page i + 1.
        bannerWatchLivePicture.setCurrentItem(currentPostion + 1, false);
        bannerWatchLivePicture.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is rewritten on every scroll callback, from position plus one.
                tvPictureCurrentCount.setText((position + 1) + "/" + totalCount);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // Destroying the banner releases it along with the activity.
        bannerWatchLivePicture.destroy();
    }
}
