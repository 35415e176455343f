/*
 * Computes this order's point cap at construction, shows the user's points and the cap, and on
 * confirm checks the typed number against the cap before reporting it to the listener. Invalid
 * entries produce a toast and keep the dialog open. A valid entry is reported and the dialog also
 * stays open; only cancel closes it here.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.ArithUtil;

/**
 * Points to use against the amount still to pay, 100 points to 1 yuan. At most the user's points
 * and at most the points that cover the amount can be used.
 */
public class ScoreChangeDialog extends Dialog {

    private OnMyClickListener listener;

    public ScoreChangeDialog(Context context, int score, double amount) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_score_change);
        int amountScore = (int) ArithUtil.mul(amount, 100);
        // The cap is the smaller of the user's points and the order's point value, and never below
        // 0: an order value of 250 with 300 points gives 250, and with 120 points gives 120. The
        // int cast above drops any fraction before this comparison.
        final int maxScore = Math.max(0, Math.min(score, amountScore));
        TextView tvScore = findViewById(R.id.tv_score_score_change_dialog);
        tvScore.setText("当前积分:" + score);
        TextView tvMax = findViewById(R.id.tv_max_score_change_dialog);
        tvMax.setText("100积分抵扣1元，本单最多可使用" + maxScore + "积分");
        final EditText etScore = findViewById(R.id.et_score_score_change_dialog);
        findViewById(R.id.tv_cancel_score_change_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tv_sure_score_change_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etScore.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showLong("请输入使用的积分");
                    return;
                }
                int useScore;
                try {
                    useScore = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    // Anything that does not parse, including a number too large for an int,
                    // becomes MAX_VALUE, so it fails the cap check below and gets the cap message
                    // instead of a crash.
                    useScore = Integer.MAX_VALUE;
                }
                if (useScore <= 0) {
                    ToastUtils.showLong("请输入大于0的积分");
                } else if (useScore > maxScore) {
                    ToastUtils.showLong("最多可使用" + maxScore + "积分");
                } else if (listener != null) {
                    listener.onClick(useScore);
                }
            }
        });
    }

    public void setOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyClickListener {
        void onClick(Integer useScoreInput);
    }
}
