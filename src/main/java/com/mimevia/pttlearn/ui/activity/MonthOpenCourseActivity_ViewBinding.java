/*
 * Binds the course list screen's title text and recycler view into the activity's fields. Clicks
 * on the back icon go to onViewClicked() through a debouncing listener, which ignores repeat
 * clicks that arrive before the first is handled. unbind may be called once; it clears both fields
 * and the listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class MonthOpenCourseActivity_ViewBinding implements Unbinder {
  private MonthOpenCourseActivity target;

  /**
   * The back icon has no activity field, so this reference exists only for removing its listener
   * in unbind.
   */
  private View ivBackView;

  public MonthOpenCourseActivity_ViewBinding(MonthOpenCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthOpenCourseActivity_ViewBinding(final MonthOpenCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleVipZoneCourseList = Utils.findRequiredViewAsType(source, R.id.tv_title_vip_zone_course_list, "field 'tvTitleVipZoneCourseList'", TextView.class);
    target.rvVipZoneCourseList = Utils.findRequiredViewAsType(source, R.id.rv_vip_zone_course_list, "field 'rvVipZoneCourseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_vip_zone_course_list, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MonthOpenCourseActivity target = this.target;
    // Throws on a second call, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleVipZoneCourseList = null;
    target.rvVipZoneCourseList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
