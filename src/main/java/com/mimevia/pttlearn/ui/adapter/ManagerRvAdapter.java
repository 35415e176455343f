/*
 * Shows a list of manager entries, each a name with a check icon, and keeps the selection as a
 * check flag on each DataBean in the list rather than in the views. A tap on a row flips that
 * item's flag and swaps its icon at once. Row 0 is exclusive: tapping it clears every other row,
 * and tapping any other row clears row 0. getSelectedManagers later reads the flags back from the
 * same list.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ManagerResult;

import java.util.ArrayList;
import java.util.List;

public class ManagerRvAdapter extends RecyclerView.Adapter<ManagerRvAdapter.ViewHolder>{

    protected LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so the check flags that taps set are visible to whoever
     * passed the list in.
     */
    private List<ManagerResult.DataBean> mDatas;
    private Context mContext;
    public List<ManagerResult.DataBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list without any notify call, so rows already on screen keep their old content
     * until the adapter is refreshed; returns this so calls can be chained.
     */
    public ManagerRvAdapter setDatas(List<ManagerResult.DataBean> datas) {
        this.mDatas = datas;
        return this;
    }

    /**
     * A null list becomes an empty one, so getItemCount and getSelectedManagers start from a list
     * they can iterate.
     */
    public ManagerRvAdapter(Context context, List<ManagerResult.DataBean> datas) {
        mContext = context;
        if (datas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = datas;
        }
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ManagerRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManagerRvAdapter.ViewHolder(mInflater.inflate(R.layout.item_rv_pop_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(ManagerRvAdapter.ViewHolder holder, int position) {
       // The icon is picked from the item's flag on every bind, so a recycled holder shows the
       // current item's state and not the one it last displayed.
       int layoutPosition= holder.getLayoutPosition();
       ManagerResult.DataBean managerInfo=mDatas.get(layoutPosition);

       holder.tvPopManager.setText(managerInfo.getManager_name());

       if (managerInfo.isCheck()){
           holder.ivPopManager.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
       }else {
           holder.ivPopManager.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
       }

        //设置监听，"全部"选择时，其它置为false
        holder.lltRootPopManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's icon is updated directly here, so it changes even when no full
                // refresh follows below.
                ManagerResult.DataBean managerInfo=mDatas.get(layoutPosition);
                if (managerInfo.isCheck()){
                    managerInfo.setCheck(false);
                    holder.ivPopManager.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_unchecked));
                }else {
                    managerInfo.setCheck(true);
                    holder.ivPopManager.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_subject_checked));
                }

                //重置全部数据
                if (layoutPosition==0){
                    for (int i = 0; i <mDatas.size() ; i++) {
                        ManagerResult.DataBean  item=mDatas.get(i);
                        if (i>0){
                            item.setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }else {
                    //选择其它项时，取消"全部"的选中
                    ManagerResult.DataBean managerInfo0=mDatas.get(0);
                    if (managerInfo0.isCheck()){
                        managerInfo0.setCheck(false);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setDatas can store null, and this reports such a list as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up the three views of item_rv_pop_manager once per holder, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPopManager;
        ImageView ivPopManager;
        LinearLayout lltRootPopManager;

        public ViewHolder(View view) {
            super(view);
            tvPopManager = (TextView) view.findViewById(R.id.tv_pop_manager);
            ivPopManager = (ImageView) view.findViewById(R.id.iv_pop_manager);
            lltRootPopManager=view.findViewById(R.id.llt_root_pop_manager);
        }
    }

    /**
     * Builds a new list of the same DataBean objects whose flag is set, in list order. Row 0 is
     * included when it is checked, and the result is empty when nothing is checked.
     */
    public List<ManagerResult.DataBean> getSelectedManagers(){
        List<ManagerResult.DataBean> selectManagers=new ArrayList<>();
        ManagerResult.DataBean  managerInfo;
        for (int i = 0; i <mDatas.size() ; i++) {
            managerInfo=mDatas.get(i);
            if (managerInfo.isCheck()){
                selectManagers.add(managerInfo);
            }
        }
        return selectManagers;
    }

}
