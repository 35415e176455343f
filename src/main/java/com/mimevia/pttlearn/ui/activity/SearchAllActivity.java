/*
 * Shows a four-page search screen. A ViewPager holds one result fragment per tab, and the selected
 * tab's title is drawn bold. The search button trims the typed keyword and posts it as a
 * SearchParam on the default EventBus, for whichever subscribers are registered. ChangeSearchTab
 * events arriving on the bus switch the selected tab. The bus registration in onCreate is paired
 * with unregister in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;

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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ChangeSearchTab;
import com.mimevia.pttlearn.bean.SearchParam;
import com.mimevia.pttlearn.ui.fragment.SearchAllFragment;
import com.mimevia.pttlearn.ui.fragment.SearchBaikeFragment;
import com.mimevia.pttlearn.ui.fragment.SearchCourseFragment;
import com.mimevia.pttlearn.ui.fragment.SearchInformationFragment;
import com.mimevia.pttlearn.uikit.SoftKeyBoardUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_search_all)
    TabLayout tabLayoutSearch;
    @BindView(R.id.vp_search_all)
    ViewPager vpSearch;

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Paired with unregister in onDestroy; without that, the bus would keep this activity
        // reachable after it finishes.
        EventBus.getDefault().register(this);
        // Binding must come before initData, which uses etSearch, tabLayoutSearch and vpSearch.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // titles and fragments are parallel lists that the adapter reads by the same position.
        // Index i of each must describe the same page, so both need the same order and length.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("综合");
        titles.add("课程");
        titles.add("百科");
        titles.add("资讯");

        fragments.add(new SearchAllFragment());
        fragments.add(new SearchCourseFragment());
        fragments.add(new SearchBaikeFragment());
        fragments.add(new SearchInformationFragment());
        ExamVpAdapter vpAdapter = new ExamVpAdapter(getSupportFragmentManager());
        vpSearch.setAdapter(vpAdapter);
        // A limit of size minus one (4 - 1 = 3) keeps every page's fragment alive while the user
        // swipes, so none is destroyed and rebuilt.
        vpSearch.setOffscreenPageLimit(titles.size() - 1);
        // Selected tab title is shown bold, the others normal
        tabLayoutSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilding from toString() drops any earlier span, so bold and normal styles
                // never pile up on the same title.
                if (tab != null && tab.getText() != null) {
                    String tabText = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(tabText);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Applies a NORMAL style span over the whole title, which takes the bold back off
                // the tab that lost selection.
                if (tab != null && tab.getText() != null) {
                    String tabText = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(tabText);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is added, so the first tab created from the adapter's titles is
        // reported as selected and starts out bold.
        tabLayoutSearch.setupWithViewPager(vpSearch);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_delete_search, R.id.tv_search_btn, R.id.iv_back_search})
    public void onViewClicked(View view) {
        // Any click is ignored while BtnFastClickUtils.isFastClick returns true.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_search:
                finish();
                break;
            case R.id.iv_delete_search:
                // This only clears the text. No new SearchParam is posted, so the pages keep
                // whatever they showed last.
                etSearch.setText("");
                break;
            case R.id.tv_search_btn:
                // Trimming means input of only spaces counts as empty and shows the toast. Input
                // of "  abc " posts "abc".
                String keyWord = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    SearchParam searchParam = new SearchParam();
                    searchParam.setKeyword(keyWord);
                    EventBus.getDefault().post(searchParam);
                    // The keyboard is hidden only after a search is posted. An empty keyword
                    // leaves it open.
                    SoftKeyBoardUtil.hideKeyBoard(etSearch);
                } else {
                    ToastUtils.showLong("请输入搜索内容");
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeSearchTab changeSearchTab) {
        if (changeSearchTab != null) {
            int tabIndex = changeSearchTab.getIndex();
            // Selecting the tab also moves the ViewPager through the link made by
            // setupWithViewPager, and it fires the bold and normal listener.
            tabLayoutSearch.getTabAt(tabIndex).select();
        }
    }

    /**
     * Serves the fragments and titles lists to the ViewPager by position.
     */
    public class ExamVpAdapter extends FragmentPagerAdapter {

        public ExamVpAdapter(@NonNull FragmentManager fm) {
            // With this behavior, only the visible page's fragment reaches RESUMED. The others
            // kept alive by the offscreen limit stay at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this activity.
        EventBus.getDefault().unregister(this);
    }
}
