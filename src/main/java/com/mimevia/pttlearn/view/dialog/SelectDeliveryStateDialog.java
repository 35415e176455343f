/*
 * Title-less dialog with a radio group; confirm reports the checked button's text through
 * SelectParityDialog's listener interface, while cancel only closes the dialog.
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
 * Why a pregnancy ended early: 空怀, 流产, 结束 or 延后分娩. The chosen name is reported on confirm;
 * the caller closes the dialog before it asks for the date.
 */
public class SelectDeliveryStateDialog extends Dialog {

    /**
     * Typed as SelectParityDialog.OnClickListener, so one implementation can serve both dialogs;
     * the state name arrives as the String of clickSure.
     */
    private SelectParityDialog.OnClickListener onClickListener;

    public SelectDeliveryStateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_delivery_state);
        final RadioGroup rgState = findViewById(R.id.rg_select_delivery_state_dialog);
        findViewById(R.id.tv_cancel_select_delivery_state_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure_select_delivery_state_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId gives -1 when nothing is chosen, findViewById then
                // returns null, and the confirm tap is ignored.
                RadioButton checked = findViewById(rgState.getCheckedRadioButtonId());
                if (checked != null && onClickListener != null) {
                    // The visible label is what gets reported, so changing a button's text in the
                    // layout changes the value the caller receives.
                    onClickListener.clickSure(checked.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(SelectParityDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
