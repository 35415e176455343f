/*
 * Connects a SearchExerciseVideoActivity to its views found under a root view. It assigns six
 * fields: the keyword field, three radio buttons, the list and the no-data text. It also connects
 * the back view to onViewClicked through a debouncing listener. The activity's initData relies on
 * these fields, so binding must come first. unbind nulls the fields and removes the listener, and
 * may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class SearchExerciseVideoActivity_ViewBinding implements Unbinder {
  private SearchExerciseVideoActivity target;

  private View view7f0a028c;

  /**
   * Takes the root from the window's decor view, so the layout must already be set.
   */
  public SearchExerciseVideoActivity_ViewBinding(SearchExerciseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchExerciseVideoActivity_ViewBinding(final SearchExerciseVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.etSearchActualOperation = Utils.findRequiredViewAsType(source, R.id.et_search_actual_operation, "field 'etSearchActualOperation'", EditText.class);
    target.rbPositiveSequence = Utils.findRequiredViewAsType(source, R.id.rb_positive_sequence_search_exercise_video, "field 'rbPositiveSequence'", RadioButton.class);
    target.rbInvertedOrder = Utils.findRequiredViewAsType(source, R.id.rb_inverted_order_search_exercise_video, "field 'rbInvertedOrder'", RadioButton.class);
    // Resource ids and field names are used exactly as written, even where their spelling differs.
    target.rbAcoordingHead = Utils.findRequiredViewAsType(source, R.id.rb_accoding_heat_search_exercise_video, "field 'rbAcoordingHead'", RadioButton.class);
    target.rvCourseActualOperation = Utils.findRequiredViewAsType(source, R.id.rv_course_actual_operation, "field 'rvCourseActualOperation'", RecyclerView.class);
    target.tvNoDataActualOperation = Utils.findRequiredViewAsType(source, R.id.tv_no_data_actual_operation, "field 'tvNoDataActualOperation'", TextView.class);
    // This is the only click binding. The radio buttons and the text field get their listeners
    // inside the activity itself.
    view = Utils.findRequiredView(source, R.id.iv_back_actual_operation, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener.
    view7f0a028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchExerciseVideoActivity target = this.target;
    // Calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchActualOperation = null;
    target.rbPositiveSequence = null;
    target.rbInvertedOrder = null;
    target.rbAcoordingHead = null;
    target.rvCourseActualOperation = null;
    target.tvNoDataActualOperation = null;

    // Removing the listener releases the anonymous class that holds the target.
    view7f0a028c.setOnClickListener(null);
    view7f0a028c = null;
  }
}
