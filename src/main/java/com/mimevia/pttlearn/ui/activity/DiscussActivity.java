/*
 * Shows a chat-style discussion list for one merchandise item and lets the user post to it.
 * initData reads the item id and stored token, wires the list and the input box, and makes the
 * first fetch; after that a Handler runnable polls every five seconds while the activity is
 * resumed. Each fetch asks for the messages after a cursor made of the last message's creation
 * time and UID, appends the result and advances the cursor, so the shared cursor fields only move
 * forward from a response that was requested with them. Sending posts the text with the question
 * flag and then fetches at once, so the new message shows up before the next poll.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllMsgParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ForumMsgResult;
import com.mimevia.pttlearn.bean.SendMsgParam;
import com.mimevia.pttlearn.ui.adapter.InteractRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.TopSmoothScroller;

import java.util.List;

public class DiscussActivity extends BaseActivity {

    @BindView(R.id.rv_discuss)
    RecyclerView rvDiscuss;
    @BindView(R.id.et_discuss_dialog)
    EditText etDiscuss;
    @BindView(R.id.iv_quiz_state)
    ImageView ivQuizState;
    @BindView(R.id.tv_discuss_count)
    TextView tvDiscussCount;
    @BindView(R.id.llt_discuss_dialog_root)
    LinearLayout lltDiscussDialogRoot;

    /**
     * Read from the launching intent; falls back to 0 when the extra is absent, and is sent as is
     * in both request bodies.
     */
    private int merchandiseId;
    private String token;
    private String discussStartTime;//对话框获取的聊天消息的开始时间
    private String discussUid;//对话框获取的最后一条聊天消息的UID
    private boolean goToBottom;//是否立刻滚动到底部，发新消息，或者手动进入或拉伸到底部会立即定位到底部
    private boolean isQuestion;//是否是提问

    private SendMsgParam sendMsgParam;//保存消息的请求参数
    private AllMsgParam discussMsgParam;//请求对话框消息的请求参数

    private InteractRvAdapter discussRvAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Running sum of the sizes of every non-empty batch appended to the adapter, shown in the
     * header as "讨论区(n)".
     */
    private int totalDiscussSize;//总消息数量


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.colorPrimaryDark).init();
    }

    private void initData() {
        // Starts true so the first batch scrolls the list to its last item.
        goToBottom = true;
        Intent intent = getIntent();
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        // The stored token goes in the "token" header of every fetch and send.
        token = SPUtils.getString(this, "TOKEN", "");
        linearLayoutManager = new LinearLayoutManager(this);
        rvDiscuss.setLayoutManager(linearLayoutManager);
        // The adapter starts with no items; getDiscussContent fills it with addData, batch by
        // batch.
        discussRvAdapter = new InteractRvAdapter(null, this);
        rvDiscuss.setAdapter(discussRvAdapter);

        // A long press puts a reply prefix naming that message's author in front of whatever is
        // already typed.
        discussRvAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ForumMsgResult.DataBean dataBean = (ForumMsgResult.DataBean) adapter.getItem(position);
                String ac_name = dataBean.getAc_Name();
                String oldContent = etDiscuss.getText().toString();
                String replayStr = "回复" + ac_name + ": ";
                // Any copy of this same prefix is stripped from the old text first, so pressing
                // the same author again does not stack it: "回复A: hi" stays "回复A: hi". A different
                // author is added in front, giving "回复B: 回复A: hi".
                String newContent = replayStr + oldContent.replace(replayStr, "");
                etDiscuss.setText(newContent);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });


        discussMsgParam = new AllMsgParam();
        //初始获取所有聊天内容
        discussMsgParam.setCaseType(0);
        discussMsgParam.setMerchandiseId(merchandiseId);
        // The first call has a null start time and UID, so it asks for messages from the
        // beginning.
        getDiscussContent();

        sendMsgParam = new SendMsgParam();
        // The same param object is reused for every send; sendToServer overwrites the flag and the
        // content each time.
        sendMsgParam.setMerchandiseId(merchandiseId);

        //发送消息
        etDiscuss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; any other action returns false and
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击发送的时候隐藏软件盘
                    String inputServer = etDiscuss.getText().toString().trim();
                    if (TextUtils.isEmpty(inputServer)) {
                        ToastUtils.showLong("请输入内容");
                        // Empty or blank input shows a toast and returns false, so the keyboard
                        // action is not consumed.
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        if (imm.isActive())
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        // The box is cleared before the request goes out; sendToServer's error
                        // path puts the text back if the box is still empty.
                        etDiscuss.setText("");
                        //发送聊天内容到服务器
                        sendToServer(inputServer);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 不停的请求聊天消息
     */
    private void getDiscussContent() {
        // Asks for at most 1000 messages per request, oldest first, so the last element of a batch
        // is the newest one and can serve as the next cursor.
        discussMsgParam.setOrder("asc");
        discussMsgParam.setCount(1000);
        discussMsgParam.setStartTime(discussStartTime);
        discussMsgParam.setUId(discussUid);
        // Snapshot of the cursor this request was built with, compared when the response arrives.
        final String requestStartTime = discussStartTime;
        final String requestUid = discussUid;
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(discussMsgParam);
        LogUtils.d("对话框获取讨论区聊天消息的请求参数:" + jsonRequest);
        OkGo.<String>post("https://api.example:8021/api/Study/M04")
                .tag(this)
                .headers("token", token)
                .upJson(jsonRequest)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String commonResponseStr = response.body();
                            LogUtils.d("对话框获取讨论区消息:" + commonResponseStr);
                            Gson gson = new Gson();
                            ForumMsgResult forumMsgResult = gson.fromJson(commonResponseStr, ForumMsgResult.class);
                            if (forumMsgResult != null) {
                                int code = forumMsgResult.getCode();
                                if (code == 0) {
                                    List<ForumMsgResult.DataBean> data = forumMsgResult.getData();
                                    // The batch is used only if the cursor has not moved since
                                    // this request was sent. When a poll and a post-send fetch
                                    // overlap with the same cursor, the first response advances it
                                    // and the second is dropped instead of appending the same
                                    // messages twice.
                                    if (data != null && TextUtils.equals(requestStartTime, discussStartTime) && TextUtils.equals(requestUid, discussUid)){
                                        int size = data.size();
                                        LogUtils.d("对话框讨论区消息条数:" + size);
                                        // An empty list is appended as well, but only a non-empty
                                        // one changes the count and the cursor.
                                        discussRvAdapter.addData(data);
                                        if (size > 0){
                                            totalDiscussSize+=size;
                                            tvDiscussCount.setText("讨论区("+totalDiscussSize+")");
                                            ForumMsgResult.DataBean lastData = data.get(size-1);
                                            // The next fetch starts after this message's time and
                                            // UID.
                                            discussStartTime = lastData.getMsg_CrtTime();
                                            discussUid = lastData.getUID();
                                            // Jumps to the new last item only when the user was
                                            // already at the bottom or has just sent; otherwise
                                            // their scroll position is kept.
                                            if(goToBottom){
                                                rvDiscuss.scrollToPosition(discussRvAdapter.getItemCount() - 1);
                                            }
                                        }
                                    }
                                } else if (code == 3) {
                                    LogUtils.d(forumMsgResult.getMessage());
                                } else {
                                    ToastUtils.showLong(forumMsgResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String str = response.body();
                        LogUtils.d("对话框获取讨论区消息onError:" + str);
                    }
                });
    }

    /**
     * Posts one message with the current question flag. On success it refreshes the list at once
     * and turns the question toggle back off; on failure it puts the text back into the box.
     */
    private void sendToServer(final String inputServer) {
        if (isQuestion) {
            sendMsgParam.setIsQuestion(1);
        } else {
            sendMsgParam.setIsQuestion(0);
        }
        sendMsgParam.setMessageContent(inputServer);
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(sendMsgParam);
        OkGo.<String>post("https://api.example:8021/api/Study/M02")
                .tag(this)
                .headers("token", token)
                .upJson(jsonRequest)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String commonResponseStr = response.body();
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(commonResponseStr, CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    LogUtils.d("保存消息成功");
                                    // The box was already cleared before sending; it is cleared
                                    // again only if it still holds exactly the sent text, so
                                    // anything typed since then is kept.
                                    if (etDiscuss.getText().toString().trim().equals(inputServer)) {
                                        etDiscuss.setText("");
                                    }
                                    // Fetches right away so the user's own message appears without
                                    // waiting for the next five-second poll.
                                    getDiscussContent();
                                    // The question flag applies to one message only, so after a
                                    // successful send it returns to the unselected state together
                                    // with its icon.
                                    if(isQuestion){
                                        isQuestion = false;
                                        ivQuizState.setImageDrawable(getDrawable(R.mipmap.ic_quiz_unselect));
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(DiscussActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String str = response.body();
                        LogUtils.d("保存消息onError:" + str);
                        // The text is restored only into an empty box, so newer typing is never
                        // overwritten.
                        if (TextUtils.isEmpty(etDiscuss.getText())) {
                            etDiscuss.setText(inputServer);
                        }
                        ToastUtils.showLong("发送失败");
                    }
                });
    }


    /**
     * All five buttons share this handler; clicks that BtnFastClickUtils reports as too fast are
     * ignored.
     */
    @OnClick({R.id.llt_close_discuss_dialog, R.id.llt_quiz, R.id.tv_send_discuss_content, R.id.iv_msg_up, R.id.iv_msg_down})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.llt_close_discuss_dialog:
                    InputMethodManager imm = (InputMethodManager) etDiscuss.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(etDiscuss.getApplicationWindowToken(), 0);
                    // The keyboard is hidden before finishing so it does not stay up over the
                    // previous screen.
                    finish();
                    break;
                case R.id.llt_quiz:
                    changeQuiz();
                    break;
                case R.id.tv_send_discuss_content:
                    checkInputContent();
                    break;
                case R.id.iv_msg_up:
                    LinearSmoothScroller smoothScroller = new TopSmoothScroller(this);
                    smoothScroller.setTargetPosition(0);
                    // Smooth-scrolls back to the first message.
                    linearLayoutManager.startSmoothScroll(smoothScroller);
                    break;
                case R.id.iv_msg_down:
                    int itemCount = discussRvAdapter.getItemCount();
                    // Does nothing with 8 items or fewer. With 12 items the target becomes
                    // position 11, the last message.
                    if(itemCount > 8){
                        itemCount--;
                        smoothScroller = new TopSmoothScroller(this);
                        smoothScroller.setTargetPosition(itemCount);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Send-button path. Like the keyboard send action it rejects blank input and clears the box
     * before sending, and in addition it sets goToBottom so the refreshed list jumps to the new
     * message.
     */
    private void checkInputContent() {
        String inputServer = etDiscuss.getText().toString().trim();
        if (TextUtils.isEmpty(inputServer)) {
            ToastUtils.showLong("请输入内容");
        } else {
            InputMethodManager imm = (InputMethodManager) etDiscuss.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(etDiscuss.getApplicationWindowToken(), 0);
            etDiscuss.setText("");
            goToBottom = true;
            //发送聊天内容到服务器
            sendToServer(inputServer);
        }
    }

    /**
     * Flips the question flag and swaps the icon to match; the flag is read by the next
     * sendToServer call.
     */
    private void changeQuiz() {
        if (isQuestion) {
            isQuestion = false;
            ivQuizState.setImageDrawable(getDrawable(R.mipmap.ic_quiz_unselect));
        } else {
            isQuestion = true;
            ivQuizState.setImageDrawable(getDrawable(R.mipmap.ic_quiz_select));
        }
    }

    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, the
     * main thread, and the runnable may touch views.
     */
    Handler handler = new Handler();

    /**
     * One polling step: it records whether the list is scrolled to the bottom, fetches, then
     * schedules itself again.
     */
    Runnable runnable = new Runnable() {

        @Override

        public void run() {
            //是否滚动条在最底部
            goToBottom = !rvDiscuss.canScrollVertically(1);
            // goToBottom has just been recomputed, so a user who scrolled up is not pulled down
            // when new messages arrive.
            getDiscussContent();
            // Re-posting itself after five seconds keeps the loop going until onPause removes it.
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (runnable != null) {
            // Stops the polling loop while the activity is not in the foreground.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (runnable != null) {
            // Any pending run is removed before posting, so repeated resumes keep a single
            // five-second chain instead of starting extra ones.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000); // 每五秒执行一次runnable.
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still running under this activity's tag, so their callbacks do not
        // update views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}
