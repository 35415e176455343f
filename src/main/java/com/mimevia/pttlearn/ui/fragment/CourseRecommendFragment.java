/*
 * Shows the courses recommended for one course, identified by a merchandiseId passed in through
 * newInstance. initData reads that id and the stored token and posts them once. The reply then
 * either shows the empty-state text or fills the list with a new adapter. Tapping a row opens the
 * video page for the chosen course, and a code 3 reply sends the user to log in with the server's
 * message. Requests are tagged with the fragment and cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewCourseRecommend;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.CourseRecommendRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class CourseRecommendFragment extends BaseFragment {

    private RecyclerView rvKnowlege;
    private TextView tvNoDataKnowlege;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowlege, container, false);
        rvKnowlege = (RecyclerView) view.findViewById(R.id.rv_knowlege);
        tvNoDataKnowlege = (TextView) view.findViewById(R.id.tv_no_data_knowlege);
        return view;
    }

    /**
     * Factory that stores the course id in the arguments; initData reads it back from there, so
     * the fragment is meant to be created through this method.
     */
    public static CourseRecommendFragment newInstance(int merchandiseId){
        CourseRecommendFragment courseRecommendFragment = new CourseRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId",merchandiseId);
        courseRecommendFragment.setArguments(bundle);
        return courseRecommendFragment;
    }

    @Override
    protected void initData() {
        rvKnowlege.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bundle.getInt returns 0 when the key is absent.
        int merchandiseId = getArguments().getInt("merchandiseId");

        // Read from preferences each time initData runs; unlike the course tab, no login check is
        // made before the request goes out.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post("https://api.course-app.example:8021/api/Study/NewCourseCommend")
                .tag(this)
                .headers("token",token)
                .params("merchandiseId",merchandiseId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            LogUtils.d("获取课程推荐成功");

                            Gson gson = new Gson();
                            NewCourseRecommend courseRecommend = gson.fromJson(response.body(), NewCourseRecommend.class);
                            if (courseRecommend==null){
                                return;
                            }
                            int code = courseRecommend.getCode();
                            if (code==0) {
                                NewCourseRecommend.DataBean data = courseRecommend.getData();
                                if (data == null) {
                                    return;
                                }
                                List<NewCourseRecommend.DataBean.CoursereCommendBean> courseRecommendList = data.getCoursereCommend();
                                // A null or empty list shows the no-data text and hides the list.
                                if (courseRecommendList==null || courseRecommendList.size()==0){
                                    if (tvNoDataKnowlege != null) {
                                        tvNoDataKnowlege.setVisibility(View.VISIBLE);
                                    }
                                    rvKnowlege.setVisibility(View.GONE);
                                    return;
                                }
                                rvKnowlege.setVisibility(View.VISIBLE);
                                tvNoDataKnowlege.setVisibility(View.GONE);
                                // A fresh adapter is built for each successful response, carrying
                                // its own click listener.
                                CourseRecommendRvAdapter courseRecommendRvAdapter = new CourseRecommendRvAdapter(courseRecommendList,getContext());
                                rvKnowlege.setAdapter(courseRecommendRvAdapter);
                                courseRecommendRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (BtnFastClickUtils.isFastClick()) {
                                            return;
                                        }
                                        NewCourseRecommend.DataBean.CoursereCommendBean bean = (NewCourseRecommend.DataBean.CoursereCommendBean) adapter.getItem(position);

                                        // Asks AppManager to finish the WatchVideoNewActivity
                                        // class before starting a new one for the chosen course,
                                        // passing its id, logo and name.
                                        AppManager.getAppManager().finishActivity(WatchVideoNewActivity.class);
                                        startActivity(new Intent(getContext(), WatchVideoNewActivity.class)
                                                .putExtra("merchandiseId", bean.getId())
                                                .putExtra("logo", bean.getLogo())
                                                .putExtra("name", bean.getName())
                                        );
                                    }
                                });

                            }else if (code==3){
                                // Here code 3 triggers re-login with the server message, whereas
                                // the course tab only logs it.
                                ReLoginUtils.needReLogin(getContext(),courseRecommend.getMessage());
                            }else {
                                ToastUtils.showLong(courseRecommend.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程推荐onError:"+response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's tagged requests so the callback cannot update views after
        // destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
