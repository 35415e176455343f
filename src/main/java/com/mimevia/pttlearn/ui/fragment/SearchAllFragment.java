/*
 * Runs a combined search and shows three result groups, courses, baikes and zixuns, each in its
 * own section with a list and a see-more link. The fragment registers with EventBus when its view
 * is created. A posted SearchParam cancels any pending request and calls search, which posts the
 * parameters as JSON with the token read in initData. The reply fills each section, hides the
 * empty ones and shows a no-data label only when all three are empty. Item taps open a video or
 * article screen, and see-more taps post a ChangeSearchTab event carrying a tab index.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ChangeSearchTab;
import com.mimevia.pttlearn.bean.SearchAll;
import com.mimevia.pttlearn.bean.SearchParam;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.SearchAllBaikeRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchAllCourseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SearchAllInformationRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合搜索
 */
public class SearchAllFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each group has a matching list, see-more label and wrapping layout. The layout toggles the
     * whole section, while the label toggles only the see-more link.
     */
    private MyRecyclerView rvCourseSearchAll, rvBaikeSearchAll, rvInformationSearchAll;
    private TextView tvWatchMoreCourseSearch, tvWatchMoreBaikeSearch, tvWatchMoreInformationSearch, tvNoData;
    private LinearLayout lltCourseSearchAll, lltBaikeSearchAll, lltInformationSearchAll;
    /**
     * Read once in initData and reused by every search, so a token stored later is not sent until
     * initData runs again.
     */
    private String token;
    /**
     * Each successful search builds new adapter instances instead of updating these ones.
     */
    private SearchAllCourseRvAdapter courseRvAdapter;
    private SearchAllBaikeRvAdapter baikeRvAdapter;
    private SearchAllInformationRvAdapter informationRvAdapter;
    /**
     * Only the course list is kept in a field; the baike and zixun lists stay local to the
     * callback.
     */
    private List<SearchAll.DataBean.CoursesBean> courses;

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here lets onEvent receive a SearchParam as soon as the view exists.
        // onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        rvCourseSearchAll = view.findViewById(R.id.rv_course_search_all);
        lltCourseSearchAll = view.findViewById(R.id.llt_course_search_all);
        tvWatchMoreCourseSearch = view.findViewById(R.id.tv_watch_more_course_search);
        tvWatchMoreBaikeSearch = view.findViewById(R.id.tv_watch_more_baike_search);
        tvWatchMoreInformationSearch = view.findViewById(R.id.tv_watch_more_information_search);
        rvBaikeSearchAll = view.findViewById(R.id.rv_baike_search_all);
        lltBaikeSearchAll = view.findViewById(R.id.llt_baike_search_all);
        rvInformationSearchAll = view.findViewById(R.id.rv_information_search_all);
        lltInformationSearchAll = view.findViewById(R.id.llt_information_search_all);
        tvNoData = view.findViewById(R.id.tv_no_search_data);
        // The see-more views are looked up again by id instead of through the fields. All three
        // clicks are routed to onClick.
        view.findViewById(R.id.tv_watch_more_course_search).setOnClickListener(this);
        view.findViewById(R.id.tv_watch_more_baike_search).setOnClickListener(this);
        view.findViewById(R.id.tv_watch_more_information_search).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        rvCourseSearchAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseSearchAll.setHasFixedSize(true);
        // With nested scrolling disabled, scroll gestures in each list go to the enclosing
        // scrolling view rather than being shared with it.
        rvCourseSearchAll.setNestedScrollingEnabled(false);

        rvBaikeSearchAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaikeSearchAll.setHasFixedSize(true);
        rvBaikeSearchAll.setNestedScrollingEnabled(false);

        rvInformationSearchAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInformationSearchAll.setHasFixedSize(true);
        rvInformationSearchAll.setNestedScrollingEnabled(false);
        token = SPUtils.getString(getContext(), "TOKEN", "");
    }

    private void search(SearchParam searchParam) {
        // The whole SearchParam becomes the JSON body, and its keyword is also handed to each
        // adapter.
        String json = new Gson().toJson(searchParam);
        LogUtils.d("综合搜索参数:" + json);
        OkGo.<String>post("https://api.learn.example:8021/api/Study/Search")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("综合搜索:" + response.body());
                            SearchAll searchAll = new Gson().fromJson(response.body(), SearchAll.class);
                            if (searchAll != null) {
                                int code = searchAll.getCode();
                                // Code 0 carries results. Code 3 hands the message to
                                // ReLoginUtils, and any other code shows it as a long toast.
                                switch (code) {
                                    case 0:
                                        SearchAll.DataBean data = searchAll.getData();
                                        // When data is null, nothing on screen changes, so the
                                        // previous search's sections stay visible.
                                        if (data != null) {
                                            //课程列表
                                            courses = data.getCourses();
                                            // The three sizes are read up front in each section
                                            // because the no-data check at the end needs all of
                                            // them.
                                            int coursesSize = courses.size();
                                            if (coursesSize > 0) {
                                                // The see-more link appears only from three results
                                                // up. With 2 courses it is hidden, and with 3 or
                                                // more it is shown.
                                                if (coursesSize < 3) {
                                                    tvWatchMoreCourseSearch.setVisibility(View.GONE);
                                                } else {
                                                    tvWatchMoreCourseSearch.setVisibility(View.VISIBLE);

                                                }
                                                LogUtils.d("综合搜索课程数量:" + coursesSize);
                                                lltCourseSearchAll.setVisibility(View.VISIBLE);
                                                // A new adapter and click listener replace the ones
                                                // from the previous search on every load.
                                                courseRvAdapter = new SearchAllCourseRvAdapter(courses, searchParam.getKeyword(), getContext());
                                                rvCourseSearchAll.setAdapter(courseRvAdapter);
                                                courseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        SearchAll.DataBean.CoursesBean coursesBean = (SearchAll.DataBean.CoursesBean) adapter.getItem(position);
                                                        Intent intent = new Intent(getContext(), WatchVideoNewActivity.class);
                                                        // merchandiseId comes as a string and must parse as
                                                        // a decimal int, otherwise parseInt throws
                                                        // NumberFormatException.
                                                        intent.putExtra("merchandiseId", Integer.parseInt(coursesBean.getMerchandiseId()));
                                                        intent.putExtra("logo", coursesBean.getMerchandiseLogo());
                                                        intent.putExtra("name", coursesBean.getMerchandiseName());
                                                        startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                // An empty group hides its whole wrapping layout,
                                                // including the list and the see-more link inside
                                                // it.
                                                lltCourseSearchAll.setVisibility(View.GONE);
                                            }
                                            //百科列表
                                            List<SearchAll.DataBean.BaikesBean> baikes = data.getBaikes();
                                            int baikeSize = baikes.size();
                                            if (baikeSize > 0) {
                                                // Same threshold as courses: 1 or 2 baikes hide the
                                                // link, and 3 or more show it.
                                                if (baikeSize < 3) {
                                                    tvWatchMoreBaikeSearch.setVisibility(View.GONE);
                                                } else {
                                                    tvWatchMoreBaikeSearch.setVisibility(View.VISIBLE);
                                                }
                                                LogUtils.d("综合搜索百科数量:" + baikeSize);
                                                lltBaikeSearchAll.setVisibility(View.VISIBLE);
                                                baikeRvAdapter = new SearchAllBaikeRvAdapter(baikes, searchParam.getKeyword());
                                                rvBaikeSearchAll.setAdapter(baikeRvAdapter);
                                                baikeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        SearchAll.DataBean.BaikesBean baikesBean = (SearchAll.DataBean.BaikesBean) adapter.getItem(position);
                                                        // Baike items open WatchAticleActivity with the
                                                        // item's essay id under the articleId extra.
                                                        startActivity(new Intent(getContext(), WatchAticleActivity.class).putExtra("articleId", baikesBean.getEssayId()));
                                                    }
                                                });
                                            } else {
                                                lltBaikeSearchAll.setVisibility(View.GONE);
                                            }

                                            List<SearchAll.DataBean.ZixunsBean> zixuns = data.getZixuns();
                                            int zixunSize = zixuns.size();
                                            if (zixunSize > 0) {
                                                // Same threshold again: fewer than three zixuns hide
                                                // the link.
                                                if (zixunSize < 3) {
                                                    tvWatchMoreInformationSearch.setVisibility(View.GONE);
                                                } else {
                                                    tvWatchMoreInformationSearch.setVisibility(View.VISIBLE);
                                                }
                                                lltInformationSearchAll.setVisibility(View.VISIBLE);
                                                informationRvAdapter = new SearchAllInformationRvAdapter(zixuns, searchParam.getKeyword());
                                                rvInformationSearchAll.setAdapter(informationRvAdapter);
                                                informationRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        SearchAll.DataBean.ZixunsBean zixunsBean = (SearchAll.DataBean.ZixunsBean) adapter.getItem(position);
                                                        // Zixun items open the same article screen as
                                                        // baikes, keyed the same way by essay id.
                                                        startActivity(new Intent(getContext(), WatchAticleActivity.class).putExtra("articleId", zixunsBean.getEssayId()));
                                                    }
                                                });
                                            } else {
                                                lltInformationSearchAll.setVisibility(View.GONE);
                                            }

                                            // For example, 0 courses, 0 baikes and 2 zixuns keep
                                            // the label hidden. Only all three at zero shows it.
                                            if (coursesSize == 0 && baikeSize == 0 && zixunSize == 0) {
                                                tvNoData.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoData.setVisibility(View.GONE);
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Code 3 is passed to ReLoginUtils together with the
                                        // server's message.
                                        ReLoginUtils.needReLogin(getContext(), searchAll.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(searchAll.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so the sections keep whatever the last
                        // successful search put there.
                        LogUtils.d("综合搜索onError:" + response.body());
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so this handler may start the request
     * and touch views whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchParam searchParam) {
        // A null event is ignored, and any request already in flight is left running.
        if (searchParam != null) {
            // A late answer for the previous keyword must not replace this search's results.
            OkGo.getInstance().cancelTag(this);
            search(searchParam);
        }
    }

    @Override
    public void onClick(View v) {
        // BtnFastClickUtils decides whether a tap came too soon after the last one; such taps post
        // nothing.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        // The index posted is 1 for courses, 2 for baikes and 3 for zixuns. Whoever receives
        // ChangeSearchTab maps these numbers to tabs.
        switch (v.getId()) {
            case R.id.tv_watch_more_baike_search:
                ChangeSearchTab baikeTab = new ChangeSearchTab();
                baikeTab.setIndex(2);
                EventBus.getDefault().post(baikeTab);
                break;
            case R.id.tv_watch_more_course_search:
                ChangeSearchTab courseTab = new ChangeSearchTab();
                courseTab.setIndex(1);
                EventBus.getDefault().post(courseTab);
                break;
            case R.id.tv_watch_more_information_search:
                ChangeSearchTab informationTab = new ChangeSearchTab();
                informationTab.setIndex(3);
                EventBus.getDefault().post(informationTab);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in _onCreateView. cancelTag then stops any search
        // still running under this fragment's tag.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }
}
