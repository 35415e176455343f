/*
 * Binds each invite record into an item_rv_invite_record row, showing the invitee's name and
 * registration time as text plus an avatar image. BaseQuickAdapter calls convert once for each row
 * it binds, passing the recycled holder and the record at that position. The Context given to the
 * constructor is kept for Glide loads and drawable lookups.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.InviteRecord;

import java.util.List;

public class InviteRecordRvAdapter extends BaseQuickAdapter<InviteRecord.DataBean.ItemsBean, BaseViewHolder> {
  private Context context;
  private LayoutInflater layoutInflater;

  public InviteRecordRvAdapter(List<InviteRecord.DataBean.ItemsBean> data, Context context) {
    super(R.layout.item_rv_invite_record, data);
    this.context = context;
    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * A non-empty photo URL is loaded through Glide with a circular crop. A null or empty one shows
   * the bundled default logo instead, so the recycled view gets an image from this record either
   * way.
   */
  @Override protected void convert(BaseViewHolder helper, InviteRecord.DataBean.ItemsBean item) {
    helper.setText(R.id.tv_name_invite_record, item.getAc_Name());
    helper.setText(R.id.tv_time_invite_record, item.getAc_regTime());
    ImageView imageView = helper.getView(R.id.iv_head_invite_record);
    String photo = item.getAc_Photo();
    if (!TextUtils.isEmpty(photo)) {
      Glide.with(context).load(photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    } else {
      imageView.setImageDrawable(context.getDrawable(R.mipmap.ic_default_logo));
    }
  }
}
