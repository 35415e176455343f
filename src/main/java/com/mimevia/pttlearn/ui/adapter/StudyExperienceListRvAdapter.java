/*
 * Binds each study-experience post: circular author avatar, name, text, creation time and
 * pictures. The picture field is one comma-separated URL string, and the number of URLs picks the
 * layout. One URL shows a single image that opens a photo viewer. Exactly four fill a two-column
 * grid, and any other count fills a three-column grid; both grids use
 * StudyExperienceChildRvAdapter and open a picture browser at the tapped index. Taps are ignored
 * while BtnFastClickUtils reports a fast click.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.StudyExperienceList;
import com.mimevia.pttlearn.ui.activity.forum.WatchPhotoActivity;
import com.mimevia.pttlearn.ui.activity.group.WatchStudyExperiencePictureActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class StudyExperienceListRvAdapter extends BaseQuickAdapter<StudyExperienceList.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Passed to the grid layout managers; activity launches use the base adapter's mContext.
     */
    private Context context;

    public StudyExperienceListRvAdapter(List<StudyExperienceList.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_rv_study_experience_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyExperienceList.DataBean.ItemsBean item) {
        String ac_photo = item.getAc_photo();
        // There is no empty check here: a null or failing URL shows the default logo as Glide's
        // error image, and the same logo is the placeholder while loading.
        Glide.with(mContext).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_default_logo).placeholder(R.mipmap.ic_default_logo).into((ImageView) helper.getView(R.id.iv_head_study_experience_item));
        helper.setText(R.id.tv_name_study_experience_item, item.getAc_Name());
        helper.setText(R.id.tv_content_study_experience_item, item.getContent());
        helper.setText(R.id.tv_create_time_study_experience_item, item.getCreateTime());
        MyRecyclerView recyclerView = helper.getView(R.id.rv_image_study_experience_item);
        MyRecyclerView rvFourImage = helper.getView(R.id.rv_four_image_study_experience_item);
        ImageView imageTogle = helper.getView(R.id.iv_image_study_experience_item);
        // Every branch below sets the visibility of all three picture views, so a recycled row
        // never keeps the layout of the previous post.
        String picture = item.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            List<String> imageUrls;

            // String.split drops trailing empty strings, so "a,b," gives two URLs. "a,b,c,d" gives
            // four and takes the two-column branch, while "a,b" or five URLs take the three-column
            // branch.
            String[] split = picture.split(",");
            if (split.length == 1) {
                String imageUrl = split[0];
                recyclerView.setVisibility(View.GONE);
                rvFourImage.setVisibility(View.GONE);
                imageTogle.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imageUrl).error(R.mipmap.ic_default_logo_portrait).placeholder(R.mipmap.ic_default_logo_portrait).into(imageTogle);
                // The listener captures this row's URL and replaces any listener from an earlier
                // bind, since a view holds only one click listener.
                imageTogle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!BtnFastClickUtils.isFastClick()) {
                            mContext.startActivity(new Intent(mContext, WatchPhotoActivity.class).putExtra("photoUrl", imageUrl));
                        }
                    }
                });
            } else if (split.length == 4) {
                recyclerView.setVisibility(View.GONE);
                rvFourImage.setVisibility(View.VISIBLE);
                imageTogle.setVisibility(View.GONE);
                // A new layout manager and child adapter are made on every bind, so the grid
                // always shows this item's URLs.
                rvFourImage.setLayoutManager(new GridLayoutManager(context, 2));

                // Arrays.asList wraps the split array in a fixed-size list; that list type is
                // serializable, which lets it go into the Intent as a Serializable extra.
                imageUrls = Arrays.asList(split);
                StudyExperienceChildRvAdapter studyExperienceChildRvAdapter = new StudyExperienceChildRvAdapter(imageUrls);
                rvFourImage.setAdapter(studyExperienceChildRvAdapter);
                studyExperienceChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!BtnFastClickUtils.isFastClick()) {
                            // The browser gets all URLs plus the tapped position. The position key
                            // is spelled "currentPostion", and whatever reads the Intent must use
                            // that same key.
                            mContext.startActivity(new Intent(mContext, WatchStudyExperiencePictureActivity.class).putExtra("imageUrls", (Serializable) imageUrls).putExtra("currentPostion",position));
                        }
                    }
                });

            } else {
                // Covers two, three, or five or more URLs, and also zero URLs when the string
                // holds only commas, which gives an empty grid.
                recyclerView.setVisibility(View.VISIBLE);
                rvFourImage.setVisibility(View.GONE);
                imageTogle.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                imageUrls = Arrays.asList(split);
                StudyExperienceChildRvAdapter studyExperienceChildRvAdapter = new StudyExperienceChildRvAdapter(imageUrls);
                recyclerView.setAdapter(studyExperienceChildRvAdapter);
                studyExperienceChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!BtnFastClickUtils.isFastClick()) {
                            mContext.startActivity(new Intent(mContext, WatchStudyExperiencePictureActivity.class).putExtra("imageUrls", (Serializable) imageUrls).putExtra("currentPostion",position));
                        }
                    }
                });
            }


        } else {
            // A null or empty picture field hides all three picture views.
            recyclerView.setVisibility(View.GONE);
            rvFourImage.setVisibility(View.GONE);
            imageTogle.setVisibility(View.GONE);
        }
    }
}
