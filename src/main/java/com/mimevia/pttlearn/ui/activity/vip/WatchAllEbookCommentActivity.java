/*
 * Shows every rating and comment for one e-book. On creation it reads the book id and stored
 * token, asks the server for the comment summary, and fills the average score, star bar, five
 * per-star progress bars and the comment list. Comments posted on the default EventBus as
 * EbookAddComment.DataBean are put at the top of the list without a refetch, so the average, total
 * and bars keep the values last loaded. intiData must run before getAllComments, which reads the
 * id, token and adapter it sets up, and onDestroy undoes both the bus registration and any pending
 * request.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.mimevia.pttlearn.bean.EbookComments;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.EbookAllCommentRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.RatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchAllEbookCommentActivity extends BaseActivity {

    @BindView(R.id.tv_score_all_ebook_comment)
    TextView tvScoreAllEbookComment;
    @BindView(R.id.star_all_ebook_comment)
    RatingBar starAllEbookComment;
    @BindView(R.id.pb_five_all_ebook_comment)
    ProgressBar pbFiveAllEbookComment;
    @BindView(R.id.pb_four_all_ebook_comment)
    ProgressBar pbFourAllEbookComment;
    @BindView(R.id.pb_three_all_ebook_comment)
    ProgressBar pbThreeAllEbookComment;
    @BindView(R.id.pb_two_all_ebook_comment)
    ProgressBar pbTwoAllEbookComment;
    @BindView(R.id.pb_one_all_ebook_comment)
    ProgressBar pbOneAllEbookComment;
    @BindView(R.id.rv_ebook_all_comment)
    RecyclerView rvEbookAllComment;
    @BindView(R.id.tv_total_count_all_ebook_comment)
    TextView tvTotalCountAllEbookComment;
    @BindView(R.id.rlt_click_set_score_all_ebook_comment)
    RelativeLayout rltClickSetScoreAllEbookComment;
    /**
     * Read once in intiData from preferences key TOKEN, empty when none was saved, and sent as the
     * token header of the comment request.
     */
    private String token;
    private EbookAllCommentRvAdapter commentRvAdapter;
    /**
     * Book id from the eBookId extra; used in the request query and passed on under the same key
     * to the scoring screen.
     */
    private String eBookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        // Registering here lets onEvent receive comments for as long as the screen lives;
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_watch_all_ebook_comment);
        ButterKnife.bind(this);
        // Order matters: views must be bound before intiData touches the RecyclerView, and
        // intiData must set eBookId, token and the adapter before the request is built.
        intiData();
        getAllComments();
    }

    private void getAllComments() {
        // Tagged with this activity so onDestroy can cancel it; if the eBookId extra was absent,
        // string concatenation puts the text null into the query.
        OkGo.<String>post("https://ptt.example:8021/api/Member/EBookCommentsGet?merchandiseId=" + eBookId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书评论列表:" + response.body());
                            EbookComments ebookComments = new Gson().fromJson(response.body(), EbookComments.class);
                            if (ebookComments != null) {
                                int code = ebookComments.getCode();
                                // Code 0 is success, 3 sends the user to log in again with the
                                // server message, and any other code shows that message; a non-2xx
                                // reply or a body that parses to null changes nothing on screen.
                                if (code == 0) {
                                    EbookComments.DataBean data = ebookComments.getData();
                                    if (data != null) {
                                        float avgScore = data.getAvgScore();
                                        // Empty-string concatenation prints the float as Java
                                        // formats it, so an average of 4 shows as 4.0.
                                        tvScoreAllEbookComment.setText(avgScore + "");
                                        starAllEbookComment.setStar(avgScore);
                                        int total = data.getTotal();
                                        tvTotalCountAllEbookComment.setText(total + "个评分");
                                        // Each bar's maximum is the total number of ratings and
                                        // its progress is that star's count, so with 20 ratings of
                                        // which 5 are four-star the four-star bar is a quarter
                                        // full.
                                        pbOneAllEbookComment.setMax(total);
                                        pbTwoAllEbookComment.setMax(total);
                                        pbThreeAllEbookComment.setMax(total);
                                        pbFourAllEbookComment.setMax(total);
                                        pbFiveAllEbookComment.setMax(total);

                                        pbOneAllEbookComment.setProgress(data.getOneStarNumber());
                                        pbTwoAllEbookComment.setProgress(data.getTwoStarNumber());
                                        pbThreeAllEbookComment.setProgress(data.getThreeStarNumber());
                                        pbFourAllEbookComment.setProgress(data.getFourStarNumber());
                                        pbFiveAllEbookComment.setProgress(data.getFiveStarNumber());
                                        List<EbookComments.DataBean.CommentsListBean> commentsList = data.getCommentsList();
                                        commentRvAdapter.setNewData(commentsList);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(WatchAllEbookCommentActivity.this, ebookComments.getMessage());
                                } else {
                                    ToastUtils.showLong(ebookComments.getMessage());
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the screen keeps its layout defaults and an
                        // empty list.
                        LogUtils.d("获取电子书评论列表onError");
                    }
                });
    }

    private void intiData() {
        eBookId = getIntent().getStringExtra("eBookId");
        token = SPUtils.getString(this, "TOKEN", "");
        rvEbookAllComment.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the list stays empty until getAllComments answers.
        commentRvAdapter = new EbookAllCommentRvAdapter(null);
        rvEbookAllComment.setAdapter(commentRvAdapter);


    }

    /**
     * 将新添加的评论插入列表顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbookAddComment.DataBean dataBean) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch the adapter; it
        // copies six fields into the list's bean type and inserts at position 0, ahead of the
        // fetched items.
        if (dataBean != null) {
            EbookComments.DataBean.CommentsListBean commentsListBean = new EbookComments.DataBean.CommentsListBean();
            commentsListBean.setAc_name(dataBean.getAc_name());
            commentsListBean.setAc_photo(dataBean.getAc_photo());
            commentsListBean.setAccountId(dataBean.getAccountId());
            commentsListBean.setCommentContent(dataBean.getCommentContent());
            commentsListBean.setIsAbleDelete(dataBean.getIsAbleDelete());
            commentsListBean.setScore(dataBean.getScore());
            commentRvAdapter.addData(0, commentsListBean);
        }
    }


    @OnClick({R.id.iv_back_watch_all_ebook_comment, R.id.rlt_click_set_score_all_ebook_comment})
    public void onClick(View view) {
        // Drops taps that BtnFastClickUtils judges too close together, on top of the debouncing
        // listeners the binding installs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_watch_all_ebook_comment:
                finish();
                break;
            case R.id.rlt_click_set_score_all_ebook_comment:
                startActivity(new Intent(this, EbookSetScoreActivity.class).putExtra("eBookId", eBookId));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps a pending comment request from calling back into views of a
        // destroyed activity; unregistering matches onCreate so the bus stops delivering to this
        // instance.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
