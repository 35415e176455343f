/*
 * Binds learning history records into item_rv_latest_learn_new rows showing the course logo,
 * course name and time studied. Each bind loads the logo through Glide with 5dp rounded corners,
 * using the portrait default logo as placeholder and error image. It then formats the stored study
 * seconds as whole minutes.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryRecord;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class LatestLearnNewRvAdapter extends BaseQuickAdapter<HistoryRecord.DataBean.ItemsBean, BaseViewHolder> {
  private Context context;
  private final RequestOptions options;

  public LatestLearnNewRvAdapter(List<HistoryRecord.DataBean.ItemsBean> data, Context context) {
    super(R.layout.item_rv_latest_learn_new, data);
    this.context = context;
    RequestOptions requestOptions = new RequestOptions();
    options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
  }

  @Override protected void convert(BaseViewHolder helper, HistoryRecord.DataBean.ItemsBean item) {
    String merchandiseLogo = item.getMerchandiseLogo();
    // The logo value goes to Glide without an emptiness check. When the load fails, the view shows
    // the error image set here.
    Glide.with(mContext)
        .load(merchandiseLogo)
        .apply(options)
        .placeholder(R.mipmap.ic_default_logo_portrait)
        .error(R.mipmap.ic_default_logo_portrait)
        .into((ImageView)helper.getView(R.id.iv_latest_learn_course_logo));
    helper.setText(R.id.tv_latest_learn_course_title, item.getMerchandiseName());
    // Zero seconds reads 已学0分钟. A non-zero value under 60 seconds is shown as one minute rather
    // than zero, and larger values are floored, so 59 gives one minute and 125 gives two.
    int studyTime = item.getStudyTime();
    if (studyTime == 0) {
      helper.setText(R.id.tv_progress_latest_learn_item, "已学0分钟");
    } else {
      int minute = studyTime / 60;
      if(minute==0){
        helper.setText(R.id.tv_progress_latest_learn_item, "已学1分钟");
      }else {
        helper.setText(R.id.tv_progress_latest_learn_item, "已学"+minute+"分钟");
      }
    }

  }
}
