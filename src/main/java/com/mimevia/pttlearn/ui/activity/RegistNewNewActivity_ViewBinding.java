/*
 * Connects RegistNewNewActivity to its layout: the constructor looks up each bound view in the
 * source tree, assigns it to the activity's field with a type check, and routes clicks on six
 * views to onViewClicked through DebouncingOnClickListener. The clickable views are kept in fields
 * so unbind can detach their listeners later. unbind sets every field it filled back to null and
 * can run only once, since a second call throws.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

/**
 * Holds the target only from construction until unbind.
 */
public class RegistNewNewActivity_ViewBinding implements Unbinder {
    private RegistNewNewActivity target;

    private View tvSelectAddressView;
    private View tvSendAuthCodeView;
    private View btnSubmitRegisteView;
    private View tvBackRegistView;
    private View tvUserAgreementView;
    private View tvPrivacyPoliceView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; ButterKnife.bind(this) in onCreate reaches this constructor.
     */
    public RegistNewNewActivity_ViewBinding(RegistNewNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistNewNewActivity_ViewBinding(final RegistNewNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type, and the string
        // names the field in that error.
        target.etNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_name_write_farm_msg, "field 'etNameWriteFarmMsg'", EditText.class);
        target.etFramNameWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_fram_name_write_farm_msg, "field 'etFramNameWriteFarmMsg'", EditText.class);
        target.etScaleWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_scale_write_farm_msg, "field 'etScaleWriteFarmMsg'", EditText.class);
        View view;
        // Views with both a field and a click handler are found once with findRequiredView and
        // then cast, so the same View serves both.
        view = Utils.findRequiredView(source, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg' and method 'onViewClicked'");
        target.tvSelectAddressWriteFarmMsg = Utils.castView(view, R.id.tv_select_address_write_farm_msg, "field 'tvSelectAddressWriteFarmMsg'", TextView.class);
        tvSelectAddressView = view;
        // DebouncingOnClickListener suppresses repeat clicks in quick succession, and
        // onViewClicked adds its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etDetailAddressWriteFarmMsg = Utils.findRequiredViewAsType(source, R.id.et_detail_address_write_farm_msg, "field 'etDetailAddressWriteFarmMsg'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        // tvAuthCode gets a field but no click listener.
        target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
        target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
        tvSendAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit_registe, "field 'btnSubmitRegiste' and method 'onViewClicked'");
        target.btnSubmitRegiste = Utils.castView(view, R.id.btn_submit_registe, "field 'btnSubmitRegiste'", Button.class);
        btnSubmitRegisteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.cbAgreeUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agree_user_agreement, "field 'cbAgreeUserAgreement'", CheckBox.class);

        // The back, user agreement and privacy links have no field, only a click handler, so just
        // the View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back_regist, "method 'onViewClicked'");
        tvBackRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy_police, "method 'onViewClicked'");
        tvPrivacyPoliceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistNewNewActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears each field the constructor set so the activity no longer refers to its views.
        target.etNameWriteFarmMsg = null;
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

        // Listeners are removed because each one captures target and would keep the activity
        // reachable from the views.
        tvSelectAddressView.setOnClickListener(null);
        tvSelectAddressView = null;
        tvSendAuthCodeView.setOnClickListener(null);
        tvSendAuthCodeView = null;
        btnSubmitRegisteView.setOnClickListener(null);
        btnSubmitRegisteView = null;
        tvBackRegistView.setOnClickListener(null);
        tvBackRegistView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyPoliceView.setOnClickListener(null);
        tvPrivacyPoliceView = null;
    }
}
