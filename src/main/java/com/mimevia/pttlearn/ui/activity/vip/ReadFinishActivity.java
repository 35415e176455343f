/*
 * Fetches a book's details from the server using the stored login token. setData then fills the
 * score, the star row, up to three comments, the total count and one bar per star level. While the
 * page is open, comments posted on the bus as EbookAddComment.DataBean are put at the top of the
 * list. The request is tagged with the page and cancelled in onDestroy, together with the bus
 * registration.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.mimevia.pttlearn.bean.read.EbookDetail;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.EbookDetailCommentRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.RatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 读完一本书的页面
 * Shown when a book that may be read in full is finished: its score, the count of ratings at each
 * star level and the latest comments, with links to all comments and to rating the book.
 */
public class ReadFinishActivity extends BaseActivity {

    //评分
    @BindView(R.id.tv_score_bottom)
    TextView tvScoreBottom;
    //星级
    @BindView(R.id.star_ebook_deatil_bottom)
    RatingBar starEbookDeatilBottom;
    //评论rv
    @BindView(R.id.rv_comment_ebook_detail)
    MyRecyclerView rvCommentEbookDetail;
    /**
     * The five bars show how many comments gave 1 to 5 stars, in that order; setData fills them.
     */
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.pb_four)
    ProgressBar pbFour;
    @BindView(R.id.pb_five)
    ProgressBar pbFive;
    //评分的数
    @BindView(R.id.tv_total_count_ebook_comment)
    TextView tvTotalCountEbookComment;

    private String ebookId;
    /**
     * Sent as the token header of the detail request.
     */
    private String token;
    private EbookDetailCommentRvAdapter commentRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_read_finish);
        ButterKnife.bind(this);
        // Registered here so that comments added while this page is open reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ebookId = getIntent().getStringExtra("ebookId");
        token = SPUtils.getString(this, "TOKEN", "");
        rvCommentEbookDetail.setLayoutManager(new LinearLayoutManager(this));
        getEbookDetail();
    }

    private void getEbookDetail() {
        // The tag lets onDestroy cancel the request, so no callback touches a closed page.
        OkGo.<String>post(HttpConstant.EBOOK_DETAIL + ebookId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书详情:" + response.body());
                            EbookDetail ebookDetail = new Gson().fromJson(response.body(), EbookDetail.class);
                            if (ebookDetail != null) {
                                int code = ebookDetail.getCode();
                                // Code 0 carries the data, code 3 means the login has to be
                                // renewed, and any other code shows the server's message. A null
                                // body or null data changes nothing.
                                if (code == 0) {
                                    if (ebookDetail.getData() != null) {
                                        setData(ebookDetail.getData());
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(ReadFinishActivity.this, ebookDetail.getMessage());
                                } else {
                                    ToastUtils.showLong(ebookDetail.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取电子书详情onError");
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    private void setData(EbookDetail.DataBean bean) {
        //平均分,没有评分时显示5分
        float score = bean.getScore();
        if (score == 0) {
            score = 5;
        }
        // Concatenating the float shows it with a decimal, e.g. 5 becomes "5.0".
        tvScoreBottom.setText(score + "");
        starEbookDeatilBottom.setStar(score);

        List<EbookDetail.DataBean.EBookCommentsListBean> commentsList = bean.getEBookCommentsList();
        // With no comments the list is hidden and the count text and bars keep their layout
        // values.
        if (commentsList == null || commentsList.isEmpty()) {
            rvCommentEbookDetail.setVisibility(View.GONE);
            return;
        }
        int size = commentsList.size();
        //只显示前三条评论
        List<EbookDetail.DataBean.EBookCommentsListBean> targetList = new ArrayList<>(commentsList.subList(0, Math.min(3, size)));
        commentRvAdapter = new EbookDetailCommentRvAdapter(targetList);
        rvCommentEbookDetail.setVisibility(View.VISIBLE);
        rvCommentEbookDetail.setAdapter(commentRvAdapter);
        // The count covers all comments, not only the three shown.
        tvTotalCountEbookComment.setText(size + "个评分");

        //每个星级的评分数
        int[] counts = new int[6];
        for (EbookDetail.DataBean.EBookCommentsListBean comment : commentsList) {
            double s = comment.getScore();
            if (s == 1 || s == 2 || s == 3 || s == 4 || s == 5) {
                counts[(int) s]++;
            }
        }
        ProgressBar[] bars = {pbOne, pbTwo, pbThree, pbFour, pbFive};
        for (int i = 0; i < bars.length; i++) {
            // Each bar's maximum is the total, so the bar shows the share of all comments; with
            // two 5-star scores out of 4 the fifth bar is half full.
            bars[i].setMax(size);
            // bars[i] holds the count for i + 1 stars.
            bars[i].setProgress(counts[i + 1]);
        }
    }

    @OnClick({R.id.tv_exit_read_finish, R.id.tv_watch_all_comment_read_finish, R.id.rlt_click_set_score})
    public void onClick(View view) {
        // The fast-click check covers all three buttons before the switch.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit_read_finish:
                finish();
                break;
            case R.id.tv_watch_all_comment_read_finish:
                //查看全部评论
                startActivity(new Intent(this, WatchAllEbookCommentActivity.class).putExtra("eBookId", ebookId));
                break;
            case R.id.rlt_click_set_score:
                //评分
                startActivity(new Intent(this, EbookSetScoreActivity.class).putExtra("eBookId", ebookId));
                break;
        }
    }

    //新加的评论放在最前面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbookAddComment.DataBean bean) {
        // Only the list changes; the score, count text and bars keep their values.
        if (bean != null) {
            EbookDetail.DataBean.EBookCommentsListBean comment = new EbookDetail.DataBean.EBookCommentsListBean();
            comment.setAc_name(bean.getAc_name());
            comment.setAc_photo(bean.getAc_photo());
            comment.setAccountId(bean.getAccountId());
            comment.setCommentContent(bean.getCommentContent());
            comment.setIsAbleDelete(bean.getIsAbleDelete());
            comment.setScore(bean.getScore());
            // The adapter is missing when no comments were loaded or the details have not come
            // back yet, so one is made here with an empty list.
            if (commentRvAdapter == null) {
                commentRvAdapter = new EbookDetailCommentRvAdapter(new ArrayList<EbookDetail.DataBean.EBookCommentsListBean>());
                rvCommentEbookDetail.setAdapter(commentRvAdapter);
            }
            rvCommentEbookDetail.setVisibility(View.VISIBLE);
            // Index 0 puts the new comment above the loaded ones.
            commentRvAdapter.addData(0, comment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any detail request still running for this page.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
