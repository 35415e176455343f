/*
 * Binds each integral-shop order: status text, optional study centre, order number, item count,
 * receiver details and remark, plus a nested list of its merchandise. Each bind builds a fresh
 * LinearLayoutManager and IntergralOrderChildRvAdapter for the inner MyRecyclerView. A click on
 * any inner row opens IntergralOrderDetailActivity for this order. The copy and phone views are
 * only registered as child click targets, and the host's listener handles them.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntergralOrderListBean;
import com.mimevia.pttlearn.ui.activity.shopbackground.IntergralOrderDetailActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

/**
 * 积分商城订单记录adapter
 */

public class IntergralOrderListRvAdapter extends BaseQuickAdapter<IntergralOrderListBean.DataBean.ItemsBean, BaseViewHolder> {

    public IntergralOrderListRvAdapter(List<IntergralOrderListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_rv_intergral_order_list, data);
    }

    /**
     * Every bind first blanks the payment countdown text before filling the rest.
     */
    @Override
    protected void convert(BaseViewHolder helper, IntergralOrderListBean.DataBean.ItemsBean item) {
        // 支付倒计时
        helper.setText(R.id.tv_send_time, "");
        // 订单状态
        int state = item.getState();
        // States 0 to 4 map to pending payment, pending shipment, shipped, completed and
        // cancelled. Any other value leaves the status text untouched, so a recycled row keeps
        // whatever it showed before.
        if (state == 0) {
            helper.setText(R.id.tv_order_status, "待付款");
        } else if (state == 1) {
            helper.setText(R.id.tv_order_status, "待发货");
        } else if (state == 2) {
            helper.setText(R.id.tv_order_status, "已发货");
        } else if (state == 3) {
            helper.setText(R.id.tv_order_status, "已完成");
        } else if (state == 4) {
            helper.setText(R.id.tv_order_status, "已取消");
        }

        TextView tvStudyCenter = helper.getView(R.id.tv_study_center_integral_order_list_item);
        // 学习中心
        String studyCenter = item.getStudyCenter();
        // An empty or null study centre hides the label. Otherwise the label is shown with its
        // prefix.
        if (TextUtils.isEmpty(studyCenter)) {
            tvStudyCenter.setVisibility(View.GONE);
        } else {
            tvStudyCenter.setVisibility(View.VISIBLE);
            tvStudyCenter.setText("学习中心: " + studyCenter);
        }

        // 订单编号
        String orderId = item.getOrderId();
        // The count text that follows is built as 共 plus the count plus 件 with a trailing space,
        // so 2 gives "共2件 ".
        helper.setText(R.id.tv_order_code, orderId);
        // 总商品数量
        helper.setText(R.id.tv_total_count_price, "共" + item.getMerchandiseCount() + "件 ");
        // 收货人地址
        helper.setText(R.id.tv_receiver_name, item.getReceiver());
        helper.setText(R.id.tv_receiver_phone, item.getReceivePhone());
        // Receiver fields are shown as returned. In the remark line that follows, a null remark
        // leaves only the "订单备注:" prefix.
        helper.setText(R.id.tv_receiver_address, item.getReceiveAddress());
        // 订单备注
        helper.setText(R.id.tv_remark_integral_order_list_item,"订单备注:" + (item.getRemark() == null ? "" : item.getRemark()));

        // 复制订单号、复制地址、拨打电话
        helper.addOnClickListener(R.id.iv_copy_order_code);
        helper.addOnClickListener(R.id.iv_copy_address);
        helper.addOnClickListener(R.id.tv_receiver_phone);
        // 添加子adapter
        MyRecyclerView rv_order_child = helper.getView(R.id.rv_order_child);
        rv_order_child.setLayoutManager(new LinearLayoutManager(mContext));
        // 往子item添加数据
        List<IntergralOrderListBean.DataBean.ItemsBean.MerchandiseListBean> merchandiseList = item.getMerchandiseList();
        IntergralOrderChildRvAdapter adapter = new IntergralOrderChildRvAdapter(merchandiseList);
        rv_order_child.setAdapter(adapter);

        // orderId is captured from this bind, so every inner row of an order opens the same detail
        // page and the clicked position is ignored. The activity starts only when
        // BtnFastClickUtils.isFastClick() returns false.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 进入订单详情页
                if (!BtnFastClickUtils.isFastClick()) {
                    mContext.startActivity(new Intent(mContext, IntergralOrderDetailActivity.class)
                            .putExtra("orderId", orderId));
                }
            }
        });

    }
}
