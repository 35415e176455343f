/*
 * Drives the course home tab: it builds a list whose header holds a banner and two shortcut rows,
 * loads banner ads and course tags from the server once, and opens other screens on taps. The
 * login token is re-read from preferences on every resume. When the token is empty the user is
 * sent to log in, and the click handlers repeat that check along with a fast-click guard. Each
 * resume and each pause writes a page-visit row (enter or leave) into the local PageTable
 * database, and the leave row carries the time spent since resume. Requests are tagged with the
 * fragment and cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BannerResult;
import com.mimevia.pttlearn.bean.CourseResult;
import com.mimevia.pttlearn.bean.MsgCenter;
import com.mimevia.pttlearn.bean.NewCourseList;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.CourseClassifyActivity;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;
import com.mimevia.pttlearn.ui.activity.NewCourseActivity;
import com.mimevia.pttlearn.ui.activity.SearchAllActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.CourseFragmentRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so the two header rows wired in initHead share the switch in
 * onClick.
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Wall-clock time of the last resume that was logged; onPause subtracts it to get the visit
     * length, so it only has meaning after a resume that found a token.
     */
    private long inTimeMills;

    /**
     * True from initData until the first resume that has a token, which is the only time getBanner
     * and getCourseTag run; a resume without a token leaves it true, so loading waits for a later
     * resume.
     */
    private boolean isFirstIn;
    private int count;

    /**
     * Copy of the TOKEN preference, refreshed only in onResume; the click handlers and requests
     * read this copy, so a login done elsewhere takes effect here on the next resume.
     */
    private String token;

    private Context context;
    RecyclerView rvCourse;

    /**
     * Banner image addresses taken from the banner response, in the same order as the adPics list
     * the banner click listener indexes.
     */
    private List<String> bannerImgs;
    private List<CourseResult.DataBean> courseList;
    private CourseFragmentRvAdapter courseRvAdapter;
    Banner bannerHomePage;

    public CourseFragment() {

    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; only the search box and message icon are wired here, and the
        // list itself is set up later in initData.
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        rvCourse = (RecyclerView) view.findViewById(R.id.rv_course);
        TextView tvSearch = (TextView) view.findViewById(R.id.tv_search_course);
        ImageView ivMsg = (ImageView) view.findViewById(R.id.iv_watch_msg_course);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast-click guard first, then the login check, so a double tap cannot open the
                // search page twice.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    // Sends the user to log in with a "please log in first" message instead of
                    // opening search.
                    ReLoginUtils.needReLogin(getContext(),"请先登录");
                    return;
                }
                startActivity(new Intent(context, SearchAllActivity.class));
            }
        });

        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    ReLoginUtils.needReLogin(getContext(),"请先登录");
                    return;
                }
                startActivity(new Intent(getContext(), MsgCenterActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // Arms the one-time load that onResume performs.
        isFirstIn = true;
        context = getContext();
        bannerImgs = new ArrayList<>();
        rvCourse.setLayoutManager(new LinearLayoutManager(context));
        courseList = new ArrayList<>();
        // Starts with no data; getCourseTag supplies the rows later through setNewData.
        courseRvAdapter = new CourseFragmentRvAdapter(null);
        rvCourse.setAdapter(courseRvAdapter);

        // Must come after the adapter is created because the header is added to that adapter.
        initHead();


        courseRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here the login check comes before the fast-click guard, so a logged-out tap
                // always prompts for login.
                if (TextUtils.isEmpty(token)) {
                    ReLoginUtils.needReLogin(getContext(),"请先登录");
                    return;
                }
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // Rows are NewCourseList tag beans; the chosen tag's id and name are passed to the
                // VIP course list with needPercent set to false.
                NewCourseList.DataBean bean = (NewCourseList.DataBean) adapter.getItem(position);
                if (bean != null) {

                    startActivity(new Intent(CourseFragment.this.getContext(), VipZoneCourseListActivity.class)
                            .putExtra("tagId", bean.getTagId())
                            .putExtra("tagName", bean.getTagName())
                            .putExtra("needPercent", false)
                    );
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login done on another screen is picked up on return.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // Without a token nothing is logged or loaded; because token stays empty, onPause then
        // skips its record too, which keeps enter and leave rows paired.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(),"请先登录");
            return;
        }
        // Start of this visit, used by onPause to compute the duration.
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程首页");
        pageTable.setPageId("2");
        pageTable.setIdentification("course");
        pageTable.setClassName("CourseFragment");
        // MyApplication.pageIndex is a shared counter; reading it and then incrementing gives each
        // enter or leave row its own sequence number.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division gives whole seconds, e.g. 12345 ms becomes "12".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        // An enter row has no duration yet.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Banner and tags load only once per fragment instance; later resumes only log the visit.
        if (isFirstIn) {
            getBanner();

            getCourseTag();
            isFirstIn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the early return in onResume, so no leave row is written for a visit that logged
        // no entry.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程首页");
        pageTable.setPageId("2");
        pageTable.setIdentification("course");
        pageTable.setClassName("CourseFragment");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Milliseconds since the matching onResume, e.g. resume at 10000 and pause at 12500 gives
        // 2500, which is passed to ArithUtil.div with 1000.0 and 3 for the second field.
        long dTime = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(dTime, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }


    private void getMsg() {
        OkGo.<String>post("https://api.course-app.example:8021/api/Study/S048")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            LogUtils.d("消息中心:" + response.body());

                            Gson gson = new Gson();
                            MsgCenter msgCenter = gson.fromJson(response.body(), MsgCenter.class);
                            if (msgCenter == null) {
                                return;
                            }
                            int code = msgCenter.getCode();
                            if (code == 0) {
                                List<MsgCenter.DataBean> data = msgCenter.getData();
                                if (data == null || data.size() == 0) {
                                    return;
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    String messageCount = data.get(i).getMessageCount();
                                    if (TextUtils.isEmpty(messageCount)) {
                                        continue;
                                    }
                                    int count = Integer.parseInt(messageCount);
                                }
                            } else if (code == 3) {
                                LogUtils.d("获取课程页也消息:" + msgCenter.getMessage());
                            } else {
                                ToastUtils.showLong(msgCenter.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("消息中心onError:" + response.body());
                    }
                });
    }

    private void initHead() {
        // Inflated against the RecyclerView's parent so the header gets layout params from it, but
        // not attached; after addHeaderView the adapter places it above the rows.
        View headView = getLayoutInflater().inflate(R.layout.view_course_head, (ViewGroup) rvCourse.getParent(), false);
        bannerHomePage = headView.findViewById(R.id.banner_home_page);
        LinearLayout lltNewCourse = headView.findViewById(R.id.llt_new_course);
        LinearLayout lltCourseType = headView.findViewById(R.id.llt_course_type);
        // Both rows use this fragment's onClick, which tells them apart by view id.
        lltNewCourse.setOnClickListener(this);
        lltCourseType.setOnClickListener(this);
        courseRvAdapter.addHeaderView(headView);
    }

    /**
     * Posts with the token header. On code 0 with data it replaces the list rows, on code 3 it
     * only logs the message, and for any other code it shows the server message as a toast.
     */
    private void getCourseTag() {
        OkGo.<String>post("https://api.course-app.example:8021/api/Member/MenuCourseTop")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程标签成功:" + response.body());

                            Gson gson = new Gson();
                            // This local courseList shadows the field of the same name.
                            NewCourseList courseList = gson.fromJson(response.body(), NewCourseList.class);
                            if (courseList == null) {
                                return;
                            }
                            int code = courseList.getCode();
                            if (code == 0) {
                                List<NewCourseList.DataBean> data = courseList.getData();
                                // A null list leaves the current rows as they are, while an empty
                                // list still replaces them.
                                if (data == null) {
                                    return;
                                }

                                courseRvAdapter.setNewData(data);
                            } else if (code == 3) {
                                LogUtils.d("获取课程标签:" + courseList.getMessage());
                            } else {
                                ToastUtils.showLong(courseList.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程标签onError:" + response.body());
                    }
                });
    }



    /**
     * Sends the app version name as VersionNumber along with the token. On code 0 the ad pictures
     * become the header banner, on code 3 the message is only logged, and otherwise it is shown as
     * a toast.
     */
    private void getBanner() {

        String appVersionName = AppUtils.getAppVersionName();
        LogUtils.d("appVersionName:" + appVersionName);
        OkGo.<String>post("https://api.course-app.example:8021/api/Study/S002")
                .tag(this)
                .headers("token", token)
                .params("VersionNumber", appVersionName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取轮播图和课程:" + response.body());

                            Gson gson = new Gson();
                            BannerResult bannerResult = gson.fromJson(response.body(), BannerResult.class);
                            if (bannerResult == null) {
                                return;
                            }
                            int code = bannerResult.getCode();
                            if (code == 0) {
                                BannerResult.DataBean data = bannerResult.getData();
                                if (data == null) {
                                    return;
                                }
                                List<BannerResult.DataBean.AdPicsBean> adPics = data.getAdPics();
                                data.getPublicCourses();

                                // With no ad pictures the banner gets neither an adapter nor a
                                // click listener.
                                if (adPics != null && adPics.size() > 0) {
                                    for (int i = 0; i < adPics.size(); i++) {
                                        // Appends rather than replaces; getBanner runs once per
                                        // fragment instance, so the list is filled once.
                                        bannerImgs.add(adPics.get(i).getShp_File());
                                    }
                                    // addBannerLifecycleObserver ties the banner to this
                                    // fragment's lifecycle; the indicator is built with the
                                    // application context.
                                    bannerHomePage.setAdapter(new ImageAdapter(bannerImgs, getContext()))
                                            .addBannerLifecycleObserver(CourseFragment.this)
                                            .setIndicator(new CircleIndicator(MyApplication.getContext()));

                                    bannerHomePage.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {

                                            if (BtnFastClickUtils.isFastClick()) {
                                                return;
                                            }
                                            if (TextUtils.isEmpty(token)) {
                                                ReLoginUtils.needReLogin(getContext(),"请先登录");
                                                return;
                                            }

                                            // position indexes adPics directly, which lines up
                                            // because bannerImgs was built from adPics in the same
                                            // order.
                                            BannerResult.DataBean.AdPicsBean adPicsBean = adPics.get(position);
                                            // Obj_Type picks the destination; values not handled
                                            // below, such as 3, make the tap do nothing.
                                            int obj_type = adPicsBean.getObj_Type();

                                            //课程
                                            if (obj_type == 1) {

                                                int merchandiseId = adPicsBean.getObj_ID();
                                                startActivity(new Intent(getContext(), WatchVideoNewActivity.class)
                                                        .putExtra("merchandiseId", merchandiseId)
                                                );
                                            }
                                            //h5(跳转到h5的webView)
                                            else if (obj_type == 2) {

                                                // For type 2, Shp_Intro holds the page address shown
                                                // in the web view.
                                                String url = adPicsBean.getShp_Intro();
                                                startActivity(new Intent(getContext(), WatchWebActivity.class)
                                                        .putExtra("introUrl", url)
                                                );
                                            }//邀请页
                                            else if (obj_type == 4) {

                                                startActivity(new Intent(getContext(), InviteGiftActivity.class));

                                            }//专题
                                            else if (obj_type == 5) {

                                                // The tag id is sent as a string, e.g. 42 becomes
                                                // "42".
                                                startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class)
                                                        .putExtra("tagId", adPicsBean.getTagId() + "")
                                                );

                                            }//论坛
                                            else if (obj_type == 6) {
                                                startActivity(new Intent(getContext(), ForumActivity.class));
                                            }//积分商城
                                            else if (obj_type == 7) {
                                                // Type 7 uses Shp_Intro when present and otherwise
                                                // falls back to the fixed shop login address.
                                                String shopUrl = adPicsBean.getShp_Intro();
                                                if (TextUtils.isEmpty(shopUrl)) {
                                                    shopUrl = "https://api.course-app.example/H5/PttOrderNewH5/#/accessLogin";
                                                }
                                                startActivity(new Intent(getContext(), IntegralShopActivity.class)
                                                        .putExtra("url", shopUrl)
                                                );
                                            }

                                        }
                                    });
                                }

                            } else if (code == 3) {
                                LogUtils.d("获取课程页的轮播:" + bannerResult.getMessage());
                            } else {
                                ToastUtils.showLong(bannerResult.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程页轮播图onError:" + response.body());
                    }
                });
    }




    /**
     * Handles the two header rows registered in initHead; other ids fall through to the empty
     * default.
     */
    @Override
    public void onClick(View v) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(),"请先登录");
            return;
        }
        switch (v.getId()) {
            case R.id.llt_course_type:
                startActivity(new Intent(getContext(), CourseClassifyActivity.class));
                break;
            case R.id.llt_new_course:
                startActivity(new Intent(getContext(), NewCourseActivity.class));
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment so that no callback touches the
        // views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
