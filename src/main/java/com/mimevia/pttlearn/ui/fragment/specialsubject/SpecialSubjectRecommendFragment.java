/*
 * Backs the recommendation tab of a topic page. It inflates a fixed layout, and in initData it
 * reads the login token stored under TOKEN through SPUtils into a field, falling back to an empty
 * string when nothing is stored.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.SPUtils;

public class SpecialSubjectRecommendFragment extends BaseFragment {
    private Context context;
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_subject_recommend, container, false);
        return view;
    }

    /**
     * Builds the fragment with the given string saved in its arguments under introduceUrl, the
     * same key that the introduction fragment uses for its own content.
     */
    public static SpecialSubjectRecommendFragment newInstance(String introduceUrl) {
        SpecialSubjectRecommendFragment specialSubjectIntroduceFragment = new SpecialSubjectRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduceUrl", introduceUrl);
        specialSubjectIntroduceFragment.setArguments(bundle);
        return specialSubjectIntroduceFragment;
    }

    @Override
    protected void initData() {
        // getContext() is valid here because initData runs while the fragment is attached.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        getArguments().getString("introduceUrl");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
