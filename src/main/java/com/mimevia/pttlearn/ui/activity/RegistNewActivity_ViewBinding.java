/*
 * Connects RegistNewActivity to its layout: it looks up each required view by ID in a source view
 * and stores it in the activity's matching field. Six of those views get a
 * DebouncingOnClickListener that forwards the click to onViewClicked, and each of them is also
 * kept in a field of this class. unbind uses those fields to detach the listeners and nulls the
 * activity's view fields, so it can run only once.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Holds the bound activity until unbind sets it to null; that null is how a second unbind call is
 * detected.
 */
public class RegistNewActivity_ViewBinding implements Unbinder {
    private RegistNewActivity target;

    /**
     * These six fields hold the clickable views, so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f0a0c6c;
    private View view7f0a0c76;
    private View view7f0a00c3;
    private View view7f0a0939;
    private View view7f0a0d5f;
    private View view7f0a0bdf;

    /**
     * Uses the window's decor view as the source, so every ID is searched for across the
     * activity's whole view tree.
     */
    public RegistNewActivity_ViewBinding(RegistNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistNewActivity_ViewBinding(final RegistNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
        // quoted text names the field in that error message.
        target.etNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_name_write_farm_msg, "field 'etNameWriteFarmMsg'", EditText.class);
        target.rgWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.rg_write_farm_msg, "field 'rgWriteFarmMsg'", RadioGroup.class);
        target.etFramNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_fram_name_write_farm_msg, "field 'etFramNameWriteFarmMsg'", EditText.class);
        target.etScaleWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_scale_write_farm_msg, "field 'etScaleWriteFarmMsg'", EditText.class);
        // This view is both a field and a click target, so it is looked up untyped first, then
        // cast into the field, and then kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg' and method 'onViewClicked'");
        target.tvSelectAddressWriteFarmMsg = Utils.castView(view, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg'", TextView.class);
        view7f0a0c6c = view;
        // Every click listener here forwards the clicked view to onViewClicked, which tells the
        // six views apart by getId; DebouncingOnClickListener adds its own debounce on top of
        // BtnFastClickUtils.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetailAddressWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_detail_address_write_farm_msg, "field 'etDetailAddressWriteFarmMsg'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
        target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
        view7f0a0c76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_registe, "field 'btnSubmitRegiste' and method 'onViewClicked'");
        target.btnSubmitRegiste = Utils.castView(view, R.id.btn_submit_registe, "field 'btnSubmitRegiste'", Button.class);
        view7f0a00c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAgreeUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agree_user_agreement, "field 'cbAgreeUserAgreement'", CheckBox.class);
        // Back, agreement and privacy views have no activity field; they are kept only here, so
        // their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_back_regist, "method 'onViewClicked'");
        view7f0a0939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        view7f0a0d5f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_police, "method 'onViewClicked'");
        view7f0a0bdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistNewActivity target = this.target;
        // A second call finds target already null and throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled here; any later use of them in the activity throws
        // NullPointerException.
        target.etNameWriteFarmMsg = null;
        target.rgWriteFarmMsg = null;
        target.etFramNameWriteFarmMsg = null;
        target.etScaleWriteFarmMsg = null;
        target.tvSelectAddressWriteFarmMsg = null;
        target.etDetailAddressWriteFarmMsg = null;
        target.etTelephone = null;
        target.tvAuthCode = null;
        target.etAuthCode = null;
        target.tvSendAuthCode = null;
        target.btnSubmitRegiste = null;
        target.cbAgreeUserAgreement = null;

        // Listeners are removed from all six saved views, so that they no longer hold on to the
        // activity.
        view7f0a0c6c.setOnClickListener(null);
        view7f0a0c6c = null;
        view7f0a0c76.setOnClickListener(null);
        view7f0a0c76 = null;
        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
        view7f0a0939.setOnClickListener(null);
        view7f0a0939 = null;
        view7f0a0d5f.setOnClickListener(null);
        view7f0a0d5f = null;
        view7f0a0bdf.setOnClickListener(null);
        view7f0a0bdf = null;
    }
}
