/*
 * Shows one comment passed in the launching Intent under "bean", loads its replies from the
 * server, and lets the user add a reply or delete one. initData reads the saved token and builds
 * two request objects from the comment's id; getData then fetches the reply list and installs a
 * new adapter with its click handlers. reply and deleteSelfReply change the adapter and the
 * running totalItems in place instead of reloading the list. The draft text in contentInput is
 * shared by the pop-up editor and the tvWriteReply preview, so it survives closing the pop-up
 * until a reply succeeds. Every request is tagged with the activity so onDestroy can cancel any
 * that are still pending.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ReplyBean;
import com.mimevia.pttlearn.bean.ReplyListBean;
import com.mimevia.pttlearn.bean.ReplyListParam;
import com.mimevia.pttlearn.bean.ReplyParam;
import com.mimevia.pttlearn.ui.adapter.ReplyRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReplyActivity extends BaseActivity {

    /**
     * Anchor view for the pop-up editor, which showWriteCommentPop shows at its bottom edge.
     */
    @BindView(R.id.rlt_reply_root)
    RelativeLayout rltReplyRoot;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.iv_head_reply)
    ImageView ivHeadReply;
    @BindView(R.id.tv_name_reply)
    TextView tvNameReply;
    @BindView(R.id.tv_content_reply)
    TextView tvContentReply;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    /**
     * Mirrors the draft typed in the pop-up editor as it changes, and is cleared after a
     * successful reply.
     */
    @BindView(R.id.tv_write_reply)
    TextView tvWriteReply;
    @BindView(R.id.tv_create_time_reply)
    TextView tvCreateTimeReply;
    /**
     * Draft reply kept in memory between pop-ups; it is null until the user first types, and
     * TextUtils.isEmpty treats that as empty, so the first pop-up opens blank.
     */
    private String contentInput;
    /**
     * Account id of the comment's author, taken from the Intent bean and sent as the reply target;
     * it stays 0 if no bean arrived.
     */
    private int accountId;
    /**
     * Sent as the "token" header on all three requests in this class.
     */
    private String token;
    /**
     * pageIndex and pageSize are set once in initData, to 1 and 20, and copied into
     * replyListParam; nothing here changes them later, so only page 1 with page size 20 is
     * requested.
     */
    private int pageIndex;
    private int pageSize;//分页参数
    /**
     * Body of the list request: paging values at the top level and the comment id inside a nested
     * ParamBean.
     */
    private ReplyListParam replyListParam;
    /**
     * Body of the add request: commentId is set in initData, while the content and reply target
     * are filled in just before each send.
     */
    private ReplyParam replyParam;
    /**
     * Created by getData, or by reply on its first success if the list has not loaded; a later
     * getData would replace it.
     */
    private ReplyRvAdapter replyRvAdapter;
    /**
     * Count shown in tvReplyCount: taken from the server, then raised by one per added reply and
     * lowered by one per delete response; e.g. 5 loaded, one added and one deleted shows 5 again.
     */
    private int totalItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    /**
     * Needs the Serializable extra "bean"; without it only a toast appears, both request objects
     * stay null and no request is sent.
     */
    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        pageIndex = 1;
        pageSize = 20;
        //拿到被点击的主题信息
        CommentListBean.DataBean.ItemsBean commentBean = (CommentListBean.DataBean.ItemsBean) getIntent().getSerializableExtra("bean");
        if(commentBean != null){
            Glide.with(this)
                    .load(commentBean.getAc_Photo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into(ivHeadReply);//头像
            tvNameReply.setText(commentBean.getAc_Name());
            tvContentReply.setText(commentBean.getCommentContent());
            tvCreateTimeReply.setText(commentBean.getCreateTime());
            // The same comment id keys both the list query and every new reply.
            String commentId = commentBean.getCommentId();
            accountId = commentBean.getAccountId();
            replyParam = new ReplyParam();
            replyParam.setCommentId(commentId);
            replyListParam = new ReplyListParam();
            replyListParam.setPageIndex(pageIndex);
            replyListParam.setPageSize(pageSize);
            ReplyListParam.ParamBean paramBean = new ReplyListParam.ParamBean();
            paramBean.setCommentId(commentId);
            replyListParam.setParam(paramBean);
            // Called only after both request objects are fully built, since getData serialises
            // replyListParam.
            getData();
        }else{
            ToastUtils.showLong("没有获取到数据,无法评论");
        }
    }


    /**
     * Serialises replyListParam as JSON and posts it with the token header. On code 0 it builds a
     * fresh adapter over the returned items, so a second call would drop rows added locally; other
     * codes show the server message, and HTTP errors are only logged.
     */
    private void getData() {
        String json = new Gson().toJson(replyListParam);
        OkGo.<String>post("https://ptt.example:8021/api/Study/GetEssayCommentReplyInfo")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取回复列表:" + response.body());
                        if (response.isSuccessful()) {
                            ReplyListBean replyListBean = new Gson().fromJson(response.body(), ReplyListBean.class);
                            if (replyListBean != null) {
                                int code = replyListBean.getCode();
                                if (code == 0) {
                                    ReplyListBean.DataBean data = replyListBean.getData();
                                    if (data != null) {
                                        totalItems = data.getTotalItems();
                                        // The label changes only for a positive count; with 0
                                        // replies the layout's own text stays.
                                        if(totalItems > 0){
                                            tvReplyCount.setText("共"+totalItems+"条回复");
                                        }
                                        List<ReplyListBean.DataBean.ItemsBean> items = data.getItems();
                                        replyRvAdapter = new ReplyRvAdapter(items);
                                        rvReply.setAdapter(replyRvAdapter);
                                        replyRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                ReplyListBean.DataBean.ItemsBean item = (ReplyListBean.DataBean.ItemsBean) adapter.getItem(position);
                                                String commentId = item.getCommentId();
                                            }
                                        });
                                        replyRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Taps that BtnFastClickUtils reports as fast
                                                // repeats are ignored, so one delete tap does not
                                                // send two requests.
                                                if(!BtnFastClickUtils.isFastClick()){
                                                    switch (view.getId()){
                                                        // The delete view is the only child view handled;
                                                        // BaseQuickAdapter raises this callback only for
                                                        // child views the adapter registers.
                                                        case R.id.tv_delete_self_reply:
                                                            ReplyListBean.DataBean.ItemsBean item = (ReplyListBean.DataBean.ItemsBean) adapter.getItem(position);
                                                            if(item != null){
                                                                int replyId = item.getReplyId();
                                                                // The reply id is looked up again when the delete
                                                                // response arrives, to find and remove that
                                                                // row.
                                                                deleteSelfReply(replyId,position);
                                                            }
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.showLong(replyListBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取回复列表onError");
                    }
                });
    }

    /**
     * Sends replyId as a query parameter on a GET with the token header. On code 0 it removes the
     * matching row and lowers the count; other codes show the server message, and HTTP errors are
     * only logged.
     */
    private void deleteSelfReply(int replyId,int position) {
        OkGo.<String>get("https://ptt.example:8021/api/Study/ReplyDelete?replyId=" + replyId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除回复:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    ToastUtils.showLong("删除成功");
                                    List<ReplyListBean.DataBean.ItemsBean> replies = replyRvAdapter.getData();
                                    // Searching by id, not by the tapped position, keeps the
                                    // removal right if rows shifted in the meantime; e.g. a new
                                    // reply inserted at index 0 moves a tapped row from 2 to 3.
                                    for (int i = 0; i < replies.size(); i++) {
                                        if (replies.get(i).getReplyId() == replyId) {
                                            replyRvAdapter.remove(i);
                                            break;
                                        }
                                    }
                                    // The count drops by one for each successful delete response.
                                    totalItems--;
                                    tvReplyCount.setText("共"+(totalItems) + "条回复");
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("删除回复onError");
                    }
                });
    }

    /**
     * Sends replyParam as just filled by the publish button. On code 0 with data it copies the
     * returned fields into a list item so the row appears without a reload; code 3 passes the
     * server message to ReLoginUtils; other codes show it as a toast.
     */
    private void reply() {
        String json = new Gson().toJson(replyParam);
        LogUtils.d("回复的请求参数:" + json);
        OkGo.<String>post("https://ptt.example:8021/api/Study/ReplyAdd")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("回复评论:" + response.body());
                        if (response.isSuccessful()) {
                            ReplyBean replyBean = new Gson().fromJson(response.body(), ReplyBean.class);
                            if (replyBean != null) {
                                int code = replyBean.getCode();
                                if (code == 0) {
                                    ReplyBean.DataBean data = replyBean.getData();
                                    if (data != null) {
                                        ToastUtils.showLong("回复成功");
                                        ReplyListBean.DataBean.ItemsBean replyBean1 = new ReplyListBean.DataBean.ItemsBean();
                                        replyBean1.setAc_Name(data.getAc_Name());
                                        replyBean1.setAc_Photo(data.getAc_Photo());
                                        replyBean1.setAccountId(data.getAccountId());
                                        replyBean1.setCommentId(data.getCommentId());
                                        replyBean1.setCreateTime(data.getCreateTime());
                                        replyBean1.setDeleteFlag(data.getDeleteFlag());
                                        replyBean1.setReplyContent(data.getReplyContent());
                                        replyBean1.setReplyId(data.getReplyId());
                                        // Covers a reply that succeeds before getData has
                                        // installed an adapter, or after the list failed to load.
                                        if (replyRvAdapter == null) {
                                            replyRvAdapter = new ReplyRvAdapter(new ArrayList<ReplyListBean.DataBean.ItemsBean>());
                                            rvReply.setAdapter(replyRvAdapter);
                                        }
                                        // The new reply goes to index 0 and the list scrolls there
                                        // so it is in view.
                                        replyRvAdapter.addData(0, replyBean1);
                                        rvReply.scrollToPosition(0);
                                        //评论成功一条,显示的数据+1
                                        totalItems++;
                                        tvReplyCount.setText("共"+totalItems + "条回复");
                                        //清空回复输入框内容
                                        tvWriteReply.setText("");
                                        contentInput = "";
                                    }
                                } else if (code == 3) {//登录过期,去登录
                                    ReLoginUtils.needReLogin(ReplyActivity.this, replyBean.getMessage());
                                } else {
                                    ToastUtils.showLong(replyBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("回复评论onError");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with this activity are dropped so their callbacks do not update
        // views after the activity is gone.
        OkGo.getInstance().cancelTag(this);//取消OKGO的网络请求
    }

    @OnClick({R.id.iv_back_reply, R.id.llt_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_reply://点击返回按钮,结束当前页面
                ReplyActivity.this.finish();
                break;
            case R.id.llt_reply://回复评论,显示自定义的pop窗口
                showWriteCommentPop();
                break;
        }
    }

    /**
     * Builds a new full-width pop-up at the bottom of rltReplyRoot on each call, pre-filled with
     * the saved draft. Typing updates contentInput and tvWriteReply live; publish trims the text,
     * rejects blank input, fills replyParam, calls reply and closes the pop-up.
     */
    private void showWriteCommentPop() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_write_comment, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());//这个加了点击屏幕弹窗消失才会起效
        //点击外部区域会消失
        mPopWindow.setOutsideTouchable(true);
        //获取pop布局中的控件
        final EditText etWriteContent = contentView.findViewById(R.id.et_write_comment_pop);
        TextView tvPublishCommentPop = contentView.findViewById(R.id.tv_publish_comment_pop);
        if (!TextUtils.isEmpty(contentInput)) {
            etWriteContent.setText(contentInput);
            // Puts the cursor at the end of the restored draft, e.g. position 5 for "hello".
            etWriteContent.setSelection(contentInput.length());
        }
        tvPublishCommentPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input of only spaces, such as "   ", trims to empty and is rejected below.
                String content = etWriteContent.getText().toString().trim();//去除首尾空格
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请先输入内容");
                } else {
                    replyParam.setReplyContent(content);
                    // The target is always the comment's author, not the writer of any reply row.
                    replyParam.setReplyTo(accountId);
                    reply();
                    // The pop-up closes at once; the reply result arrives later in the reply
                    // callback.
                    mPopWindow.dismiss();
                }
            }
        });
        etWriteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //保存这些数据到内存中,下次再弹出时使用,直到点击发送清空
                contentInput = s.toString();
                tvWriteReply.setText(contentInput);
            }
        });
        // The pop-up must be showing before the delayed focus request below.
        mPopWindow.showAtLocation(rltReplyRoot, Gravity.BOTTOM, 0, 0);
        // A one-shot 200 ms Timer lets the pop-up appear before the field takes focus; cancelling
        // inside run ends the Timer's thread after its single task, and runOnUiThread is needed
        // because the task runs on that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etWriteContent.requestFocus();//让输入框获取焦点能够弹出软键盘
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) etWriteContent.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(etWriteContent, 0);//显示软键盘
                    }
                });
            }
        }, 200);
    }

}
