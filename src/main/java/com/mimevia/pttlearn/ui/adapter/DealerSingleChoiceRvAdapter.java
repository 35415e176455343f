/*
 * Shows one dealer name per row. The quick-adapter base class inflates
 * item_rv_dealer_single_choice and calls convert for each bean, and this adapter keeps no
 * selection state of its own.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DealerResult;

import java.util.List;

public class DealerSingleChoiceRvAdapter extends BaseQuickAdapter<DealerResult.DataBean, BaseViewHolder> {
    public DealerSingleChoiceRvAdapter( List<DealerResult.DataBean> data) {
        super( R.layout.item_rv_dealer_single_choice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerResult.DataBean item) {
        helper.setText(R.id.tv_dealer_name_item,item.getGs_name());
    }
}
