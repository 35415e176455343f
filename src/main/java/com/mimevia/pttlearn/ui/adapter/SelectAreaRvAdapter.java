/*
 * Backs a multi-select list of areas, with one checkbox per entry in item_rv_select_area.
 * Selection lives in the caller's map from list position to checked flag. The adapter reads that
 * map while binding, writes to it when a box is toggled, and getSelect returns the same map, so
 * the caller sees every change. selectAll and unSelectAll rewrite every position and then refresh
 * all rows.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Areas;

import java.util.List;
import java.util.Map;

/**
 * @desc: 选择区域适配器
 */
public class SelectAreaRvAdapter extends RecyclerView.Adapter<SelectAreaRvAdapter.MyViewHolder> {

    private Context mContext;
    private List<Areas.DataBean> areaList;
    /**
     * Keys are list positions, not area ids, so the flags match the right areas only while
     * areaList keeps its order.
     */
    private Map<Integer, Boolean> checkStatus;

    public SelectAreaRvAdapter(Context mContext, List<Areas.DataBean> areaList, Map<Integer, Boolean> checkStatus) {
        this.mContext = mContext;
        this.areaList = areaList;
        this.checkStatus = checkStatus;
    }

    private void initData() {
        initCheck(false);
    }

    /**
     * 将所有的选择项设置为指定的选中状态
     */
    public void initCheck(boolean checked) {
        // Writes a key for each index from 0 to size - 1. Any keys beyond the current list size
        // are left unchanged. areaList must be non-null here.
        for (int i = 0; i < areaList.size(); i++) {
            checkStatus.put(i, checked);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    /**
     * 获取已选择项
     */
    public Map<Integer, Boolean> getSelect() {
        return checkStatus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_select_area, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        viewHolder.cbSelectArea.setText(areaList.get(i).getTermName());
        // The listener is removed before setChecked, so the programmatic check neither writes back
        // into the map nor lets a reused holder's old listener record the value under its previous
        // position. checkStatus must already hold an entry for position i, because unboxing a
        // missing Boolean would throw.
        viewHolder.cbSelectArea.setOnCheckedChangeListener(null);
        viewHolder.cbSelectArea.setChecked(checkStatus.get(i));
        viewHolder.cbSelectArea.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Toggles are only stored in the map. No refresh is needed because the box
                        // already shows the new state.
                        checkStatus.put(i, isChecked);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        if (areaList != null) {
            return areaList.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox cbSelectArea;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbSelectArea = itemView.findViewById(R.id.cb_select_area);
        }
    }
}
