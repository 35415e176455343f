/*
 * Connects NewExerciseVideoActivity to its layout. It looks up the list, the no-data text and the
 * three sort RadioButtons into the activity's fields, and forwards clicks on the back icon to
 * onViewClicked with the clicked view. unbind reverses this by nulling each field and removing the
 * click listener.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class NewExerciseVideoActivity_ViewBinding implements Unbinder {
  private NewExerciseVideoActivity target;

  private View view7f0a02d4;

  public NewExerciseVideoActivity_ViewBinding(NewExerciseVideoActivity target) {
    // The single-argument form binds against the activity window's decor view, so lookups search
    // the whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NewExerciseVideoActivity_ViewBinding(final NewExerciseVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the message names the field.
    target.rvNewExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rv_new_exercise_video, "field 'rvNewExerciseVideo'", RecyclerView.class);
    target.tvNoDataNewExerciseVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_new_exercise_video, "field 'tvNoDataNewExerciseVideo'", TextView.class);
    target.rbPositiveSequence = Utils.findRequiredViewAsType(source, R.id.rb_positive_sequence_new_exercise_video, "field 'rbPositiveSequence'", RadioButton.class);
    target.rbInvertedOrder = Utils.findRequiredViewAsType(source, R.id.rb_inverted_order_new_exercise_video, "field 'rbInvertedOrder'", RadioButton.class);
    target.rbAcoordingHead = Utils.findRequiredViewAsType(source, R.id.rb_accoding_heat_new_exercise_video, "field 'rbAcoordingHead'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back_new_exercise_video, "method 'onViewClicked'");
    view7f0a02d4 = view;
    // Clicks pass through Butterknife's debouncing listener before reaching onViewClicked, which
    // also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewExerciseVideoActivity target = this.target;
    // unbind may run only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewExerciseVideo = null;
    target.tvNoDataNewExerciseVideo = null;
    target.rbPositiveSequence = null;
    target.rbInvertedOrder = null;
    target.rbAcoordingHead = null;

    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
  }
}
