/*
 * A plain RecyclerView adapter that shows exam certificates as grid items with name, date, score
 * and certificate image. One LayoutInflater is created in the constructor. ViewHolder looks up the
 * four views once per inflated item. Item clicks reach an optional OnRecyclerViewItemListener,
 * which is wired to each holder while it is bound.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllExamCertificate;

import java.util.List;

public class RecyclerGridViewAdapter extends RecyclerView.Adapter<RecyclerGridViewAdapter.ViewHolder> {

    /**
     * The list passed to the constructor is used directly for item count and binding, so it must
     * not be null.
     */
    private List<AllExamCertificate.DataBean> datas;

    /**
     * The listener is attached to a holder only during binding, so rows bound before this call get
     * no click handler until they are bound again.
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;


    /**
     * 解决RecyclerView的item的点击事件
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    private Context mContext;

    private LayoutInflater inf;

    public RecyclerGridViewAdapter(Context mContext, List<AllExamCertificate.DataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inf = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inf.inflate(R.layout.item_rv_grid_certificate, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerGridViewAdapter.ViewHolder holder, int position) {

        if (holder == null) return;

        // Without a listener no click handler is set. A holder first bound while a listener
        // existed keeps its handler.
        if (mOnRecyclerViewItemListener != null) {
            //为ItemView设置监听器
            itemOnClick(holder);
        }

        AllExamCertificate.DataBean bean = datas.get(position);

        holder.tvCertificateName.setText(bean.getTp_Name());
        holder.tvGetTime.setText(bean.getCreateTime());
        // A score of 85 shows as "85分".
        holder.tvScore.setText(bean.getScore() + "分");
        Glide.with(mContext).load(bean.getCertificateUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }


    /**
     * Holds the four views found once per inflated item, so binding doesn't search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCertificateName;
        TextView tvGetTime;
        TextView tvScore;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCertificateName = (TextView) itemView.findViewById(R.id.tv_certificate_name_grid_item);
            tvGetTime = (TextView) itemView.findViewById(R.id.tv_get_time_grid_item);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score_grid_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_certificate_grid_item);
        }
    }

    /**
     * 解决RecyclerView的item的点击事件
     */
    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects where the item sits now.
                int pos = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, pos);//通过接口回调来实现RecyclerView的点击事件
            }
        });
    }

}
