/*
 * Runs the practice-video screen. On creation it writes a page-entry row to the local PageTable
 * store. If a saved token exists, it then sets up the list and sends two tagged POST requests: one
 * for banner images and one for video tag groups. The banner callback fills bannerImgs and routes
 * each banner tap by the item's type. The tag callback hands the groups to the list adapter, whose
 * "watch more" button opens a course list. onDestroy writes a matching leave row from the stored
 * entry time and then cancels any requests still tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mimevia.pttlearn.bean.VipZoneExerciseVideo;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.ui.adapter.VipZoneExerciseVideoRvAdapter;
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
import java.util.Collections;
import java.util.List;

public class ExerciseVideoActivity extends BaseActivity {
    /**
     * Bound in onCreate and also one of the click targets routed to onViewClicked.
     */
    @BindView(R.id.tv_search_exercise_video)
    TextView tvSearchExerciseVideo;
    @BindView(R.id.rv_exercise_video)
    RecyclerView rvExerciseVideo;
    @BindView(R.id.banner_exercise_video)
    Banner bannerExerciseVideo;
    /**
     * Read in initData and sent as the token header on both requests; if it is empty, setup stops
     * and the user is asked to log in.
     */
    private String token;
    /**
     * Created empty in initData and filled only when the tag request returns code 0 with a
     * non-empty list.
     */
    private VipZoneExerciseVideoRvAdapter exerciseVideoRvAdapter;
    /**
     * Image paths given to ImageAdapter in the same order as the non-null adPics, so a banner
     * position indexes both lists.
     */
    private List<String> bannerImgs;
    /**
     * Entry time in ms; onDestroy reuses it for lifeId and for the length of the stay.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_video);
        // Binding must come before initData, which touches the RecyclerView and Banner fields.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // Stored rows use whole seconds from integer division, so an entry at 90,999 ms is logged
        // as 90.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("实操视频");
        pageTable.setPageId("26");
        pageTable.setIdentification("practiceVideo");
        pageTable.setClassName("ExerciseVideoActivity");
        // pageIndex is an app-wide counter that is read and then incremented, so each logged row
        // gets the next number and the leave row in onDestroy takes a later one.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        // Zero on entry; only the leave row records how long the page was open.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // lifeId pairs the account with the entry second; the leave record uses the same entry
        // second, so the two records of one visit match.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        // The entry row is written before the token check, so it is logged even when login is
        // required.
        pageTableDao.insert(pageTable);

        token = SPUtils.getString(this, "TOKEN", "");
        // With no token, the adapter is never created and no request is sent; onDestroy still
        // writes the leave row and cancels by tag.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        bannerImgs = new ArrayList<>();
        //设置布局管理器
        rvExerciseVideo.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        exerciseVideoRvAdapter = new VipZoneExerciseVideoRvAdapter(null);
        rvExerciseVideo.setAdapter(exerciseVideoRvAdapter);
        //控件的子控件的点击事件
        exerciseVideoRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击多次,只执行一次点击事件
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // The item can be null, so the launch below is guarded.
                VipZoneExerciseVideo.DataBean dataBean = (VipZoneExerciseVideo.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_watch_more_vip_zone_exercise_video:
                        if (dataBean != null) {
                            // The group's tag id and name are passed to the course list with
                            // needPercent set to false.
                            startActivity(new Intent(ExerciseVideoActivity.this, VipZoneCourseListActivity.class)
                                    .putExtra("tagId", dataBean.getTagId())
                                    .putExtra("tagName", dataBean.getTagName())
                                    .putExtra("needPercent", false));
                        }
                        break;
                }
            }
        });

        // The two requests run independently and either may finish first; both carry this activity
        // as their tag so onDestroy can cancel them.
        getBanner();
        getCourseTag();
    }

    private void getCourseTag() {
        // The tag id is fixed in the query string, so this screen always asks for the same tag's
        // groups.
        OkGo.<String>post("https://ptt.example:8021/api/Member/MemberMerchandiseInfoGet?tagId=20")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("实操视频:" + response.body());
                            // Gson returns null for an empty body, which the check below covers;
                            // malformed JSON would throw instead.
                            VipZoneExerciseVideo vipZoneExerciseVideo = new Gson().fromJson(response.body(), VipZoneExerciseVideo.class);
                            if (vipZoneExerciseVideo != null) {
                                switch (vipZoneExerciseVideo.getCode()) {
                                    case 0:
                                        List<VipZoneExerciseVideo.DataBean> courseBeans = vipZoneExerciseVideo.getData();
                                        // A null or empty list leaves the adapter showing what it
                                        // already had.
                                        if (courseBeans != null && courseBeans.size() > 0) {
                                            exerciseVideoRvAdapter.setNewData(courseBeans);
                                        }
                                        break;

                                    // Any code other than 0 shows the server message as a long
                                    // toast.
                                    default:
                                        ToastUtils.showLong(vipZoneExerciseVideo.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the list stays as it was.
                        LogUtils.d("实操视频onError:" + response.body());
                    }
                });
    }

    private void getBanner() {
        // The app's version name is sent as the VersionNumber form field of the banner request.
        String appVersionName = AppUtils.getAppVersionName();
        LogUtils.d("appVersionName:" + appVersionName);
        OkGo.<String>post("https://ptt.example:8021/api/Study/S002")
                .tag(this)
                .headers("token", token)
                .params("VersionNumber", appVersionName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取轮播图和课程:" + response.body());
                            BannerResult bannerResult = new Gson().fromJson(response.body(), BannerResult.class);
                            if (bannerResult != null) {
                                switch (bannerResult.getCode()) {
                                    case 0:
                                        BannerResult.DataBean dataBeans = bannerResult.getData();
                                        if (dataBeans != null) {
                                            List<BannerResult.DataBean.AdPicsBean> adPics = dataBeans.getAdPics();
                                            if (adPics != null && adPics.size() > 0) {
                                                // Guards a callback that runs while bannerImgs is
                                                // still unset.
                                                if (bannerImgs == null) {
                                                    bannerImgs = new ArrayList<>();
                                                }
                                                // removeAll changes the response list in place; the
                                                // click listener below reads from this same list.
                                                adPics.removeAll(Collections.singleton(null));
                                                for (int i = 0; i < adPics.size(); i++) {
                                                    BannerResult.DataBean.AdPicsBean adPicsBean = adPics.get(i);
                                                    // Null entries were removed above, so bannerImgs
                                                    // lines up with adPics.
                                                    if (adPicsBean != null) {
                                                        bannerImgs.add(adPicsBean.getShp_File());
                                                    }
                                                }
                                                // Registers this activity as the banner's lifecycle
                                                // owner and adds a circle indicator built on the
                                                // application context.
                                                bannerExerciseVideo.setAdapter(new ImageAdapter(bannerImgs, ExerciseVideoActivity.this))
                                                        .addBannerLifecycleObserver(ExerciseVideoActivity.this)//添加生命周期观察者
                                                        .setIndicator(new CircleIndicator(MyApplication.getContext()));
                                                bannerExerciseVideo.setOnBannerListener(new OnBannerListener() {
                                                    //点击轮播图事件处理,type 类型:1视频；2网页；4赠送好友
                                                    @Override
                                                    public void OnBannerClick(Object data, int position) {
                                                        if (BtnFastClickUtils.isFastClick()) {
                                                            return;
                                                        }
                                                        // Because nulls were removed, position picks the
                                                        // item whose image is shown; for example, a response
                                                        // of A, null, B becomes A, B, and tapping page 1
                                                        // opens B.
                                                        BannerResult.DataBean.AdPicsBean adPicsBean = adPics.get(position);
                                                        int type = adPicsBean.getObj_Type();
                                                        // Type 1 opens the video by its object id, 2 opens
                                                        // the intro URL in a web screen, 4 opens the gift
                                                        // screen, and any other type does nothing.
                                                        if (type == 1) {
                                                            int merchandiseId = adPicsBean.getObj_ID();
                                                            startActivity(new Intent(ExerciseVideoActivity.this, WatchVideoNewActivity.class)
                                                                    .putExtra("merchandiseId", merchandiseId));
                                                        } else if (type == 2) {
                                                            String shp_Intro = adPicsBean.getShp_Intro();
                                                            startActivity(new Intent(ExerciseVideoActivity.this, WatchWebActivity.class)
                                                                    .putExtra("introUrl", shp_Intro));
                                                        } else if (type == 4) {
                                                            startActivity(new Intent(ExerciseVideoActivity.this, InviteGiftActivity.class));
                                                        }
                                                    }
                                                });
                                            } else {
                                                // An absent or empty picture list hides the banner,
                                                // while a null data object leaves the banner as it
                                                // is.
                                                bannerExerciseVideo.setVisibility(View.GONE);
                                            }
                                        }
                                        break;
                                    // Code 3 is only logged, with no toast, unlike the other
                                    // non-zero codes.
                                    case 3:
                                        LogUtils.d("获取课程页的轮播图:" + bannerResult.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(bannerResult.getMessage());
                                        break;
                                }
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
     * All four targets share one fast-click check, so a second tap inside its window is dropped
     * whichever view was touched.
     */
    @OnClick({R.id.iv_back_exercise_video, R.id.tv_search_exercise_video,R.id.rlt_new_video, R.id.rlt_video_type})
    public void onViewClicked(View view) {
        //点击多次,只执行一次点击事件
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_exercise_video:
                finish();
                break;
            case R.id.tv_search_exercise_video:
                startActivity(new Intent(this, SearchExerciseVideoActivity.class));
                break;
            case R.id.rlt_new_video:
                startActivity(new Intent(this, NewExerciseVideoActivity.class));
                break;
            case R.id.rlt_video_type:
                startActivity(new Intent(this, ExerciseVideoClassifyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("实操视频");
        pageTable.setPageId("26");
        pageTable.setIdentification("practiceVideo");
        pageTable.setClassName("ExerciseVideoActivity");
        pageTable.setPageParam("");
        // Takes a fresh pageIndex, so the entry and leave rows of one visit have different indices
        // but the same lifeId.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay length in ms; for example, entry at 10,000 and exit at 22,345 gives 12,345, which
        // is passed to div with 1000.0 and 3.
        long longTime = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(longTime, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);

        // Cancels whichever of the two tagged requests are still pending once the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
