/*
 * Binds message category rows: the type name, the latest title, its time, an unread count badge,
 * and an icon picked by the type text. The context passed in is used only to load those icons.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MsgCenter;

import java.util.List;

public class MsgCenterRvAdapter  extends BaseQuickAdapter<MsgCenter.DataBean, BaseViewHolder> {

    private Context context;

    public MsgCenterRvAdapter(List<MsgCenter.DataBean> demoInfos,Context context) {
        super(R.layout.item_rv_msg_center, demoInfos);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCenter.DataBean demoInfo) {
        helper.setText(R.id.tv_msg_type,demoInfo.getMessagetype());
        helper.setText(R.id.tv_new_msg_content,demoInfo.getMessagetitle());
        helper.setText(R.id.tv_new_msg_time,demoInfo.getMessageTime());

        TextView tvUnReadCount=(TextView)helper.getView(R.id.tv_unread_msg_count);
        // The badge is hidden only when the count is exactly the string "0"; any other value,
        // including an empty string, shows the badge with that text.
        if("0".equals(demoInfo.getMessageCount())){
            tvUnReadCount.setVisibility(View.GONE);
        }else{
            tvUnReadCount.setVisibility(View.VISIBLE);
            tvUnReadCount.setText(demoInfo.getMessageCount());
        }

        ImageView ivIcon=(ImageView)helper.getView(R.id.iv_msg_type);
        String msgType=demoInfo.getMessagetype();
        // The icon is chosen by matching the type text exactly. Any other type sets no icon here
        // and keeps whatever the view already shows.
        if("通知".equals(msgType)){
            ivIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_system_msg));
        }else if("直播消息".equals(msgType)){
            ivIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_live_msg));
        }
    }
}
