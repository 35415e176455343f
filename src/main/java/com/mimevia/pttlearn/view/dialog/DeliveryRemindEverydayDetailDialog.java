/*
 * Parses the day's label message into a list and shows it under the given date in a title-less
 * dialog; the confirm button only closes it. All parsing happens once in the constructor, so
 * different data needs a new dialog.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RemindDetailContent;
import com.mimevia.pttlearn.ui.adapter.DeliveryRemindDetailContentRvAdapter;

/**
 * One day's reminder message of a sow log, under its date: every item of the label message (a JSON
 * list of title / context), where the detail row shows only the first.
 */
public class DeliveryRemindEverydayDetailDialog extends Dialog {

    public DeliveryRemindEverydayDetailDialog(Context context, String labelMessage, String messageDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_remind_everyday_detail);
        TextView tvDate = findViewById(R.id.tv_date_delivery_remind_everyday_detail_dialog);
        tvDate.setText(messageDate);
        RecyclerView rvContent = findViewById(R.id.rv_content_delivery_remind_everyday_detail_dialog);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // The label message is a bare JSON array, so it is wrapped as the value of an items field
        // to let Gson fill RemindDetailContent: an array of two objects becomes an object whose
        // items holds those two. A null message yields items null, and text that is not valid JSON
        // makes Gson throw inside this constructor.
        RemindDetailContent content = new Gson().fromJson("{\"items\":" + labelMessage + "}", RemindDetailContent.class);
        rvContent.setAdapter(new DeliveryRemindDetailContentRvAdapter(content == null ? null : content.getItems()));
        findViewById(R.id.tv_sure_delivery_remind_everyday_detail_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
