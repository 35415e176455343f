/*
 * Connects ShopMsgActivity to its layout. The constructor looks up each view by id under the
 * source view and stores it in the activity's bound fields. It also wires the back button to the
 * activity's onClick through a debouncing listener. unbind undoes this, clearing the fields and
 * the listener so this object no longer references the views or the activity.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ShopMsgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private ShopMsgActivity target;

    private View viewBack;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopMsgActivity_ViewBinding(final ShopMsgActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvEnterTrueName = Utils.findRequiredViewAsType(source, R.id.tv_enter_true_name, "field 'tvEnterTrueName'", TextView.class);
        target.tvIdentityCardValidity = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_validity, "field 'tvIdentityCardValidity'", TextView.class);
        target.ivIDPicOne = Utils.findRequiredViewAsType(source, R.id.iv_id_pic_one, "field 'ivIDPicOne'", ImageView.class);
        target.ivIDPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_id_pic_two, "field 'ivIDPicTwo'", ImageView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.ivGspCertificate = Utils.findRequiredViewAsType(source, R.id.iv_gsp_certificate, "field 'ivGspCertificate'", ImageView.class);
        // The back button is kept only to attach, and later detach, its click listener.
        viewBack = Utils.findRequiredView(source, R.id.iv_back_shop_msg, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvEnterTrueName = null;
        target.tvIdentityCardValidity = null;
        target.ivIDPicOne = null;
        target.ivIDPicTwo = null;
        target.ivBusinessLicense = null;
        target.ivGspCertificate = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
