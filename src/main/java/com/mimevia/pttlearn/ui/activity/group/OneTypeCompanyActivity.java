/*
 * Shows one enterprise area's home screen and logs each visit to a local page table. On creation
 * it writes an enter row, reads the saved token, and sets up the three lists. It then posts the
 * couId extra, and only when that call returns code 0 does it request the home data. setViews
 * fills the banner, the menu grid, the course list and the article list from that reply. Taps on
 * banners, menu cells, list items and header controls open other activities, and most of these
 * handlers first pass a fast-click check. onDestroy cancels requests tagged with this activity and
 * writes a leave row that shares the enter row's lifeId.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.BranchIndex;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.SearchActivity;
import com.mimevia.pttlearn.ui.activity.SignInActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleCompanyActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.BranchMenuRvAdapter;
import com.mimevia.pttlearn.ui.adapter.CompanyInfoRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ExclusiveCourseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class OneTypeCompanyActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binding when ButterKnife.bind runs in onCreate, so
     * they are null before that call.
     */
    @BindView(R.id.banner_branch_index)
    Banner bannerBranchIndex;
    @BindView(R.id.rv_menu_branch_index)
    MyRecyclerView rvMenuBranchIndex;
    @BindView(R.id.rv_exclusive_course)
    MyRecyclerView rvExclusiveCourse;
    @BindView(R.id.rv_company_info)
    MyRecyclerView rvCompanyInfo;
    /**
     * Wraps the article section, and setViews hides it when the reply has no articles.
     */
    @BindView(R.id.ll_company_info)
    LinearLayout lltCompanyInfo;

    /**
     * Read once in initData. It is sent as the request header and checked before any banner tap is
     * acted on.
     */
    private String token;
    /**
     * URLs are appended in the same order as the picture list, so a banner position also indexes
     * that list in the click handler.
     */
    private List<String> bannerImgs;

    // 用于统计页面的生命周期
    private long inTimeMills;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_type_company);
        // Binding has to come before initData, because initData configures the bound lists.
        // initData has to come before getData, because the requests read the token it loads.
        initImmersionBar();
        ButterKnife.bind(this);
        initDb();
        initData();
        getData();
    }

    /**
     * 记录进入页面
     */
    private void initDb() {
        // Kept in a field because onDestroy needs it for both the stay length and the shared
        // lifeId.
        inTimeMills = System.currentTimeMillis();

        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable pt = new PageTable();
        pt.setPageName("企业专区首页");
        pt.setPageId("87");
        pt.setIdentification("mergeview");
        pt.setClassName("OneTypeCompanyActivity");
        // The row takes the current counter before it is bumped. For example, a pageIndex of 7
        // stores "7" and leaves the counter at 8, so the leave row later gets a higher index.
        pt.setPageIndex(MyApplication.pageIndex + "");
        // 添加完后页面索引+1
        MyApplication.pageIndex++;
        pt.setPageParam("");
        pt.setAccountId(MyApplication.accId);
        pt.setCompanyId(MyApplication.companyId);
        pt.setStatus("进入");
        // Integer division truncates, so an entry at 5,999 ms is stored as second 5.
        pt.setTimestamp("" + inTimeMills / 1000);
        pt.setSecond("0");
        pt.setRemark("");

        long inTimeSeconds = inTimeMills / 1000;
        // lifeId is accId plus the entry second. The leave row builds lifeId from the same entry
        // second, so the two rows always match.
        pt.setLifeId(MyApplication.accId + "-" + inTimeSeconds);
        // The insert is synchronous on the calling thread, so the enter row exists before any
        // network request starts.
        dao.insert(pt);
    }


    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        bannerImgs = new ArrayList<>();
        // The menu shows five cells per row. For example, 7 menu items fill one full row of 5 and
        // a second row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.isAutoMeasureEnabled();
        rvMenuBranchIndex.setLayoutManager(gridLayoutManager);
        rvMenuBranchIndex.setHasFixedSize(true);
        // Nested scrolling is turned off, so this list does not react to nested scroll gestures
        // itself.
        rvMenuBranchIndex.setNestedScrollingEnabled(false);

        // 设置专属课程的布局管理器
        rvExclusiveCourse.setLayoutManager(new LinearLayoutManager(this));
        // The company article list uses a plain vertical layout, like the course list.
        rvCompanyInfo.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getData() {
        Intent intent = getIntent();
        // The value is taken from the launching intent and placed in the query string unchanged.
        String couId = intent.getStringExtra("couId");
        // Tagging with the activity lets onDestroy cancel this request and the follow-up request
        // in a single call.
        OkGo.<String>post("https://app.example:8021/api/Merge/SaveCouId?cou_Id=" + couId)
                .tag(this).headers("token", token)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // When the response is unsuccessful or parses to null, nothing
                                 // happens and the page stays empty.
                                 if (response.isSuccessful()) {
                                     LogUtils.d("保存当前登录人能够查看的分院Id:" + response.body());
                                     CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                                     if (commonResponse != null) {
                                         int code = commonResponse.getCode();
                                         // Code 0 chains into the home request, so the home data
                                         // is only fetched after this save succeeds.
                                         if (code == 0) {
                                             getIndexData();
                                         } else if (code == 3) {
                                             ReLoginUtils.needReLogin(OneTypeCompanyActivity.this, commonResponse.getMessage());
                                         } else {
                                             ToastUtils.showLong(commonResponse.getMessage());
                                         }
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 // An error here is only logged. getIndexData is never reached, so
                                 // the page keeps its empty views.
                                 LogUtils.d("保存当前登录人能够查看的分院Id onError()");
                             }
                         }
                );
    }

    /**
     * 请求某企业的首页数据
     */
    private void getIndexData() {
        // Uses the same token header and tag as the save request. The server is expected to use
        // the couId saved just before.
        OkGo.<String>post("https://app.example:8021/api/Merge/EA_HomeGet")
                .tag(this).headers("token", token)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 if (response.isSuccessful()) {
                                     LogUtils.d("获取某企业首页:" + response.body());
                                     BranchIndex index = new Gson().fromJson(response.body(), BranchIndex.class);
                                     if (index != null) {
                                         // A non-zero code shows the server message. A zero code
                                         // with null data does nothing.
                                         if (index.getCode() == 0) {
                                             BranchIndex.DataBean data = index.getData();
                                             if (data != null) {
                                                 setViews(data);
                                             }
                                         } else {
                                             ToastUtils.showLong(index.getMessage());
                                         }

                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 LogUtils.d("获取某企业首页onError()" + response.body());

                             }
                         }
                );
    }


    /**
     * 设置服务器返回的数据到各个View
     *
     * @param dataBean 服务器回传的数据体
     */
    private void setViews(BranchIndex.DataBean dataBean) {
        // The banner is only configured when pictures exist. Otherwise it is left without an
        // adapter and without a click listener.
        List<BranchIndex.DataBean.ShowPictureListBean> adPics = dataBean.getShowPictureList();
        if (adPics != null && adPics.size() > 0) {
            for (int i = 0; i < adPics.size(); i++) {
                bannerImgs.add(adPics.get(i).getShp_Url());
            }
            // The lifecycle observer ties the banner's behaviour to this activity's lifecycle.
            bannerBranchIndex.setAdapter(new ImageAdapter(bannerImgs, this))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(MyApplication.getContext()));
            bannerBranchIndex.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // A click that counts as a fast click is dropped completely.
                    if (!BtnFastClickUtils.isFastClick()) {
                        // Without a token, every banner tap leads to the login prompt instead of
                        // navigation.
                        if (TextUtils.isEmpty(token)) {
                            ReLoginUtils.needReLogin(OneTypeCompanyActivity.this, "请先登录");
                        } else {
                            // The position matches adPics because bannerImgs was built from adPics
                            // in the same order.
                            BranchIndex.DataBean.ShowPictureListBean item = adPics.get(position);
                            // Types 1 to 7 each open a different screen, and any other value is
                            // ignored.
                            int type = item.getObj_Type();
                            // 按 obj_Type 跳转到对应页面
                            if (type == 1) {
                                // 1、课程
                                int merchandiseId = item.getObj_ID();
                                // For courses, the picture's object id is passed as the
                                // merchandise id, an int extra.
                                startActivity(new Intent(OneTypeCompanyActivity.this, WatchVideoNewActivity.class)
                                        .putExtra("merchandiseId", merchandiseId));
                            } else if (type == 2) {
                                // 2、图文
                                String introUrl = item.getShp_Intro();
                                // For image-and-text items, the intro field is passed as the page
                                // URL.
                                startActivity(new Intent(OneTypeCompanyActivity.this, WatchWebActivity.class)
                                        .putExtra("introUrl", introUrl));
                            } else if (type == 3) {
                                // 3、签到页
                                startActivity(new Intent(OneTypeCompanyActivity.this, SignInActivity.class));

                            } else if (type == 4) {
                                // 4、邀请送礼
                                startActivity(new Intent(OneTypeCompanyActivity.this, InviteGiftActivity.class));

                            } else if (type == 5) {
                                // 5、专题
                                startActivity(new Intent(OneTypeCompanyActivity.this, SpecialSubjectDetailNewActivity.class)
                                        .putExtra("tagId", item.getObj_ID() + ""));

                            } else if (type == 6) {
                                // 6、论坛首页
                                startActivity(new Intent(OneTypeCompanyActivity.this, ForumActivity.class));

                            } else if (type == 7) {
                                // 7、积分商城
                                String H5url = item.getShp_Intro();
                                LogUtils.d("要跳转的商城url:" + H5url);
                                // An empty intro falls back to the built-in shop entry page, so
                                // the shop screen always receives a URL.
                                if (TextUtils.isEmpty(H5url)) {
                                    H5url = "https://app.example/H5/OrderNewH5/#/accessLogin";
                                }
                                startActivity(new Intent(OneTypeCompanyActivity.this, IntegralShopActivity.class)
                                        .putExtra("url", H5url));
                            }
                        }
                    }
                }
            });
        }


        // An empty or null menu hides the grid. A non-empty menu makes it visible again.
        List<BranchIndex.DataBean.MenuListBean> menu = dataBean.getMenuList();
        if (menu != null && menu.size() > 0) {
            rvMenuBranchIndex.setVisibility(View.VISIBLE);
            BranchMenuRvAdapter branchMenuRvAdapter = new BranchMenuRvAdapter(menu);
            rvMenuBranchIndex.setAdapter(branchMenuRvAdapter);
            branchMenuRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item comes from the adapter, so a null item is skipped.
                    BranchIndex.DataBean.MenuListBean item = (BranchIndex.DataBean.MenuListBean) adapter.getItem(position);
                    if (item != null) {
                        int menuId = item.getMenuId();
                        // Only menu ids 11 to 15 lead anywhere. Unlike the other lists, this
                        // handler has no fast-click check.
                        switch (menuId) {
                            case 11:
                                startActivity(new Intent(OneTypeCompanyActivity.this, SpecialColumnActivity.class));
                                break;
                            case 12:
                                // The camp screen receives the menu's display name as its title
                                // extra.
                                startActivity(new Intent(OneTypeCompanyActivity.this, PrincesCampActivity.class)
                                        .putExtra("name", item.getMenuName()));
                                break;
                            case 13:
                                startActivity(new Intent(OneTypeCompanyActivity.this, ComanyVideoActivity.class));
                                break;
                            case 14:
                                startActivity(new Intent(OneTypeCompanyActivity.this, ExperienceListActivity.class));
                                break;
                            case 15:
                                startActivity(new Intent(OneTypeCompanyActivity.this, StudyRankCompanyActivity.class));
                                break;

                            default:
                                break;
                        }
                    }
                }
            });
        } else {
            rvMenuBranchIndex.setVisibility(View.GONE);
        }


        // With no courses, the list simply gets no adapter. Its section is not hidden.
        List<BranchIndex.DataBean.MerchandiseListBean> merchandiseList = dataBean.getMerchandiseList();
        if (merchandiseList != null && merchandiseList.size() > 0) {
            ExclusiveCourseRvAdapter exclusiveCourseRvAdapter = new ExclusiveCourseRvAdapter(merchandiseList);
            rvExclusiveCourse.setAdapter(exclusiveCourseRvAdapter);
            exclusiveCourseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!BtnFastClickUtils.isFastClick()) {
                        BranchIndex.DataBean.MerchandiseListBean item = (BranchIndex.DataBean.MerchandiseListBean) adapter.getItem(position);
                        if (item != null) {
                            // Each course opens the video screen with that course's merchandise
                            // id.
                            startActivity(new Intent(OneTypeCompanyActivity.this, WatchVideoNewActivity.class)
                                    .putExtra("merchandiseId", item.getMerchandiseId()));
                        }
                    }
                }
            });
        }


        List<BranchIndex.DataBean.EssayListBean> essayList = dataBean.getEssayList();
        if (essayList != null && essayList.size() > 0) {
            CompanyInfoRvAdapter companyInfoRvAdapter = new CompanyInfoRvAdapter(essayList, OneTypeCompanyActivity.this);
            rvCompanyInfo.setAdapter(companyInfoRvAdapter);
            companyInfoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!BtnFastClickUtils.isFastClick()) {
                        BranchIndex.DataBean.EssayListBean item = (BranchIndex.DataBean.EssayListBean) adapter.getItem(position);
                        // Articles open the company article screen, keyed by the essay id.
                        Intent intent = new Intent(OneTypeCompanyActivity.this, WatchAticleCompanyActivity.class);
                        intent.putExtra("articleId", item.getEssayId());
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Only the article container is hidden here. The course and banner sections have no
            // matching hide step.
            lltCompanyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife wires these five ids to this method through the generated binding.
     */
    @OnClick({R.id.iv_back_branch_index, R.id.tv_search_find, R.id.tv_watch_more_exclusive_course, R.id.iv_integral_store_text, R.id.tv_watch_more_company_info})
    public void OnClick(View view) {
        // One fast-click check covers every header control, including the back button.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_branch_index:
                    finish();
                    break;
                case R.id.tv_search_find:
                    startActivity(new Intent(OneTypeCompanyActivity.this, SearchActivity.class));
                    break;
                case R.id.tv_watch_more_exclusive_course:// 专属课程点击
                    // The more-courses screen gets an empty tag id, a fixed title, and the
                    // endpoint it should load from.
                    startActivity(new Intent(OneTypeCompanyActivity.this, ComanyVideoListActivity.class)
                            .putExtra("tagId", "")
                            .putExtra("tagName", "专属课程")
                            .putExtra("url", "https://app.example:8021/api/Merge/EAMerchandiseMore"));
                    break;
                case R.id.iv_integral_store_text:
                    // This opens the shop without a url extra, while banner type 7 always supplies
                    // one.
                    startActivity(new Intent(OneTypeCompanyActivity.this, IntegralShopActivity.class));
                    break;
                case R.id.tv_watch_more_company_info:
                    // 更多 企业资讯
                    startActivity(new Intent(OneTypeCompanyActivity.this, WatchAllGroupInfoActivity.class));
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling pending requests here means their callbacks will not reach a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);

        // This builds the leave row with the same page fields as initDb, but with the leave
        // status.
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable pt = new PageTable();
        pt.setPageName("企业专区首页");
        pt.setPageId("87");
        pt.setIdentification("mergeview");
        pt.setClassName("OneTypeCompanyActivity");
        pt.setPageParam("");
        // The leave row takes the next counter value and bumps it again, in the same way initDb
        // does.
        pt.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pt.setAccountId(MyApplication.accId);
        pt.setCompanyId(MyApplication.companyId);
        pt.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        // For example, entering at 10,000 ms and leaving at 22,345 ms gives a stay of 12,345 ms.
        long stayTimeMills = currentTimeMillis - inTimeMills;
        // 变成秒级别的long
        long outTimeSeconds = currentTimeMillis / 1000;
        pt.setTimestamp(outTimeSeconds + "");

        //在记录前将其转换为秒
        double second = ArithUtil.div(stayTimeMills, 1000, 3);
        pt.setSecond(second + "");

        pt.setRemark("");

        // Uses the entry second, so it matches the enter row's lifeId.
        pt.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        // The insert runs after super.onDestroy, so the row is still written while the activity is
        // being torn down.
        dao.insert(pt);
    }
}
