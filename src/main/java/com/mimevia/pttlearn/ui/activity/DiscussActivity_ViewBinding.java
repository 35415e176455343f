/*
 * Binds DiscussActivity's annotated view fields and its click method. The constructor looks up
 * each required view under the given root, assigns it to the activity, and gives the five
 * clickable views debouncing listeners that forward to onViewClicked. Each clickable view is also
 * kept in a field of its own so that unbind can detach its listener later; unbind clears the
 * target first and then nulls every field it set.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class DiscussActivity_ViewBinding implements Unbinder {
  private DiscussActivity target;

  private View view7f0b0249;

  private View view7f0b03cb;

  private View view7f0b0a89;

  private View view7f0b0214;

  private View view7f0b0217;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public DiscussActivity_ViewBinding(DiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussActivity_ViewBinding(final DiscussActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or has a
    // different type, rather than leaving the field null.
    target.rvDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_discuss, "field 'rvDiscuss'", RecyclerView.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss_dialog, "field 'etDiscuss'", EditText.class);
    target.ivQuizState = Utils.findRequiredViewAsType(source, R.id.iv_quiz_state, "field 'ivQuizState'", ImageView.class);
    target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    target.lltDiscussDialogRoot = Utils.findRequiredViewAsType(source, R.id.llt_discuss_dialog_root, "field 'lltDiscussDialogRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_close_discuss_dialog, "method 'onViewClicked'");
    view7f0b0249 = view;
    // This debouncing sits on top of the activity's own fast-click check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_quiz, "method 'onViewClicked'");
    view7f0b03cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_discuss_content, "method 'onViewClicked'");
    view7f0b0a89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_up, "method 'onViewClicked'");
    view7f0b0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_down, "method 'onViewClicked'");
    view7f0b0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscuss = null;
    target.etDiscuss = null;
    target.ivQuizState = null;
    target.tvDiscussCount = null;
    target.lltDiscussDialogRoot = null;

    // Detaching each listener drops its reference to the activity held by the view.
    view7f0b0249.setOnClickListener(null);
    view7f0b0249 = null;
    view7f0b03cb.setOnClickListener(null);
    view7f0b03cb = null;
    view7f0b0a89.setOnClickListener(null);
    view7f0b0a89 = null;
    view7f0b0214.setOnClickListener(null);
    view7f0b0214 = null;
    view7f0b0217.setOnClickListener(null);
    view7f0b0217 = null;
  }
}
