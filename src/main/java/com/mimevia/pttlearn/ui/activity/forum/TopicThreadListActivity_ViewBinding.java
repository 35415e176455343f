/*
 * Binds the views of a forum topic thread screen to fields of TopicThreadListActivity, routes taps
 * on five views to its onViewClicked method, and clears those references and listeners again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor does every lookup, and each lookup throws if its id is absent or its view has the
 * wrong type. The clickable views are kept in fields only so unbind can detach their listeners. A
 * second call to unbind throws.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class TopicThreadListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared.
   */
  private TopicThreadListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own tvFocusTopicBtn
   * reference is cleared separately.
   */
  private View tvFocusTopicBtnView;

  private View ivBackTopicThreadListView;

  private View ivShareTopicThreadListView;

  private View ivPostAMsgThreadListView;

  private View ivInquiryThreadListView;

  public TopicThreadListActivity_ViewBinding(TopicThreadListActivity target) {
    // The decor view is the root of the whole window, so the activity's layout must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TopicThreadListActivity_ViewBinding(final TopicThreadListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.tv_focus_topic_btn, "field 'tvFocusTopicBtn' and method 'onViewClicked'");
    target.tvFocusTopicBtn = Utils.castView(view, R.id.tv_focus_topic_btn, "field 'tvFocusTopicBtn'", TextView.class);
    tvFocusTopicBtnView = view;
    // The debouncing listener ignores further taps until its reset is posted to the main thread,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.ivHeadTopicList = Utils.findRequiredViewAsType(source, R.id.iv_head_topic_thread_list, "field 'ivHeadTopicList'", ImageView.class);
    target.tvAuthorNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic_thread_list, "field 'tvAuthorNameTopic'", TextView.class);
    target.tvCreateTimeTopicList = Utils.findRequiredViewAsType(source, R.id.tv_create_time_topic_thread_list, "field 'tvCreateTimeTopicList'", TextView.class);
    target.tvContentTopicList = Utils.findRequiredViewAsType(source, R.id.tv_content_topic_list, "field 'tvContentTopicList'", TextView.class);
    target.tvWatchTimesTopicList = Utils.findRequiredViewAsType(source, R.id.tv_watch_times_topic_list, "field 'tvWatchTimesTopicList'", TextView.class);
    target.tvCommentTimesTopicList = Utils.findRequiredViewAsType(source, R.id.tv_comment_times_topic_list, "field 'tvCommentTimesTopicList'", TextView.class);
    target.tvGiveLikeCountsTopicList = Utils.findRequiredViewAsType(source, R.id.tv_give_like_topic_list, "field 'tvGiveLikeCountsTopicList'", TextView.class);
    target.rvTopicThreadList = Utils.findRequiredViewAsType(source, R.id.rv_topic_thread_list, "field 'rvTopicThreadList'", RecyclerView.class);
    // This view and the three after it get a listener but no activity field, so these View fields
    // are the only references to them here.
    view = Utils.findRequiredView(source, R.id.iv_back_topic_thread_list, "method 'onViewClicked'");
    ivBackTopicThreadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_topic_thread_list, "method 'onViewClicked'");
    ivShareTopicThreadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_a_msg_thread_list, "method 'onViewClicked'");
    ivPostAMsgThreadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inquiry_thread_list, "method 'onViewClicked'");
    ivInquiryThreadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicThreadListActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicTitle = null;
    target.tvFocusTopicBtn = null;
    target.ivHeadTopicList = null;
    target.tvAuthorNameTopic = null;
    target.tvCreateTimeTopicList = null;
    target.tvContentTopicList = null;
    target.tvWatchTimesTopicList = null;
    target.tvCommentTimesTopicList = null;
    target.tvGiveLikeCountsTopicList = null;
    target.rvTopicThreadList = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep that activity reachable.
    tvFocusTopicBtnView.setOnClickListener(null);
    tvFocusTopicBtnView = null;
    ivBackTopicThreadListView.setOnClickListener(null);
    ivBackTopicThreadListView = null;
    ivShareTopicThreadListView.setOnClickListener(null);
    ivShareTopicThreadListView = null;
    ivPostAMsgThreadListView.setOnClickListener(null);
    ivPostAMsgThreadListView = null;
    ivInquiryThreadListView.setOnClickListener(null);
    ivInquiryThreadListView = null;
  }
}
