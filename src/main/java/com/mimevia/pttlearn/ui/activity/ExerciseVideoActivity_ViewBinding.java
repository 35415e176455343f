/*
 * Connects ExerciseVideoActivity's layout to its fields and click handler. The constructor looks
 * up each required view and fills the three bound fields. It gives the search text, back icon and
 * both row containers a debouncing click listener that forwards to onViewClicked. It keeps those
 * four views so unbind can detach their listeners; unbind clears the fields and may run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;
import com.youth.banner.Banner;

public class ExerciseVideoActivity_ViewBinding implements Unbinder {
    private ExerciseVideoActivity target;

    private View view7f0a0c61;

    private View view7f0a02af;

    private View view7f0a070f;

    private View view7f0a073a;

    public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
        // Searches the window's decor view, so this must run after setContentView has set the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
        this.target = target;

        View view;
        // A required view missing from the layout makes the lookup fail with the quoted
        // description.
        target.rvExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rv_exercise_video, "field 'rvExerciseVideo'", RecyclerView.class);
        // The search text is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_search_exercise_video, "field 'tvSearchExerciseVideo' and method 'onViewClicked'");
        target.tvSearchExerciseVideo = Utils.castView(view, R.id.tv_search_exercise_video, "field 'tvSearchExerciseVideo'", TextView.class);
        view7f0a0c61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bannerExerciseVideo = Utils.findRequiredViewAsType(source, R.id.banner_exercise_video, "field 'bannerExerciseVideo'", Banner.class);
        view = Utils.findRequiredView(source, R.id.iv_back_exercise_video, "method 'onViewClicked'");
        view7f0a02af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_new_video, "method 'onViewClicked'");
        view7f0a070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_video_type, "method 'onViewClicked'");
        view7f0a073a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExerciseVideoActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExerciseVideo = null;
        target.tvSearchExerciseVideo = null;
        target.bannerExerciseVideo = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        view7f0a0c61.setOnClickListener(null);
        view7f0a0c61 = null;
        view7f0a02af.setOnClickListener(null);
        view7f0a02af = null;
        view7f0a070f.setOnClickListener(null);
        view7f0a070f = null;
        view7f0a073a.setOnClickListener(null);
        view7f0a073a = null;
    }
}
