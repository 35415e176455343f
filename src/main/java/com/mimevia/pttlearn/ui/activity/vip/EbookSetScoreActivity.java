/*
 * Lets the user give an e-book a star rating plus optional text, then submits both. onCreate sets
 * the layout, binds the views and installs a rating listener that records the chosen value in
 * courseStar and updates two labels. Tapping submit sends the book id from the intent, the rating,
 * the trimmed comment and a saved token in one POST. A success reply with data is posted on the
 * default EventBus before the screen closes. Requests are tagged with the activity so onDestroy
 * can cancel any that are still pending.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookAddComment;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.RatingBar;

import org.greenrobot.eventbus.EventBus;

public class EbookSetScoreActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.star_ebook_set_score)
    RatingBar starEbookSetScore;
    @BindView(R.id.tv_score_ebook_set_score)
    TextView tvScoreEbookSetScore;
    @BindView(R.id.tv_score_des_set_score)
    TextView tvScoreDesSetScore;
    @BindView(R.id.et_ebook_comment)
    EditText etEbookComment;

    /**
     * Read from the intent in initData and sent unchanged with the comment; it stays null if the
     * caller passed no "eBookId" extra.
     */
    private String eBookId;
    /**
     * Last rating reported by the listener. It is 0f until the user picks one, and submitComment
     * treats 0f as no rating.
     */
    private float courseStar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // content just set and throws if a required one is absent.
        setContentView(R.layout.activity_ebook_set_score);

        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Runs before the listener is attached, so this reset does not touch the labels or
        // courseStar.
        starEbookSetScore.setStar(0f);
        eBookId = getIntent().getStringExtra("eBookId");

        starEbookSetScore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The number text is the float as Java prints it, so a rating of 4 shows as 4.0.
                // The description label changes only for exact whole values 1 to 5. Any other
                // value, such as 3.5, updates the number but leaves the previous label in place.
                courseStar = RatingCount;
                tvScoreEbookSetScore.setText(RatingCount + "");
                if (RatingCount == 1f) {
                    tvScoreDesSetScore.setText("不值得读");
                } else if (RatingCount == 2f) {
                    tvScoreDesSetScore.setText("勉强能看");
                } else if (RatingCount == 3f) {
                    tvScoreDesSetScore.setText("平淡无奇");
                } else if (RatingCount == 4f) {
                    tvScoreDesSetScore.setText("值得推荐");
                } else if (RatingCount == 5f) {
                    tvScoreDesSetScore.setText("强烈推荐");
                }
            }
        });
    }

    @OnClick({R.id.iv_back_ebook_set_score, R.id.tv_commit_comment})
    public void onClick(View view) {
        // Returns early when BtnFastClickUtils reports a fast click, on top of the debouncing
        // already done by the binding's listeners.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_ebook_set_score:
                finish();
                break;
            case R.id.tv_commit_comment:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // A zero rating blocks submission with a toast. The comment text may be empty and is then
        // sent as an empty string.
        if (courseStar == 0f) {
            ToastUtils.showLong("请先选择星级评分");
            return;
        }
        String commentStr = etEbookComment.getText().toString().trim();
        // Token saved under "TOKEN" goes in the request header. A reply code of 3 is handled below
        // as a need to log in again.
        String token = SPUtils.getString(this, "TOKEN", "");
        // tag(this) ties the request to this activity so that cancelTag in onDestroy can stop it.
        OkGo.<String>post("https://ptt-api.example:8021/api/Member/EBookCommentsAdd")
                .tag(this)
                .headers("token", token)
                .params("commentContent", commentStr)
                .params("score", courseStar)
                .params("eBookId", eBookId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("电子书新增评价:" + response.body());
                            // Gson returns null for an empty body, and in that case nothing
                            // further happens and no message is shown.
                            EbookAddComment ebookAddComment = new Gson().fromJson(response.body(), EbookAddComment.class);
                            if (ebookAddComment != null) {
                                int code = ebookAddComment.getCode();
                                // Code 0 means success: the message is shown, but the result is
                                // posted on EventBus and the screen closed only when data is
                                // present. Without data the user stays on this screen.
                                if (code == 0) {
                                    ToastUtils.showLong(ebookAddComment.getMessage());
                                    EbookAddComment.DataBean dataBean = ebookAddComment.getData();
                                    if (dataBean != null) {
                                        EventBus.getDefault().post(dataBean);
                                        finish();
                                    }
                                } else if (code == 3) {
                                    // 需要重新登陆
                                    ReLoginUtils.needReLogin(EbookSetScoreActivity.this, ebookAddComment.getMessage());
                                } else {
                                    ToastUtils.showLong(ebookAddComment.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("电子书新增评价onError:" + response.body());
                    }
                });

    }

    /**
     * Cancels every request still running that was tagged with this activity, such as a pending
     * comment submission, once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //全部取消
        OkGo.getInstance().cancelTag(this);
    }
}
