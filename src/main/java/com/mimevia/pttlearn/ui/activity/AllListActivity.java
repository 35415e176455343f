/*
 * Shows three short ranked lists of popular items, each linking to its own full-list screen.
 * onCreate binds the views and then calls getHotList, which fetches every category in one request.
 * Each category in the response is matched to a group of rows by its label, and at most its first
 * three names are shown. The back button and the three "watch all" rows all go through
 * onViewClicked, which ignores taps that BtnFastClickUtils reports as too fast. Requests are
 * tagged with the activity, so onDestroy can cancel any that are still pending.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.mimevia.pttlearn.bean.HomePageList;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class AllListActivity extends BaseActivity {

    /**
     * Nine rows, three per category, holding the first, second and third ranked names.
     */
    @BindView(R.id.tv_hot_course_one)
    TextView tvHotCourseOne;
    @BindView(R.id.tv_hot_course_two)
    TextView tvHotCourseTwo;
    @BindView(R.id.tv_hot_course_three)
    TextView tvHotCourseThree;
    @BindView(R.id.tv_hot_information_one)
    TextView tvHotInformationOne;
    @BindView(R.id.tv_hot_information_two)
    TextView tvHotInformationTwo;
    @BindView(R.id.tv_hot_information_three)
    TextView tvHotInformationThree;
    @BindView(R.id.tv_hot_baike_one)
    TextView tvHotBaikeOne;
    @BindView(R.id.tv_hot_baike_two)
    TextView tvHotBaikeTwo;
    @BindView(R.id.tv_hot_baike_three)
    TextView tvHotBaikeThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list);
        // Binding must come before getHotList, because the response callback writes into these
        // text views.
        ButterKnife.bind(this);
        initImmersionBar();
        getHotList();
    }

    /**
     * Sends the stored token, or an empty string if none is saved, and fills the rows from the
     * reply. It runs once per creation, so the rows are not refreshed when the user returns to
     * this screen.
     */
    private void getHotList() {
        String token = SPUtils.getString(this,"TOKEN","");
        OkGo.<String>get("https://api.learning.example:8021/api/Study/GetAllPopularList")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed. Any other response, or a null
                        // parse result, leaves the rows as the layout defines them.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取首页榜单的数据:"+response.body());
                            HomePageList homePageList = new Gson().fromJson(response.body(),HomePageList.class);
                            if (homePageList!=null) {
                                int code = homePageList.getCode();
                                // A code of 0 means success. Any other code shows the server's
                                // message in a long toast and changes no rows.
                                if (code==0) {
                                    List<HomePageList.DataBean> list = homePageList.getData();
                                    if (list!=null) {
                                        // Each entry in data is one category. An entry whose label
                                        // matches none of the three literals is skipped, and a
                                        // later entry with the same label overwrites the rows an
                                        // earlier one set.
                                        for (int i=0;i<list.size();i++) {
                                            HomePageList.DataBean dataBean = list.get(i);
                                            String category = dataBean.getCategory();
                                            List<HomePageList.DataBean.PopularInfoListBean> popularInfoList = dataBean.getPopularInfoList();
                                            if ("热门课程".equals(category)) {
                                                if (popularInfoList!=null) {
                                                    // The list size decides how many rows are filled.
                                                    // With names A and B, the rows read "1  A" and "2
                                                    // B", and row three keeps its layout text. With five
                                                    // names, only the first three appear. An empty list
                                                    // sets nothing.
                                                    if (popularInfoList.size()==1) {
                                                        tvHotCourseOne.setText("1  "+popularInfoList.get(0).getName());
                                                    } else if (popularInfoList.size()==2){
                                                        tvHotCourseOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotCourseTwo.setText("2  "+popularInfoList.get(1).getName());
                                                    } else if (popularInfoList.size()>=3) {
                                                        tvHotCourseOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotCourseTwo.setText("2  "+popularInfoList.get(1).getName());
                                                        tvHotCourseThree.setText("3  "+popularInfoList.get(2).getName());
                                                    }
                                                }
                                            } else if ("热门资讯".equals(category)) {
                                                // Same fill rule as the course rows, applied to this
                                                // category's three rows.
                                                if (popularInfoList!=null) {
                                                    if (popularInfoList.size()==1) {
                                                        tvHotInformationOne.setText("1  "+popularInfoList.get(0).getName());
                                                    } else if (popularInfoList.size()==2){
                                                        tvHotInformationOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotInformationTwo.setText("2  "+popularInfoList.get(1).getName());
                                                    } else if (popularInfoList.size()>=3) {
                                                        tvHotInformationOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotInformationTwo.setText("2  "+popularInfoList.get(1).getName());
                                                        tvHotInformationThree.setText("3  "+popularInfoList.get(2).getName());
                                                    }
                                                }
                                            } else if ("热门百科".equals(category)) {
                                                // Same fill rule again, for the third category's
                                                // rows.
                                                if (popularInfoList!=null) {
                                                    if (popularInfoList.size()==1) {
                                                        tvHotBaikeOne.setText("1  "+popularInfoList.get(0).getName());
                                                    } else if (popularInfoList.size()==2){
                                                        tvHotBaikeOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotBaikeTwo.setText("2  "+popularInfoList.get(1).getName());
                                                    } else if (popularInfoList.size()>=3) {
                                                        tvHotBaikeOne.setText("1  "+popularInfoList.get(0).getName());
                                                        tvHotBaikeTwo.setText("2  "+popularInfoList.get(1).getName());
                                                        tvHotBaikeThree.setText("3  "+popularInfoList.get(2).getName());
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    ToastUtils.showLong(homePageList.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged; the rows stay unchanged and the user
                        // sees no message.
                        LogUtils.d("获取首页榜单的数据onError:"+response.body());
                    }
                });
    }

    /**
     * One handler serves all four views and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_back_all_list, R.id.llt_watch_all_hot_course, R.id.llt_watch_all_hot_information, R.id.llt_watch_all_hot_baike})
    public void onViewClicked(View view) {
        // Rapid repeat taps, as judged by BtnFastClickUtils, are dropped before any navigation.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.iv_back_all_list:
                finish();
                break;
            case R.id.llt_watch_all_hot_course:
                // Each "watch all" row opens its category's full list. This activity is not
                // finished, so back returns here.
                startActivity(new Intent(AllListActivity.this,TopTenActivity.class));
                break;
            case R.id.llt_watch_all_hot_information:
                startActivity(new Intent(AllListActivity.this,HotInfomationActivity.class));
                break;
            case R.id.llt_watch_all_hot_baike:
                startActivity(new Intent(AllListActivity.this,HotBaikeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so no late callback writes to the
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
