/*
 * Shows the member zone: a tab strip over a ViewPager whose pages come from a tag list fetched
 * from the server, plus a call that caches membership state and a purchase URL in preferences.
 * onCreate binds the views, and initData creates the title and fragment lists and logs an "enter"
 * analytics row. getTags then fills those lists in matching order and installs the adapter, while
 * checkIsVip runs alongside it. onDestroy logs the matching "leave" row with the same lifeId and
 * cancels the requests tagged with this activity. The adapter reads both lists by the same index,
 * so they must stay the same length.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.VipZoneTag;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;
import com.mimevia.pttlearn.ui.activity.SearchAllActivity;
import com.mimevia.pttlearn.ui.fragment.vip.EBookFragment;
import com.mimevia.pttlearn.ui.fragment.vip.VipZoneExerciseVideoFragment;
import com.mimevia.pttlearn.ui.fragment.vip.VipZoneTrainingCampFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class VipZoneActivity extends BaseActivity {

    @BindView(R.id.tab_vip_zone)
    TabLayout tabVipZone;
    @BindView(R.id.vp_vip_zone)
    ViewPager vpVipZone;

    /**
     * Tab titles and their fragments, appended in pairs in getTags; index i of one list matches
     * index i of the other, and VipZoneVpAdapter relies on that.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Purchase link chosen in checkIsVip and saved to preferences; the shown code only writes it.
     */
    private String buyVipUrl;
    /**
     * Entry time in milliseconds, set in initData; onDestroy uses it for the stay length, and both
     * analytics rows take its seconds for lifeId.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_zone);
        initImmersionBar();

        // Binding must come before initData, which attaches a listener to tabVipZone. initData
        // must come before getTags, whose callback appends to the lists that initData creates.
        ButterKnife.bind(this);
        initData();
        getTags();
        checkIsVip();
    }

    /**
     * Loads the member-zone tags and builds one page per tag. Without a stored token it asks the
     * user to log in and builds no pages. The optional "page" extra decides only whether the
     * e-book tab is selected after the pages are built.
     */
    private void getTags() {
        String page = getIntent().getStringExtra("page");

        String token = SPUtils.getString(this, "TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }

        String url = "https://learn.example:8021/api/Member/MemberTagGet";
        // Tagged with the activity so that onDestroy can cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("会员专区的tag:" + response.body());

                            VipZoneTag vipZoneTag = new Gson().fromJson(response.body(), VipZoneTag.class);
                            if (vipZoneTag == null) {
                                return;
                            }

                            // A null parse result, a non-zero code (which shows the server
                            // message) or an empty data list all leave the pager without an
                            // adapter.
                            int resultCode = vipZoneTag.getCode();
                            if (resultCode == 0) {
                                List<VipZoneTag.DataBean> dataBean = vipZoneTag.getData();
                                if (dataBean != null && dataBean.size() > 0) {
                                    for (int i = 0; i < dataBean.size(); i++) {
                                        VipZoneTag.DataBean bean = dataBean.get(i);

                                        // Maps each tag to a page type: "实操视频" gets an
                                        // exercise-video page and "电子书" an e-book page, both
                                        // keeping that title, and any other name becomes a
                                        // training-camp page titled with the tag itself. Example:
                                        // tags "实操视频" (id 5) and "A" (id 9) give titles ["实操视频",
                                        // "A"] with VipZoneExerciseVideoFragment(5) and
                                        // VipZoneTrainingCampFragment(9).
                                        String tagName = bean.getTagName();
                                        if ("实操视频".equals(tagName)) {
                                            titles.add("实操视频");
                                            fragments.add(VipZoneExerciseVideoFragment.newInstance(bean.getTagId()));
                                        } else if ("电子书".equals(tagName)) {
                                            titles.add("电子书");
                                            fragments.add(EBookFragment.newInstance(0));
                                        } else {
                                            titles.add(tagName);
                                            fragments.add(VipZoneTrainingCampFragment.newInstance(bean.getTagId()));
                                        }
                                    }

                                    //遍历标题，看是否有电子书，没有的话这里添加
                                    boolean hasEBook = false;
                                    // Ensures an e-book page exists even when the server sent
                                    // none. Continuing the example, "电子书" is appended as a third
                                    // page, so both lists end with three entries.
                                    for (int i = 0; i < titles.size(); i++) {
                                        String tag = titles.get(i);

                                        if ("电子书".equals(tag)) {
                                            hasEBook = true;
                                            break;
                                        }
                                    }

                                    if (!hasEBook) {
                                        titles.add("电子书");
                                        fragments.add(EBookFragment.newInstance(0));
                                    }

                                    // The limit is based on the server's tag count, not the final
                                    // page count: two tags give 1 even when an e-book page was
                                    // appended.
                                    vpVipZone.setOffscreenPageLimit(dataBean.size() - 1);
                                    // The adapter is set only after both lists are complete, and
                                    // setupWithViewPager takes the tab labels from getPageTitle.
                                    vpVipZone.setAdapter(new VipZoneVpAdapter(getSupportFragmentManager()));
                                    tabVipZone.setupWithViewPager(vpVipZone);

                                    // With page extra "ebook", selects the e-book tab. The tab
                                    // always exists here because one is added above when missing;
                                    // in the example it is index 2.
                                    if ("ebook".equals(page)) {
                                        vpVipZone.setCurrentItem(titles.indexOf("电子书"));
                                    }
                                }
                            } else {
                                ToastUtils.showLong(vipZoneTag.getMessage());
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

    /**
     * Creates the page lists, makes the selected tab label bold and the deselected one normal, and
     * records the "enter" analytics row.
     */
    private void initData() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabVipZone.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中的标签加粗
                if (tab != null && tab.getText() != null) {
                    // toString drops any earlier span, so the label is rebuilt with a single style
                    // span over the whole text.
                    String string = tab.getText().toString();
                    SpannableString ss = new SpannableString(string);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(ss);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String string = tab.getText().toString();
                    SpannableString ss = new SpannableString(string);
                    ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(ss);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //埋点
        inTimeMills = System.currentTimeMillis();
        // Each row takes the current global pageIndex and then advances it, so the enter and leave
        // rows of one visit get different indices. lifeId joins the account id with the entry
        // second. For example, entry at 12,345,678 ms gives timestamp "12345" and lifeId accId +
        // "-12345".
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("会员专区");
        pageTable.setPageId("36");
        pageTable.setIdentification("vipSpace");
        pageTable.setClassName("VipZoneActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.rlt_msg_vip_zone,
            R.id.iv_back_vip_zone,
            R.id.tv_watch_coupon,
            R.id.llt_search_vip_buyed})
    public void onClick(View view) {
        // Clicks that isFastClick reports as too quick are dropped before any navigation, on top
        // of the debounce in the binding's listener.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        // Back closes this screen; the other three ids open their screens on top of it, so
        // returning lands here again.
        switch (view.getId()) {
            case R.id.iv_back_vip_zone:
                finish();
                break;
            case R.id.rlt_msg_vip_zone:
                //消息中心
                startActivity(new Intent(this, MsgCenterActivity.class));
                break;
            case R.id.llt_search_vip_buyed:
                //搜索
                startActivity(new Intent(this, SearchAllActivity.class));
                break;
            case R.id.tv_watch_coupon:
                //优惠券
                startActivity(new Intent(this, StoreCouponActivity.class));
                break;
        }
    }

    /**
     * Fetches membership info for the stored account id, which goes in the query string with no
     * token header, and caches the state, jumpCard and purchase URL in preferences. An empty
     * ACC_ID still sends the request.
     */
    private void checkIsVip() {
        String accId = SPUtils.getString(this, "ACC_ID", "");
        String url = "https://vip.learn.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + accId;
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否为VIP:" + response.body());

                            IsVip isVip = new Gson().fromJson(response.body(), IsVip.class);
                            if (isVip == null) {
                                return;
                            }

                            int resultCode = isVip.getCode();
                            if (resultCode == 0) {
                                IsVip.DataBean dataBean = isVip.getData();
                                if (dataBean != null) {
                                    int state = dataBean.getState();
                                    IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = dataBean.getHomeMemberInfo();
                                    String memberEndDate = dataBean.getMemberEndDate();
                                    String firstUrl = dataBean.getFirstUrl();
                                    int jumpCard = dataBean.getJumpCard();

                                    // Chooses the purchase link: the member-info url only when
                                    // member info exists and memberEndDate is non-empty, otherwise
                                    // firstUrl. For example, member info present with
                                    // memberEndDate "" still yields firstUrl.
                                    if (homeMemberInfo != null) {
                                        String url = homeMemberInfo.getUrl();
                                        if (TextUtils.isEmpty(memberEndDate)) {
                                            buyVipUrl = firstUrl;
                                        } else {
                                            buyVipUrl = url;
                                        }
                                    } else {
                                        buyVipUrl = firstUrl;
                                    }

                                    // Preferences are written only on code 0 with non-null data;
                                    // any other outcome leaves the earlier values in place.
                                    SPUtils.putInt(VipZoneActivity.this, "IS_VIP", state);
                                    SPUtils.putInt(VipZoneActivity.this, "jumpCard", jumpCard);
                                    SPUtils.putString(VipZoneActivity.this, "buyVipUrl", buyVipUrl);
                                }
                            } else {
                                ToastUtils.showLong(isVip.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        LogUtils.d("是否为VIP:" + response.body());
                    }
                });
    }

    /**
     * Writes the "leave" row for the visit opened in initData, then cancels the requests still in
     * flight that were tagged with this activity in getTags and checkIsVip.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //埋点
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("会员专区");
        pageTable.setPageId("36");
        pageTable.setIdentification("vipSpace");
        pageTable.setClassName("VipZoneActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long mills = System.currentTimeMillis();
        // The stay length in milliseconds: entry at 12,345,678 and leaving at 12,349,928 gives
        // 4,250, which is passed with 1000.0 to ArithUtil.div for the second field. The timestamp
        // uses the leave second "12349", while lifeId keeps the entry second "12345" so that both
        // rows match.
        long totalMills = mills - inTimeMills;
        pageTable.setTimestamp((mills / 1000) + "");
        pageTable.setSecond(ArithUtil.div(totalMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);

        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Serves the page lists by position. As an inner class it reads the activity's lists, so
     * getCount reflects whatever getTags appended before setting the adapter.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while neighbours kept
     * by the offscreen limit stay started.
     */
    public class VipZoneVpAdapter extends FragmentPagerAdapter {

        public VipZoneVpAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment rather than creating a new one, so position must be
            // below fragments.size().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
