/*
 * Shows a checklist of StudyRankCommonBean items, each row giving a name and a checked or
 * unchecked icon. Tapping a row flips the bean's checked flag in place and redraws only that row's
 * icon. The adapter then rebuilds the list of checked beans with getSelected and hands it to the
 * listener registered through setOnClickListener, if there is one. The check state lives in the
 * beans themselves, so anyone holding the same list sees it.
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
import com.mimevia.pttlearn.bean.StudyRankCommonBean;

import java.util.ArrayList;
import java.util.List;

public class BranchCompanyFilterRvAdapter extends RecyclerView.Adapter<BranchCompanyFilterRvAdapter.ViewHolder> {

    protected LayoutInflater mInflater;

    private List<StudyRankCommonBean> mDatas;
    private Context mContext;
    private OnBranchCompanyClickListener onBranchCompanyClickListener;

    /**
     * A null list becomes an empty ArrayList, so getItemCount and getSelected start on a non-null
     * list. A non-null list is stored by reference, so the caller's later edits to it show up here
     * after a refresh.
     */
    public BranchCompanyFilterRvAdapter(Context context, List<StudyRankCommonBean> mDatas) {

        this.mContext = context;
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }
        mInflater = LayoutInflater.from(this.mContext);
    }

    public List<StudyRankCommonBean> getDatas() {
        return mDatas;
    }

    /**
     * Stores the new list by reference and redraws every row, returning this so calls can chain.
     * Unlike the constructor, a null argument is stored as is, and getItemCount then reports zero.
     */
    public BranchCompanyFilterRvAdapter setDatas(List<StudyRankCommonBean> details) {
        this.mDatas = details;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_rv_filter_branch_company, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon is picked from the bean's flag on every bind, so a recycled view shows the
        // state of the bean it now holds, not the one it held before.
        StudyRankCommonBean bean = mDatas.get(position);
        holder.tvPopBranchCompany.setText(bean.getName());
        if (bean.isChecked()) {
            holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
        } else {
            holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
        }
        // A fresh listener is attached on each bind and replaces the one left from the row's
        // previous bean.
        holder.lltRootPopBranchCompany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StudyRankCommonBean bean = mDatas.get(position);
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
                } else {
                    bean.setChecked(true);
                    holder.ivPopBranchCompany.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
                }
                // The listener gets the whole current selection, not only the toggled bean. For
                // example, with beans A, B and C where A is checked, tapping C passes [A, C].
                if (null != onBranchCompanyClickListener) {
                    onBranchCompanyClickListener.onClickBranchCompany(getSelected());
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

    public void setOnClickListener(OnBranchCompanyClickListener onBranchCompanyClickListener) {
        this.onBranchCompanyClickListener = onBranchCompanyClickListener;
    }

    public interface OnBranchCompanyClickListener {

        public void onClickBranchCompany(List<StudyRankCommonBean> list);
    }

    /**
     * Walks mDatas in order and copies the checked beans into a new list. The result keeps adapter
     * order and is empty when nothing is checked.
     */
    public List<StudyRankCommonBean> getSelected() {

        List<StudyRankCommonBean> selected = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            StudyRankCommonBean bean = mDatas.get(i);
            if (bean.isChecked()) {
                selected.add(bean);
            }
        }

        return selected;
    }

    /**
     * Holds the row's name text, check icon and clickable root, looked up once for each inflated
     * view.
     */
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
