/*
 * Shows companies as a checklist in which the item at index 0 acts as an "all" entry that excludes
 * every other item. Tapping a row flips that DataBean's check flag and its icon, then enforces the
 * exclusion. Toggling index 0 clears every other item, while toggling any other item clears index
 * 0. Whenever other rows' flags change, a full refresh follows. getSelectedCompanies reads the
 * resulting flags, which live in the caller's beans.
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
import com.mimevia.pttlearn.bean.CompanyResult;

import java.util.ArrayList;
import java.util.List;

public class
BranchCompanyPopRvAdapter extends RecyclerView.Adapter<BranchCompanyPopRvAdapter.ViewHolder> {

    protected LayoutInflater mInflater;

    private List<CompanyResult.DataBean> mDatas;
    private Context mContext;

    /**
     * A null list becomes an empty ArrayList, while a non-null list is kept by reference, so flag
     * changes made here are visible to the caller.
     */
    public BranchCompanyPopRvAdapter(Context context, List<CompanyResult.DataBean> mDatas) {

        this.mContext = context;
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }
        mInflater = LayoutInflater.from(this.mContext);
    }

    public List<CompanyResult.DataBean> getDatas() {
        return mDatas;
    }

    /**
     * Stores the new list by reference without calling notifyDataSetChanged, so rows show the new
     * data only once the caller refreshes the adapter.
     */
    public BranchCompanyPopRvAdapter setDatas(List<CompanyResult.DataBean> details) {
        this.mDatas = details;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_rv_pop_branch_company, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read at bind time and captured by the click listener. The listener
        // fetches the bean again by this index rather than keeping the bound bean.
        final int layoutPosition = holder.getLayoutPosition();

        CompanyResult.DataBean bean = mDatas.get(layoutPosition);
        holder.tvPopBranchCompany.setText(bean.getCompany_name());
        if (bean.isCheck()) {
            holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
        } else {
            holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
        }
        holder.lltRootPopBranchCompany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CompanyResult.DataBean bean = mDatas.get(layoutPosition);
                if (bean.isCheck()) {
                    bean.setCheck(false);
                    holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
                } else {
                    bean.setCheck(true);
                    holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
                }
                // Clearing runs whether index 0 was just checked or unchecked. For example, with
                // items 1 and 2 checked, tapping item 0 checks it and clears 1 and 2.
                if (0 == layoutPosition) {
                    //如果选择全部，其他的都不能选择
                    for (int i = 0; i < mDatas.size(); i++) {
                        CompanyResult.DataBean item = mDatas.get(i);
                        if (i > 0) {
                            item.setCheck(false);
                        }
                    }
                    // A full refresh is needed because other rows' flags changed, while only the
                    // tapped row's icon was updated directly.
                    notifyDataSetChanged();
                } else {
                    //如果这不是全部，则全部不能选择
                    CompanyResult.DataBean bean1 = mDatas.get(0);
                    // For example, with index 0 checked, tapping item 2 checks it, clears index 0
                    // and refreshes. If index 0 was already unchecked, only the tapped row changed
                    // and its icon is already set, so no refresh is made.
                    if (bean1.isCheck()) {
                        bean1.setCheck(false);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null != mDatas)
            return mDatas.size();
        return 0;
    }


    /**
     * Collects checked beans in list order. Given the exclusion rule in the click handler, the
     * result is either index 0 alone, any mix of the other items, or empty.
     */
    public List<CompanyResult.DataBean> getSelectedCompanies() {

        List<CompanyResult.DataBean> selected = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CompanyResult.DataBean bean = mDatas.get(i);
            if (bean.isCheck()) {
                selected.add(bean);
            }
        }

        return selected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPopBranchCompany;
        ImageView ivPopBranchCompany;
        LinearLayout lltRootPopBranchCompany;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPopBranchCompany = itemView.findViewById(R.id.tv_pop_branch_company);
            ivPopBranchCompany = itemView.findViewById(R.id.iv_pop_branch_company);
            lltRootPopBranchCompany = itemView.findViewById(R.id.llt_root_pop_branch_company);
        }
    }

}
