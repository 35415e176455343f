/*
 * Connects AllListActivity's nine ranking text views and four clickable views to views found under
 * a root, and undoes this on unbind. The single-argument constructor uses the activity window's
 * decor view as the root. All four clickable views get a debouncing listener that forwards the
 * tapped view to onViewClicked, which tells them apart by id. A required view missing from the
 * root makes construction throw. unbind may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class AllListActivity_ViewBinding implements Unbinder {
  private AllListActivity target;

  /**
   * These four fields hold the click targets only so that unbind can detach their listeners.
   */
  private View view7f0900bb;

  private View view7f0901bf;

  private View view7f0901bd;

  private View view7f0901be;

  public AllListActivity_ViewBinding(AllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllListActivity_ViewBinding(final AllListActivity target, View source) {
    this.target = target;

    View view;
    target.tvHotCourseOne = Utils.findRequiredViewAsType(source, R.id.tv_hot_course_one, "field 'tvHotCourseOne'", TextView.class);
    target.tvHotCourseTwo = Utils.findRequiredViewAsType(source, R.id.tv_hot_course_two, "field 'tvHotCourseTwo'", TextView.class);
    target.tvHotCourseThree = Utils.findRequiredViewAsType(source, R.id.tv_hot_course_three, "field 'tvHotCourseThree'", TextView.class);
    target.tvHotInformationOne = Utils.findRequiredViewAsType(source, R.id.tv_hot_information_one, "field 'tvHotInformationOne'", TextView.class);
    target.tvHotInformationTwo = Utils.findRequiredViewAsType(source, R.id.tv_hot_information_two, "field 'tvHotInformationTwo'", TextView.class);
    target.tvHotInformationThree = Utils.findRequiredViewAsType(source, R.id.tv_hot_information_three, "field 'tvHotInformationThree'", TextView.class);
    target.tvHotBaikeOne = Utils.findRequiredViewAsType(source, R.id.tv_hot_baike_one, "field 'tvHotBaikeOne'", TextView.class);
    target.tvHotBaikeTwo = Utils.findRequiredViewAsType(source, R.id.tv_hot_baike_two, "field 'tvHotBaikeTwo'", TextView.class);
    target.tvHotBaikeThree = Utils.findRequiredViewAsType(source, R.id.tv_hot_baike_three, "field 'tvHotBaikeThree'", TextView.class);
    // The back button's listener passes the tapped view itself, so onViewClicked can switch on its
    // id; the three rows below are wired the same way.
    view = Utils.findRequiredView(source, R.id.iv_back_all_list, "method 'onViewClicked'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_all_hot_course, "method 'onViewClicked'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_all_hot_information, "method 'onViewClicked'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_watch_all_hot_baike, "method 'onViewClicked'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllListActivity target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvHotCourseOne = null;
    target.tvHotCourseTwo = null;
    target.tvHotCourseThree = null;
    target.tvHotInformationOne = null;
    target.tvHotInformationTwo = null;
    target.tvHotInformationThree = null;
    target.tvHotBaikeOne = null;
    target.tvHotBaikeTwo = null;
    target.tvHotBaikeThree = null;

    // Listeners are removed before the fields are cleared, so the views no longer call into the
    // activity.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
