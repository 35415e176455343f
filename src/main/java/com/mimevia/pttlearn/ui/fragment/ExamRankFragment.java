/*
 * Shows an exam score ranking for one merchandise id: the signed-in user's own name, rank, score,
 * time and avatar, a three-slot podium, and a list of every entry after the third. _onCreateView
 * binds the view fields and reads merchandiseId from the arguments. initData then posts that id
 * with the stored token, and the success callback fills the views from the parsed ExamRank. A
 * reply code of 0 fills the screen, 3 hands the server message to the re-login helper, and any
 * other code shows that message as a toast. getArguments() is dereferenced directly, so the
 * fragment has to be built through newInstance.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamRank;
import com.mimevia.pttlearn.ui.adapter.ExamScoreRankRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamRankFragment extends BaseFragment{
    /**
     * Set from getContext() in initData and reused inside the network callback for Glide and
     * re-login. Each image load checks it for null before use.
     */
    private Context context;
    /**
     * Header views for the signed-in user's own result, filled from the top-level fields of the
     * response data.
     */
    ImageView ivHeadExamRank;
    TextView tvNameExamMark;
    TextView tvCurrentRank;
    TextView tvGrade;
    TextView tvUseTime;
    /**
     * Podium slots. The One, Two and Three groups show entries 0, 1 and 2 of the ranking list, in
     * that order.
     */
    ImageView ivHeadTwoExamRank;
    TextView tvScoreTwo;
    TextView tvTimeTwo;
    ImageView ivHeadOneExamRank;
    TextView tvScoreOne;
    TextView tvTimeOne;
    ImageView ivHeadThreeExamRank;
    TextView tvScoreThree;
    TextView tvTimeThree;
    /**
     * Holds the entries from the fourth onward. It only gets an adapter when the list has more
     * than three entries.
     */
    RecyclerView rvMarkRank;
    /**
     * Read from the arguments in _onCreateView and sent as the only request parameter in initData.
     */
    private String merchandiseId;

    /**
     * Inflates the layout and binds every view field that the callback in initData later writes
     * to. It also captures merchandiseId, so both must be done before the request goes out.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_rank, container, false);
        ivHeadExamRank = view.findViewById(R.id.iv_head_exam_rank);
        tvNameExamMark = view.findViewById(R.id.tv_name_exam_mark);
        tvCurrentRank = view.findViewById(R.id.tv_current_rank);
        tvGrade = view.findViewById(R.id.tv_grade);
        tvUseTime = view.findViewById(R.id.tv_use_time);
        ivHeadTwoExamRank = view.findViewById(R.id.iv_head_two_exam_rank);
        tvScoreTwo = view.findViewById(R.id.tv_score_two);
        tvTimeTwo = view.findViewById(R.id.tv_time_two);
        ivHeadOneExamRank = view.findViewById(R.id.iv_head_one_exam_rank);
        tvScoreOne = view.findViewById(R.id.tv_score_one);
        tvTimeOne = view.findViewById(R.id.tv_time_one);
        ivHeadThreeExamRank = view.findViewById(R.id.iv_head_three_exam_rank);
        tvScoreThree = view.findViewById(R.id.tv_score_three);
        tvTimeThree = view.findViewById(R.id.tv_time_three);
        rvMarkRank = view.findViewById(R.id.rv_mark_rank);

        // The Bundle must be present here. Reading with getString returns null if the key is
        // absent, and that null would then be sent as the parameter.
        merchandiseId = getArguments().getString("merchandiseId");
        return view;
    }

    /**
     * Puts both ids into the argument Bundle under the same keys they are passed with. Of the two,
     * this class reads back merchandiseId.
     */
    public static ExamRankFragment newInstance(String logtestpaperId,String merchandiseId) {
        ExamRankFragment fragment = new ExamRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("logtestpaperId", logtestpaperId);
        bundle.putString("merchandiseId",merchandiseId);
        // Arguments set through setArguments are kept by the framework when the fragment is
        // recreated, which plain constructor parameters would not be.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Caches the context, gives the list a vertical LinearLayoutManager, and fires the ranking
     * request. All view updates happen later, in the callback.
     */
    @Override
    protected void initData() {
        context = getContext();
        rvMarkRank.setLayoutManager(new LinearLayoutManager(context));
        // Falls back to an empty string when no token has been saved, and the request is still
        // sent. A server reply of code 3 is what leads to re-login.
        String token = SPUtils.getString(context, "TOKEN", "");
        // Tagging with this fragment lets the request be cancelled by tag through OkGo. The
        // merchandise id is sent as a form parameter.
        OkGo.<String>post("https://api.example:8021/api/Study/S035")//
                .tag(this)//
                .headers("token", token)//
                .params("merchandiseId", merchandiseId)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed. Anything else falls through
                        // without changing the screen.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取考试成绩排行榜:" + response.body());
                            // Gson maps the JSON body onto ExamRank. Every field read below is
                            // checked for null at the object level before use.
                            ExamRank examRank = new Gson().fromJson(response.body(), ExamRank.class);
                            if (examRank != null) {
                                int code = examRank.getCode();
                                // Code 0 is the path that fills the screen. Codes 3 and anything
                                // else are handled in the else branches further down.
                                if (code == 0) {
                                    ExamRank.DataBean data = examRank.getData();
                                    if (data != null) {
                                        tvNameExamMark.setText(data.getAc_Name());
                                        // Concatenating with an empty string turns the rank into
                                        // text. An int passed straight to setText would be looked
                                        // up as a string resource id instead.
                                        tvCurrentRank.setText(data.getRanking() + "");
                                        tvGrade.setText(data.getScoreSum());
                                        tvUseTime.setText(data.getExamTime());
                                        String ac_photo = data.getAc_Photo();
                                        // The avatar loads only when a photo URL is present and
                                        // the cached context is not null. CircleCrop crops the
                                        // bitmap to a circle before it goes into the ImageView.
                                        if (!TextUtils.isEmpty(ac_photo)) {
                                            if (context != null) {
                                                Glide.with(context).load(ac_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadExamRank);
                                            }
                                        }
                                        List<ExamRank.DataBean.ScoreRankingResultBean> scoreRankingResult = data.getScoreRankingResult();
                                        // A null or empty ranking list leaves the podium and the
                                        // list exactly as the layout defines them.
                                        if (scoreRankingResult != null && scoreRankingResult.size() != 0) {
                                            int size = scoreRankingResult.size();
                                            // The list size decides how many podium slots are
                                            // filled: 1 fills One, 2 fills One and Two, 3 fills
                                            // all three, and a larger size fills all three and
                                            // sends the rest to the RecyclerView. For example, a
                                            // list of 5 puts entries 0 to 2 on the podium and
                                            // entries 3 and 4 in the list.
                                            if (size == 1) {
                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBean = scoreRankingResult.get(0);
                                                // Podium scores get the 分 (points) suffix, while the
                                                // user's own score in the header is shown without
                                                // it.
                                                tvScoreOne.setText(scoreRankingResultBean.getScoreSum() + "分");
                                                tvTimeOne.setText(scoreRankingResultBean.getExamTime());
                                                String ac_photo1 = scoreRankingResultBean.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo1)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadOneExamRank);
                                                    }
                                                }
                                            } else if (size == 2) {
                                                // Two entries: the first goes to slot One and the
                                                // second to slot Two. Slot Three keeps whatever its
                                                // layout shows.
                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanOne = scoreRankingResult.get(0);
                                                tvScoreOne.setText(scoreRankingResultBeanOne.getScoreSum() + "分");
                                                tvTimeOne.setText(scoreRankingResultBeanOne.getExamTime());
                                                String ac_photo1 = scoreRankingResultBeanOne.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo1)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadOneExamRank);
                                                    }
                                                }

                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanTwo = scoreRankingResult.get(1);
                                                tvScoreTwo.setText(scoreRankingResultBeanTwo.getScoreSum() + "分");
                                                tvTimeTwo.setText(scoreRankingResultBeanTwo.getExamTime());
                                                String ac_photo2 = scoreRankingResultBeanTwo.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo2)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadTwoExamRank);
                                                    }
                                                }
                                            } else if (size == 3) {
                                                // Three entries fill slots One, Two and Three in
                                                // list order. The RecyclerView gets no adapter in
                                                // this case.
                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanOne = scoreRankingResult.get(0);
                                                tvScoreOne.setText(scoreRankingResultBeanOne.getScoreSum() + "分");
                                                tvTimeOne.setText(scoreRankingResultBeanOne.getExamTime());
                                                String ac_photo1 = scoreRankingResultBeanOne.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo1)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadOneExamRank);
                                                    }
                                                }

                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanTwo = scoreRankingResult.get(1);
                                                tvScoreTwo.setText(scoreRankingResultBeanTwo.getScoreSum() + "分");
                                                tvTimeTwo.setText(scoreRankingResultBeanTwo.getExamTime());
                                                String ac_photo2 = scoreRankingResultBeanTwo.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo2)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadTwoExamRank);
                                                    }
                                                }

                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanThree = scoreRankingResult.get(2);
                                                tvScoreThree.setText(scoreRankingResultBeanThree.getScoreSum() + "分");
                                                tvTimeThree.setText(scoreRankingResultBeanThree.getExamTime());
                                                String ac_photo3 = scoreRankingResultBeanThree.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo3)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadThreeExamRank);
                                                    }
                                                }
                                            } else {
                                                // Four or more entries: the podium is filled exactly
                                                // as in the three-entry case, and the remainder is
                                                // handed to the list below.
                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanOne = scoreRankingResult.get(0);
                                                tvScoreOne.setText(scoreRankingResultBeanOne.getScoreSum() + "分");
                                                tvTimeOne.setText(scoreRankingResultBeanOne.getExamTime());
                                                String ac_photo1 = scoreRankingResultBeanOne.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo1)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadOneExamRank);
                                                    }
                                                }

                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanTwo = scoreRankingResult.get(1);
                                                tvScoreTwo.setText(scoreRankingResultBeanTwo.getScoreSum() + "分");
                                                tvTimeTwo.setText(scoreRankingResultBeanTwo.getExamTime());
                                                String ac_photo2 = scoreRankingResultBeanTwo.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo2)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadTwoExamRank);
                                                    }
                                                }

                                                ExamRank.DataBean.ScoreRankingResultBean scoreRankingResultBeanThree = scoreRankingResult.get(2);
                                                tvScoreThree.setText(scoreRankingResultBeanThree.getScoreSum() + "分");
                                                tvTimeThree.setText(scoreRankingResultBeanThree.getExamTime());
                                                String ac_photo3 = scoreRankingResultBeanThree.getAc_Photo();
                                                if (!TextUtils.isEmpty(ac_photo3)) {
                                                    if (context != null) {
                                                        Glide.with(context).load(ac_photo3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadThreeExamRank);
                                                    }
                                                }
                                                // Copies indices 3 through size-1 into a new list,
                                                // so the adapter's first row is the fourth-ranked
                                                // entry. For example, a size of 7 gives 4 rows.
                                                List<ExamRank.DataBean.ScoreRankingResultBean> resultBeanList = new ArrayList<>();
                                                for (int i = 3; i < scoreRankingResult.size(); i++) {
                                                    resultBeanList.add(scoreRankingResult.get(i));
                                                }
                                                // A new adapter is built on each successful reply.
                                                // It takes getContext() at that moment rather than
                                                // the cached context field.
                                                ExamScoreRankRvAdapter adapter = new ExamScoreRankRvAdapter(resultBeanList, getContext());
                                                rvMarkRank.setAdapter(adapter);
                                            }
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 passes the server message to the re-login helper
                                    // instead of filling the screen.
                                    ReLoginUtils.needReLogin(context, examRank.getMessage());
                                } else {
                                    // Any other non-zero code shows the server message as a long
                                    // toast and leaves the views unchanged.
                                    ToastUtils.showLong(examRank.getMessage());
                                }
                            }
                        }
                    }

                    // Network and HTTP failures are only logged after the superclass handling. The
                    // views keep whatever they showed before.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取考试成绩排行榜onError:" + response.body());
                    }
                });
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
