/*
 * ButterKnife binding that looks up the fragment's list and no-data views by id and assigns them,
 * then nulls them on unbind.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class EssayCollectFragment_ViewBinding implements Unbinder {
    private EssayCollectFragment target;

    public EssayCollectFragment_ViewBinding(EssayCollectFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another type.
        target.rvRaisePigHeadline = Utils.findRequiredViewAsType(source, R.id.rv_raise_pig_headline, "field 'rvRaisePigHeadline'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_essay_collect, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        EssayCollectFragment target = this.target;
        // Unbinding is allowed once; target is nulled so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRaisePigHeadline = null;
        target.tvNoData = null;
    }
}
