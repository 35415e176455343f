/*
 * Binds WelcomeActivity's two view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view, and unbind nulls the fields and may
 * run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.lltDefaultWelcome = Utils.findRequiredViewAsType(source, R.id.llt_default_welcome, "field 'lltDefaultWelcome'", LinearLayout.class);
        target.ivNetWelcome = Utils.findRequiredViewAsType(source, R.id.iv_net_welcome, "field 'ivNetWelcome'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lltDefaultWelcome = null;
        target.ivNetWelcome = null;
    }
}
