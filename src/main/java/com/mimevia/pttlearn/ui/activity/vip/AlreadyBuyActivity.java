/*
 * Hosts the purchased-content screen: a ViewPager with three pages, labelled by a TabLayout whose
 * selected title is drawn in bold. Two pages are AlreadyBuyFragment instances created with 1 and
 * 2, and the third is an AlreadyBuySpecialFragment. Search text and the sort and study-state
 * choices from a filter popup are written into one shared AlreadyBuyParam.ParamBean. That bean is
 * posted over EventBus when the user searches, clears the search, or confirms or resets the
 * filter. The activity also receives ChangeSearchTab events to switch tabs, so it registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AlreadyBuyParam;
import com.mimevia.pttlearn.bean.ChangeSearchTab;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.vip.AlreadyBuyFragment;
import com.mimevia.pttlearn.ui.fragment.vip.AlreadyBuySpecialFragment;
import com.mimevia.pttlearn.uikit.SoftKeyBoardUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已购页面
 */
public class AlreadyBuyActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_search_all)
    TabLayout tabLayoutSearch;
    @BindView(R.id.vp_search_all)
    ViewPager vpSearch;
    @BindView(R.id.llt_tab_and_filter)//tabLayout和筛选view的线性布局
            LinearLayout lltTabAndFilter;
    /**
     * fragments and titles are filled in initData in the same order, and the adapter reads both by
     * position, so they must stay the same length and aligned.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Both values start at 0 through Java's int default. The popup's option clicks change them at
     * once, but paramBean receives them only when the filter is confirmed or reset.
     */
    private int purchaseType;//购买排序类型，0-按最近学习排序，1-按最早学习排序，2-按最近购买排序，3-按最早购买排序，默认按最近学习排序
    private int studyState;//学习状态，0-全部，1-学习中，2-未开始，3-已学完，默认全部
    /**
     * The same instance is reused for every post, so each event carries whatever keywords and
     * filter values were last written to it. For example, a search posted after confirming study
     * state 2 still carries 2.
     */
    private AlreadyBuyParam.ParamBean paramBean;//发送消息时使用的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_buy);
        /*--EventBus注册设置 start--*/
        EventBus.getDefault().register(this);
        /*--EventBus注册设置 end--*/
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        paramBean = new AlreadyBuyParam.ParamBean();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("课程");
        titles.add("电子书");
        titles.add("专题");
        fragments.add(AlreadyBuyFragment.newInstance(1));//课程
        fragments.add(AlreadyBuyFragment.newInstance(2));//电子书
        fragments.add(AlreadyBuySpecialFragment.newInstance());//专题
        // The adapter is set before setupWithViewPager runs, so the TabLayout can build its tabs
        // from the adapter's page titles.
        vpSearch.setAdapter(new ExamVpAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page's fragment alive from any position, so
        // switching tabs does not recreate them.
        vpSearch.setOffscreenPageLimit(2);

//      选中的标签标题加粗
        tabLayoutSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilds the tab text as a SpannableString with a bold StyleSpan over its whole
                // length. toString drops any earlier span first, so only one style span is ever on
                // the text.
                if (tab != null) {
                    if (tab.getText() != null) {
                        String tabText = tab.getText().toString();
                        SpannableString spannableString = new SpannableString(tabText);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabText.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spannableString);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the bold by rebuilding the plain text with a NORMAL style span, so an
                // unselected title returns to regular weight.
                if (tab != null) {
                    if (tab.getText() != null) {
                        String tabText = tab.getText().toString();
                        SpannableString spannableString = new SpannableString(tabText);
                        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabText.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spannableString);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The bold listener is added before this call, so it is in place when the tabs are created
        // from the adapter's titles.
        tabLayoutSearch.setupWithViewPager(vpSearch);
    }

    @OnClick({R.id.iv_back_search, R.id.tv_search_btn, R.id.iv_delete_search,
            R.id.tv_filter_btn_already_buy})
    public void onViewClicked(View v) {
        // Returns early when BtnFastClickUtils.isFastClick() is true, so that click neither
        // navigates, opens the popup nor posts.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_search:
                finish();
                break;
            case R.id.tv_filter_btn_already_buy://筛选
                showPop();
                break;
            case R.id.tv_search_btn://搜索
                // Keywords are trimmed. An empty or all-space box still posts, with the keywords
                // set to an empty string.
                String keywords = etSearch.getText().toString().trim();
                paramBean.setKeywords(keywords);
                EventBus.getDefault().post(paramBean);
                SoftKeyBoardUtil.hideKeyBoard(etSearch);
                break;
            case R.id.iv_delete_search://删除搜索关键字
                // Clearing the box also clears the keywords in paramBean and posts it, so
                // subscribers get the current filter values with no keywords.
                etSearch.setText("");
                paramBean.setKeywords("");
                EventBus.getDefault().post(paramBean);
                SoftKeyBoardUtil.hideKeyBoard(etSearch);
                break;
        }
    }

    /**
     * 显示已购筛选弹框
     */
    private void showPop() {
        // The popup view is inflated again on every call, so highlight colours from an earlier
        // popup do not carry over; only the colours set below change the layout's own.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_already_buy_filter, null);
        // The final true makes the popup focusable; it spans the full width and wraps its height.
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvAllAlreadyBuyFilter = view.findViewById(R.id.tv_all_already_buy_filter);
        TextView tvStudyingAlreadyBuyFilter = view.findViewById(R.id.tv_studying_already_buy_filter);
        TextView tvNotStudyAlreadyBuyFilter = view.findViewById(R.id.tv_not_study_already_buy_filter);
        TextView tvAlreadyStudyAlreadyBuyFilter = view.findViewById(R.id.tv_already_study_already_buy_filter);
        TextView tvLatestLearnAlreadyBuyFilter = view.findViewById(R.id.tv_latest_learn_already_buy_filter);
        TextView tvEarliestLearnAlreadyBuyFilter = view.findViewById(R.id.tv_earliest_learn_already_buy_filter);
        TextView tvLatestBuyAlreadyBuyFilter = view.findViewById(R.id.tv_latest_buy_already_buy_filter);
        TextView tvEarliestBuyAlreadyBuyFilter = view.findViewById(R.id.tv_earliest_buy_already_buy_filter);
        TextView tvResetAlreadyBuyFilter = view.findViewById(R.id.tv_reset_already_buy_filter);
        TextView tvSureAlreadyBuyFilter = view.findViewById(R.id.tv_sure_already_buy_filter);

        // Highlights the current sort choice in greenBtn. A value outside 0 to 3 leaves every sort
        // option in its layout colour.
        if (purchaseType == 0) {
            tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (purchaseType == 1) {
            tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (purchaseType == 2) {
            tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (purchaseType == 3) {
            tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        }

        // Highlights the current study state the same way, using the values 0 to 3.
        if (studyState == 0) {
            tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (studyState == 1) {
            tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (studyState == 2) {
            tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        } else if (studyState == 3) {
            tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
        }

        //学习状态筛选
        tvAllAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each study-state option stores its value, turns itself green and turns the other
                // three textBlack, so one state is highlighted at a time. The sort options below
                // follow the same pattern for purchaseType.
                studyState = 0;
                tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvStudyingAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyState = 1;
                tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvNotStudyAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyState = 2;
                tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvAlreadyStudyAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyState = 3;
                tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        //排序筛选
        tvLatestLearnAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 0;
                tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvEarliestLearnAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 1;
                tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvLatestBuyAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 2;
                tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
        tvEarliestBuyAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 3;
                tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
            }
        });
//     重置筛选条件
        tvResetAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset puts both values back to 0, repaints the default highlights, posts at once
                // and closes the popup; no separate confirm is needed.
                purchaseType = 0;
                studyState = 0;
                tvAllAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvStudyingAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvNotStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvAlreadyStudyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvLatestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.greenBtn));
                tvEarliestLearnAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvLatestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                tvEarliestBuyAlreadyBuyFilter.setTextColor(getResources().getColor(R.color.textBlack));
                paramBean.setPurchaseType(purchaseType);
                paramBean.setStudyState(studyState);
                EventBus.getDefault().post(paramBean);
                mPopWindow.dismiss();
            }
        });
//     确定
        tvSureAlreadyBuyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the chosen values into paramBean, which keeps its current
                // keywords, then posts it and closes the popup.
                paramBean.setPurchaseType(purchaseType);
                paramBean.setStudyState(studyState);
                EventBus.getDefault().post(paramBean);
                mPopWindow.dismiss();
            }
        });
        // Anchors the popup directly under the row that holds the tabs and the filter button.
        mPopWindow.showAsDropDown(lltTabAndFilter);
    }

    /**
     * Returns the fragments already built in initData from the fragments list instead of creating
     * new ones.
     */
    public class ExamVpAdapter extends FragmentPagerAdapter {

        public ExamVpAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps off-screen pages at STARTED, so only the
            // page being shown reaches RESUMED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tabs take their titles from here: position 0 is 课程, 1 is 电子书 and 2 is 专题.
            return titles.get(position);
        }
    }

    /*--EventBus接收消息 start--*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeSearchTab searchTab) {
        // The index must be 0, 1 or 2, the positions built in initData; getTabAt returns null for
        // any other value.
        if (searchTab != null) {
            int index = searchTab.getIndex();
            tabLayoutSearch.getTabAt(index).select();
        }
    }

    /*--EventBus接收消息 end--*/
    @Override
    protected void onDestroy() {
        // After unregistering, ChangeSearchTab events are no longer delivered to this destroyed
        // activity.
        super.onDestroy();
        /*--EventBus解绑 start--*/
        EventBus.getDefault().unregister(this);
        /*--EventBus解绑 end--*/
    }
}
