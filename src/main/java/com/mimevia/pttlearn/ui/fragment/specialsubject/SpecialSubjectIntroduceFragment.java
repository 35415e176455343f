/*
 * Shows a topic's introduction in a WebView, treating the string passed to newInstance as HTML
 * markup to render rather than as an address to fetch. newInstance stores the string in the
 * arguments bundle, and _onCreateView inflates the layout and finds the WebView. initData needs
 * that view to exist already: it either hides the WebView when the string is empty or configures
 * it and loads the markup. The lifecycle overrides forward pause and resume to the WebView and
 * tear it down in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;

/**
 * 专题简介
 */
public class SpecialSubjectIntroduceFragment extends BaseFragment {
    private WebView webViewSpecialSubject;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_subject_introduce, container, false);
        webViewSpecialSubject = view.findViewById(R.id.web_special_subject_introduce);
        return view;
    }

    /**
     * Stores the string under the same key initData reads back, so the value is kept when the
     * system recreates the fragment from its arguments.
     */
    public static SpecialSubjectIntroduceFragment newInstance(String introduceUrl) {
        SpecialSubjectIntroduceFragment specialSubjectIntroduceFragment = new SpecialSubjectIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduceUrl", introduceUrl);
        specialSubjectIntroduceFragment.setArguments(bundle);
        return specialSubjectIntroduceFragment;
    }

    @Override
    protected void initData() {
        String introduceUrl = getArguments().getString("introduceUrl");
        LogUtils.d("introduceUrl:" + introduceUrl);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing argument also
        // hides the WebView and skips all of the setup in initView.
        if (!TextUtils.isEmpty(introduceUrl)) {
            webViewSpecialSubject.setVisibility(View.VISIBLE);
            initView(introduceUrl);
        } else {
            webViewSpecialSubject.setVisibility(View.GONE);
        }
    }

    private void initView(String introduceUrl) {
        WebSettings settings = webViewSpecialSubject.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets markup that declares its own viewport
        // width lay out at that width and then be scaled down to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setLoadsImagesAutomatically(true);
        // 参数内容为HTML文本，直接加载
        webViewSpecialSubject.loadDataWithBaseURL(null, introduceUrl, "text/html", "utf-8", null);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing, such as animations, while the fragment is not in
        // front; onResume below turns it back on.
        webViewSpecialSubject.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewSpecialSubject.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null at the end of this block, so a repeated call skips the
        // teardown.
        if (webViewSpecialSubject != null) {
            // Blanks the content and clears the history, then detaches the view from its parent
            // before destroy(), because a WebView is meant to be destroyed only after it has left
            // the view tree.
            webViewSpecialSubject.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewSpecialSubject.clearHistory();

            ((ViewGroup) webViewSpecialSubject.getParent()).removeView(webViewSpecialSubject);
            webViewSpecialSubject.destroy();
            webViewSpecialSubject = null;
        }
    }
}
