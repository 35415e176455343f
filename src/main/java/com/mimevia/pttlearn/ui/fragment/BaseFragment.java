/*
 * Base class for the app's fragments. It ties each fragment to a BaseActivity host, inflates the
 * fragment's view once through _onCreateView and reuses it, and calls initData once the host
 * activity is created. It also offers a progress dialog that can be shown from any thread and
 * dismissed later.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.UIUtils;

public abstract class BaseFragment extends Fragment {

    public Context mContext;
    protected View rootView;
    protected BaseActivity mActivity;
    private ProgressDialog mPDialog;

    public abstract View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at creation if the host is not a BaseActivity, so mActivity is non-null from here
        // on for the dialog helpers.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new ClassCastException("Hosting Activity must extend BaseActivity");
        }
        this.mActivity = (BaseActivity) getActivity();
        this.mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per instance; later calls, such as when the fragment returns
        // from the back stack, hand back the same tree with its state.
        if (rootView == null){
            rootView = _onCreateView(inflater,container,savedInstanceState);
        }

        // A view can have only one parent, so the cached root is detached from its old container
        // before the framework attaches it again; adding it while it still has a parent would
        // throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after every view creation, so subclasses reload their data each time the view comes
        // back, even though the view itself is reused.
        initData();
    }


    public void showProgressDialog(final String str) {
        if (!mActivity.isFinishing()) {
            // Creating and showing the dialog is posted to the main thread so this method can be
            // called from any thread. It is skipped when the activity is already finishing.
            UIUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mPDialog = new ProgressDialog(mActivity);
                    mPDialog.setMessage(str);
                    mPDialog.setCanceledOnTouchOutside(false);
                    mPDialog.show();
                }
            });
        }
    }

    public void dismissProgressDialog() {
        // Only a dialog that is still showing is dismissed; clearing the field lets the next call
        // to show create a fresh one.
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
            mPDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
