/*
 * Binds course list items into item_rv_latest_course rows: a logo, the title, a teacher line, a
 * study count with optional time studied, and a price area plus the action button's text. The
 * member level is read once from SPUtils under "IS_VIP" when the adapter is built. For paid member
 * courses, that level decides whether the button reads 学习 (study) or 试学 (trial study). convert
 * runs for each row BaseQuickAdapter binds.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestCourse;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;

import java.util.List;

public class LatestCourseRvAdapter
    extends BaseQuickAdapter<LatestCourse.DataBean.ItemsBean, BaseViewHolder> {

  /**
   * Read only in the constructor, and 0 when nothing is stored. A later change to the stored
   * IS_VIP value is not seen until a new adapter is created.
   */
  private final int isVip;
  /**
   * Glide options giving every logo 5dp rounded corners, built once and reused for each row.
   */
  private final RequestOptions options;

  public LatestCourseRvAdapter(List<LatestCourse.DataBean.ItemsBean> data,
      Context context) {
    super(R.layout.item_rv_latest_course, data);
    isVip = SPUtils.getInt(context, "IS_VIP", 0);
    RequestOptions requestOptions = new RequestOptions();
    options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
  }

  @Override protected void convert(BaseViewHolder helper, LatestCourse.DataBean.ItemsBean item) {
    String logo = item.getMerchandiseLogo();
    if (!TextUtils.isEmpty(logo)) {
      Glide.with(mContext)
          .load(logo)
          .apply(options)
          .error(R.mipmap.ic_default_logo_portrait)
          .into((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
    } else {
      // Clearing stops any load started for an earlier item in this recycled view and empties the
      // view.
      Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_logo_vip_zone_course_item));
    }
    helper.setText(R.id.tv_title_vip_zone_course_item, item.getMerchandiseName());
    helper.setText(R.id.tv_teacher_vip_zone_course_item,
        item.getTeacherName() + " " + item.getTeacherTitle());
    // Study time is in seconds and becomes whole minutes by integer division, with anything under
    // a minute shown as one minute. For example, 45 gives 已学1分钟 and 150 gives 已学2分钟; zero or less
    // shows only the learner count.
    int studyTime = item.getStudyTime();
    if (studyTime > 0) {
      int minute = studyTime / 60;
      if (minute == 0) {
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item,
            item.getStudyCount() + "人学习过 | 已学1分钟");
      } else {
        helper.setText(R.id.tv_study_person_count_vip_zone_course_item,
            item.getStudyCount() + "人学习过 | 已学" + minute + "分钟");
      }
    } else {
      helper.setText(R.id.tv_study_person_count_vip_zone_course_item,
          item.getStudyCount() + "人学习过");
    }

    LinearLayout priceLayout =
        (LinearLayout) helper.getView(R.id.llt_vip_and_price_vip_zone_course_item);
    TextView tvFree = (TextView) helper.getView(R.id.tv_free_vip_zone_vip_zone_course_item);
    TextView tvLearnBtn = (TextView) helper.getView(R.id.tv_study_btn_vip_zone_course_item);
    TextView tvVipPrice = (TextView) helper.getView(R.id.tv_vip_zone_price_vip_zone_course_item);
    String price = item.getPrice();
    String isMemberCourse = item.getIsMemberCourse();
    // An isMemberCourse of "0" shows the free label instead of the price area. For "1", the price
    // text is filled first, prefixed with a space and ¥ and struck through. An empty or "0" price
    // is then also treated as free; otherwise the price shows and the button text depends on the
    // stored member value.
    if ("0".equals(isMemberCourse)) {
      priceLayout.setVisibility(View.GONE);
      tvFree.setVisibility(View.VISIBLE);
      tvLearnBtn.setText("学习");
    } else if ("1".equals(isMemberCourse)) {
      SpanUtils.with(tvVipPrice).append(" \u00A5" + price).setStrikethrough().create();
      if (TextUtils.isEmpty(price) || "0".equals(price)) {
        priceLayout.setVisibility(View.GONE);
        tvFree.setVisibility(View.VISIBLE);
        tvLearnBtn.setText("学习");
      } else {
        priceLayout.setVisibility(View.VISIBLE);
        tvFree.setVisibility(View.GONE);
        // Only stored values 1 and 3 get the full study label. Every other value, including the
        // default 0, gets the trial label.
        if (isVip == 1 || isVip == 3) {
          tvLearnBtn.setText("学习");
        } else {
          tvLearnBtn.setText("试学");
        }
      }
    }
  }
}
