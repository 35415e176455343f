/*
 * Binds a list of dealer beans into rows showing a name and a check icon, and lets a tap on each
 * row flip that bean's check flag. The constructor keeps a reference to the caller's list rather
 * than copying it. Taps therefore change the caller's beans, and getSelectedDealers reads those
 * same flags back later. setDatas only swaps the reference, so the caller must trigger a refresh
 * itself.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DealerResult;

import java.util.ArrayList;
import java.util.List;

public class DealerRvAdapter extends RecyclerView.Adapter<DealerRvAdapter.ViewHolder> {
    /**
     * A null list passed to the constructor is replaced by an empty one. setDatas can still store
     * null, and getItemCount then reports zero.
     */
    private List<DealerResult.DataBean> mDatas;
    private Context mContext;
    protected LayoutInflater mInflater;

    public List<DealerResult.DataBean> getDatas() {
        return mDatas;
    }

    /**
     * Returns this so that a notify call can be chained after it.
     */
    public DealerRvAdapter setDatas(List<DealerResult.DataBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public DealerRvAdapter(Context mContext, List<DealerResult.DataBean> mDatas) {
        this.mContext = mContext;
        if (mDatas==null){
            this.mDatas = new ArrayList<>();
        }else {
            this.mDatas = mDatas;
        }
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so that the row's layout params are resolved.
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_pop_dealer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read once here and captured by the click listener below, which looks the
        // bean up again by this index when tapped.
        final int layoutPosition = holder.getLayoutPosition();
        final DealerResult.DataBean dataBean = mDatas.get(layoutPosition);
        holder.tvPopDealer.setText(dataBean.getGs_name());
        // Both branches set the icon, so a recycled row never shows the previous bean's state.
        if (dataBean.isCheck()) {
            holder.ivPopDealer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
        } else {
            holder.ivPopDealer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
        }
        holder.lltRootPopDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips the bean's flag and redraws only this row's icon directly, without a
                // notify call, so the list is not rebound.
                DealerResult.DataBean bean = mDatas.get(layoutPosition);
                if (bean.isCheck()){
                    bean.setCheck(false);
                    holder.ivPopDealer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
                }else {
                    bean.setCheck(true);
                    holder.ivPopDealer.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Caches the three child views of item_rv_pop_dealer so that each bind avoids repeated
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPopDealer;
        ImageView ivPopDealer;
        LinearLayout lltRootPopDealer;
        public ViewHolder(View view) {
            super(view);
            tvPopDealer = (TextView) view.findViewById(R.id.tv_pop_dealer);
            ivPopDealer = (ImageView) view.findViewById(R.id.iv_pop_dealer);
            lltRootPopDealer = (LinearLayout) view.findViewById(R.id.llt_root_pop_dealer);
        }
    }

    /**
     * 返回选中的经销商
     */
    public List<DealerResult.DataBean> getSelectedDealers() {

        // Builds a new list in adapter order holding only the beans whose flag is set. With
        // nothing checked, it returns an empty list rather than null.
        List<DealerResult.DataBean> dealers = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            DealerResult.DataBean bean = mDatas.get(i);
            if (bean.isCheck()){
                dealers.add(bean);
            }
        }
        return dealers;
    }
}
