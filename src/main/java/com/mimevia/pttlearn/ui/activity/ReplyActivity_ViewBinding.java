/*
 * Wires ReplyActivity's annotated fields and click handler to its views. The constructor finds
 * each required view by id, from the decor view by default, assigns it to the matching field, and
 * gives the back and reply views DebouncingOnClickListener instances that call onViewClicked.
 * unbind undoes this once: it nulls the fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.mimevia.pttlearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevia.pttlearn.R;

public class ReplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeat unbind is detected.
     */
    private ReplyActivity target;

    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    private View ivBackReplyView;
    private View lltReplyView;

    public ReplyActivity_ViewBinding(ReplyActivity target) {
        // Looks views up from the whole window, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, and the message string
        // names the field concerned.
        target.rltReplyRoot = Utils.findRequiredViewAsType(source, R.id.rlt_reply_root, "field 'rltReplyRoot'", RelativeLayout.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        target.ivHeadReply = Utils.findRequiredViewAsType(source, R.id.iv_head_reply, "field 'ivHeadReply'", ImageView.class);
        target.tvNameReply = Utils.findRequiredViewAsType(source, R.id.tv_name_reply, "field 'tvNameReply'", TextView.class);
        target.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tv_content_reply, "field 'tvContentReply'", TextView.class);
        target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
        target.tvWriteReply = Utils.findRequiredViewAsType(source, R.id.tv_write_reply, "field 'tvWriteReply'", TextView.class);
        target.tvCreateTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_create_time_reply, "field 'tvCreateTimeReply'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_reply, "method 'onViewClicked'");
        ivBackReplyView = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_reply, "method 'onViewClicked'");
        lltReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltReplyRoot = null;
        target.tvReplyCount = null;
        target.ivHeadReply = null;
        target.tvNameReply = null;
        target.tvContentReply = null;
        target.rvReply = null;
        target.tvWriteReply = null;
        target.tvCreateTimeReply = null;

        ivBackReplyView.setOnClickListener(null);
        ivBackReplyView = null;
        lltReplyView.setOnClickListener(null);
        lltReplyView = null;
    }
}
