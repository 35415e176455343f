/*
 * Connects PersonalCenterActivity's fields and click handling to its layout: the constructor finds
 * the four bound views and the two clickable views in a source view, and unbind undoes this. The
 * one-argument constructor uses the window's decor view as the source, so it only works after
 * setContentView has run. Both clicks reach onViewClicked through debouncing listeners, and the
 * two view fields keep those views so that unbind can detach the listeners.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses the null value to reject a second call.
     */
    private PersonalCenterActivity target;

    private View view7f0a02df;
    private View view7f0a00ad;

    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type, so a renamed
        // or removed id fails at bind time rather than on first use.
        target.tvUsernamePersonalCenter = Utils.findRequiredViewAsType(source, R.id.tv_username_personal_center, "field 'tvUsernamePersonalCenter'", TextView.class);
        target.tvFocusMePerson = Utils.findRequiredViewAsType(source, R.id.tv_focus_me_person, "field 'tvFocusMePerson'", TextView.class);
        target.tvICareAboutPerson = Utils.findRequiredViewAsType(source, R.id.tv_i_care_about_person, "field 'tvICareAboutPerson'", TextView.class);
        target.ivHeadPersonalCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_personal_center, "field 'ivHeadPersonalCenter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_personal_center, "method 'onViewClicked'");
        view7f0a02df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
        view7f0a00ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // Calling unbind twice throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the views.
        target.tvUsernamePersonalCenter = null;
        target.tvFocusMePerson = null;
        target.tvICareAboutPerson = null;
        target.ivHeadPersonalCenter = null;

        view7f0a02df.setOnClickListener(null);
        view7f0a02df = null;
        view7f0a00ad.setOnClickListener(null);
        view7f0a00ad = null;
    }
}
