package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mimevia.pttlearn.R;

/**
 * Tip shown instead of the purchase page when membership cannot be bought in the app.
 */
public class BuyVipTipDialog extends Dialog {

    public BuyVipTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_vip_tip);
        findViewById(R.id.tv_sure_buy_vip_tip_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
