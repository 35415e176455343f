/*
 * Shows picture-live thumbnails in a two-column-width grid. It loads each thumbnail as a bitmap
 * into a hand-made Glide target, and the target resizes the row's ImageView to the image's aspect
 * ratio before showing it. The target is kept in the view's tag so that, when a row is recycled,
 * the earlier request is cleared before a new one starts.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PictureLive;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class PictureLiveNewAdapter extends BaseQuickAdapter<PictureLive.DataBean, BaseViewHolder> {
    /**
     * One shared set of options for every load: scale to fit, use the memory cache, and keep the
     * decoded result on disk.
     */
    RequestOptions requestOptions;


    public PictureLiveNewAdapter(List<PictureLive.DataBean> data) {
        super(R.layout.item_rv_new_picture_live, data);
        requestOptions = new RequestOptions()
                .fitCenter() //等比缩放图片，防止变形
                .skipMemoryCache(false) //不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); //将解码后的图片缓存到磁盘中
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureLive.DataBean item) {
        String thumbUrl = item.getThumbUrl();
        ImageView ivLivePicture = helper.getView(R.id.iv_new_picture_live_item);
        // The tag key is the view's own id. Any earlier target stored there belongs to a load for
        // the item this row showed before.
        Object oldTarget = ivLivePicture.getTag(R.id.iv_new_picture_live_item);
        if (oldTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = ivLivePicture.getLayoutParams();
                float height = resource.getHeight();
                float width = resource.getWidth();
                //设置高度等比例缩放
                layoutParams.height = (int) (height / width * UIUtils.getScreenWidth(mContext) / 2.0F);
                // Width is half the screen less 2 dp, so two columns leave a gap. Height is based
                // on the full half width, so the ratio is only close to exact.
                layoutParams.width = UIUtils.getScreenWidth(mContext) / 2-UIUtils.dp2px(2);
                ivLivePicture.setLayoutParams(layoutParams);
                ivLivePicture.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // The cleared bitmap goes back to Glide's pool, so the row must stop showing it.
                ivLivePicture.setImageDrawable(placeholder);
            }
        };
        // The tag is set before the load starts, so a later bind of this view can always find and
        // clear this request.
        ivLivePicture.setTag(R.id.iv_new_picture_live_item, target);
        Glide.with(mContext).asBitmap().load(thumbUrl).apply(requestOptions).into(target);

    }
}
