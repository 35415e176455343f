/*
 * Title-less dialog with a radio group; confirm closes it and then reports the checked button's
 * text through its OnClickListener, which SelectDeliveryStateDialog reuses.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mimevia.pttlearn.R;

/**
 * Choice of a sow's parity: "1胎" or "2胎及以上". The chosen label is reported on confirm.
 */
public class SelectParityDialog extends Dialog {

    private OnClickListener onClickListener;

    public SelectParityDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_parity);
        final RadioGroup rgParity = findViewById(R.id.rg_select_parity_dialog);
        findViewById(R.id.tv_cancel_select_parity_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure_select_parity_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked button is looked up before dismiss; with nothing chosen the id is
                // -1, the lookup yields null, and the dialog closes without reporting.
                RadioButton checked = findViewById(rgParity.getCheckedRadioButtonId());
                dismiss();
                if (checked != null && onClickListener != null) {
                    // The caller receives the button's visible label, so the layout text and the
                    // caller's comparisons must match.
                    onClickListener.clickSure(checked.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickSure(String s);
    }
}
