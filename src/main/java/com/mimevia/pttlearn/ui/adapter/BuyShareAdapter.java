/*
 * Feeds a banner where each page shows one string. The banner library calls onCreateHolder to
 * build a page from item_rv_buy_share, then onBindView to put that page's string into its text
 * view.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BuyShareAdapter extends BannerAdapter<String, BuyShareAdapter.BuyShareHolder> {

    public BuyShareAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BuyShareHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BuyShareHolder(BannerUtils.getView(parent, R.layout.item_rv_buy_share));
    }


    @Override
    public void onBindView(BuyShareHolder holder, String data, int position, int size) {
        holder.tvContent.setText(data);
    }

    /**
     * Keeps the page's text view, looked up once when the page is created.
     */
    class BuyShareHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;

        public BuyShareHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_buy_share_content);

        }

    }

}
