/*
 * Shows two message streams for one course item, plus controls to post messages and to collect or
 * uncollect the item. The upper list is an append-only feed (caseType 1) fetched in ascending
 * order from a start-time/UID cursor that moves forward after each accepted batch. The lower
 * preview (caseType 0) is replaced on each fetch by the newest three discussion messages. A
 * Handler runnable polls both every 5 seconds; it is started in onResume and removed in onPause,
 * and sending a message refreshes both at once. Every request is tagged with the fragment so that
 * onDestroy can cancel them together.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllMsgParam;
import com.mimevia.pttlearn.bean.CollectEvaluateStatus;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseMsgResult;
import com.mimevia.pttlearn.bean.ForumMsgResult;
import com.mimevia.pttlearn.bean.SendMsgParam;
import com.mimevia.pttlearn.ui.activity.CourseInviteRankActivity;
import com.mimevia.pttlearn.ui.activity.DiscussActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.InteractDiscussRvAdapter;
import com.mimevia.pttlearn.ui.adapter.InteractRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.TopSmoothScroller;
import com.mimevia.pttlearn.view.dialog.MoreDialog;

import java.util.Collections;
import java.util.List;

/**
 * initData reads the views looked up in _onCreateView, so it must run only after the view has been
 * inflated.
 */
public class VideoChatFragment extends BaseFragment {
    RecyclerView rvInteractContent;
    EditText etDiscuss;
    ImageView ivQuizState;
    RecyclerView rvDiscussContent;
    ImageView ivBulletScreen;
    TextView tvSendDiscussContent;
    LinearLayout lltToDiscuss;
    LinearLayout lltMoreDiscuss;
    /**
     * Captured in initData and later used by network callbacks for drawables, re-login and layout
     * managers.
     */
    private Context context;
    /**
     * Read from the arguments bundle in initData, or 0 if the key is absent, and sent with every
     * request.
     */
    private int merchandiseId;
    /**
     * A single instance is reused for every send; each call to sendToServer overwrites its
     * question flag and its content.
     */
    private SendMsgParam sendMsgParam;
    /**
     * Drives the append-only feed with caseType 1; getAdministratorMsg refills its cursor fields
     * before each fetch.
     */
    private AllMsgParam allMsgParam;
    /**
     * Drives the discussion preview with caseType 0; its cursor is reset to empty strings on each
     * fetch.
     */
    private AllMsgParam discussMsgParam;
    private InteractRvAdapter interactRvAdapter;
    private InteractDiscussRvAdapter discussRvAdapter;
    private String token;
    /**
     * Set by changeQuiz and read when a message is sent; cleared only after the server accepts a
     * message.
     */
    private boolean isQuestion;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts false, so the discussion preview is visible until the toggle button is pressed.
     */
    private boolean hideBulletScreen;

    /**
     * The no-argument Handler posts to the Looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    /**
     * Reposts itself after each tick, so polling runs until onPause removes it; the preview is
     * fetched only while it is shown, while the feed is fetched on every tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (needRefreshDiscuss) {
                getDiscussContent();
            }
            getAdministratorMsg();
            handler.postDelayed(this, 5000);
        }
    };
    /**
     * Cursor for the feed; both fields start null, so the first fetch sends no start point, since
     * Gson by default leaves null fields out of the JSON.
     */
    private String interactStartTime;
    private String interactUid;
    /**
     * Kept in step with preview visibility by showOrHideBulletScreen; the poll skips the preview
     * fetch while this is false.
     */
    private boolean needRefreshDiscuss;
    /**
     * Recomputed before each append and in onResume; true when the feed was already at its bottom.
     */
    private boolean goToBottom;
    /**
     * Collect state as the More dialog uses it: 0 means not collected and 1 means collected;
     * filled by getCollectEvaluateStatus and updated after each successful add or cancel.
     */
    private int merchandiseType;
    /**
     * These four fields are filled from the course outline returned by getCourse.
     */
    private String olLogo;
    private String olName;
    private String teacherName;
    private int teacherId;

    /**
     * Storing the id in the arguments bundle lets it survive fragment re-creation, where a
     * constructor argument would be lost.
     */
    public static VideoChatFragment newInstance(int merchandiseId) {
        VideoChatFragment fragment = new VideoChatFragment();
        Bundle args = new Bundle();
        args.putInt("merchandiseId", merchandiseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_video_chat, container, false);
        rvInteractContent = (RecyclerView) view.findViewById(R.id.rv_interact_content);
        etDiscuss = (EditText) view.findViewById(R.id.et_discuss);
        ivQuizState = (ImageView) view.findViewById(R.id.iv_quiz_state);
        rvDiscussContent = (RecyclerView) view.findViewById(R.id.rv_discuss_content);
        ivBulletScreen = (ImageView) view.findViewById(R.id.iv_bullet_screen);
        tvSendDiscussContent = (TextView) view.findViewById(R.id.tv_send_discuss_content);
        lltToDiscuss = (LinearLayout) view.findViewById(R.id.llt_to_discuss);
        lltMoreDiscuss = (LinearLayout) view.findViewById(R.id.llt_more_discuss);
        // Binding links the @OnClick ids listed on onViewClicked to that method.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Auto-scroll starts on, and the preview is refreshed until the user hides it.
        goToBottom = true;
        needRefreshDiscuss = true;
        context = getContext();
        Bundle arguments = getArguments();
        // getArguments must not be null here; newInstance always sets a bundle.
        merchandiseId = arguments.getInt("merchandiseId", 0);
        LogUtils.d("VideoChatFragment的merchandiseId:" + merchandiseId);
        sendMsgParam = new SendMsgParam();
        sendMsgParam.setMerchandiseId(merchandiseId);
        allMsgParam = new AllMsgParam();
        allMsgParam.setCaseType(1);
        allMsgParam.setMerchandiseId(merchandiseId);
        discussMsgParam = new AllMsgParam();
        discussMsgParam.setCaseType(0);
        discussMsgParam.setMerchandiseId(merchandiseId);
        // Read once; an empty string is used if no token is stored, and it is sent as the token
        // header on every request.
        token = SPUtils.getString(context, "TOKEN", "");

        rvDiscussContent.setLayoutManager(new LinearLayoutManager(context));

        interactRvAdapter = new InteractRvAdapter(null, context);
        rvInteractContent.setAdapter(interactRvAdapter);
        // Long-press puts a reply prefix at the start of the input. If acName is "A" and the box
        // holds "回复A: hi", removing then re-adding the prefix yields "回复A: hi" again, so the same
        // prefix never stacks; a prefix for a different name stays in the text after the new one.
        interactRvAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter only ever receives ForumMsgResult.DataBean
                // lists from getAdministratorMsg.
                ForumMsgResult.DataBean bean = (ForumMsgResult.DataBean) adapter.getItem(position);
                String acName = bean.getAc_Name();
                String str = etDiscuss.getText().toString();
                String replyStr = "回复" + acName + ": ";
                str = replyStr + str.replace(replyStr, "");//删除回复xx的文字
                etDiscuss.setText(str);
                // Places the cursor at the end so typing continues after the existing text.
                etDiscuss.setSelection(str.length());
                return true;
            }
        });
        // Kept as a field because the arrow buttons start smooth scrolls directly on this manager.
        linearLayoutManager = new LinearLayoutManager(context);
        rvInteractContent.setLayoutManager(linearLayoutManager);
        discussRvAdapter = new InteractDiscussRvAdapter(null, context);
        rvDiscussContent.setAdapter(discussRvAdapter);
        // Tapping any preview item opens the full discussion screen instead of acting on that
        // item.
        discussRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDiscussDialog();
            }
        });
        // The keyboard's send action does the same work as checkAndSend; returning false on empty
        // input leaves the action unconsumed.
        etDiscuss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String discussContent = etDiscuss.getText().toString().trim();
                    if (TextUtils.isEmpty(discussContent)) {
                        ToastUtils.showLong("请输入内容");
                        return false;
                    }
                    //隐藏键盘
                    InputMethodManager systemService = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (systemService.isActive()) {
                        systemService.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Clearing the box before sending makes the text watcher swap the send button
                    // back for the discuss and more entries.
                    etDiscuss.setText("");
                    sendToServer(discussContent);
                    return true;
                }
                return false;
            }
        });
        // Swaps the send button with the discuss and more entries depending on the trimmed text,
        // so input made only of spaces counts as empty.
        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tvSendDiscussContent.setVisibility(View.GONE);
                    lltToDiscuss.setVisibility(View.VISIBLE);
                    lltMoreDiscuss.setVisibility(View.VISIBLE);
                } else {
                    tvSendDiscussContent.setVisibility(View.VISIBLE);
                    lltToDiscuss.setVisibility(View.GONE);
                    lltMoreDiscuss.setVisibility(View.GONE);
                }
            }
        });
        // These fetches run at once; the periodic poll begins only after onResume, 5 seconds
        // later.
        getAdministratorMsg();//管理员消息
        getDiscussContent();//讨论区内容
        getCollectEvaluateStatus();//获取收藏状态
        getCourse();//课程信息
    }

    /**
     * Only merchandiseType is read from the status data; a code of 3 is only logged here, whereas
     * sendToServer hands that code to ReLoginUtils.
     */
    private void getCollectEvaluateStatus() {
        String url = "https://api.example:8021/api/Study/S058?merchandiseId=" + merchandiseId;
        // Tagging with the fragment lets onDestroy cancel this request together with all the
        // others.
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取收藏,评价等状态:" + response.body());
                    // Gson returns null for an empty body, and the null check below covers that
                    // case.
                    CollectEvaluateStatus status = new Gson().fromJson(response.body(), CollectEvaluateStatus.class);
                    if (status != null) {
                        int code = status.getCode();
                        if (code == 0) {
                            CollectEvaluateStatus.DataBean data = status.getData();
                            if (data != null) {
                                merchandiseType = data.getMerchandiseType();
                            }
                        } else if (code == 3) {
                            LogUtils.d(status.getMessage());
                        } else {
                            ToastUtils.showLong(status.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取收藏,评价等状态onError:" + response.body());
            }
        });
    }

    /**
     * Stores the outline's logo, name, teacher name and teacher id when the code is 0; other codes
     * follow the same log-or-toast pattern as getCollectEvaluateStatus.
     */
    private void getCourse() {
        String url = "https://api.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程信息的url:" + url);
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    CourseMsgResult result = new Gson().fromJson(response.body(), CourseMsgResult.class);
                    if (result != null) {
                        int code = result.getCode();
                        if (code == 0) {
                            CourseMsgResult.DataBean data = result.getData();
                            if (data != null) {
                                CourseMsgResult.DataBean.OutlineBean outline = data.getOutline();
                                if (outline != null) {
                                    olLogo = outline.getOl_Logo();
                                    olName = outline.getOl_Name();
                                    teacherName = outline.getTeacherName();
                                    teacherId = outline.getTeacherId();
                                }
                            }
                        } else if (code == 3) {
                            LogUtils.d(result.getMessage());
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("课程信息onError:" + response.body());
            }
        });
    }


    /**
     * 向服务端发送数据
     */
    private void sendToServer(String discussContent) {
        // The server receives the question flag as 1 or 0, never as a boolean.
        if (isQuestion) {
            sendMsgParam.setIsQuestion(1);
        } else {
            sendMsgParam.setIsQuestion(0);
        }
        sendMsgParam.setMessageContent(discussContent);
        // The whole reused param is serialized, including the merchandiseId set once in initData.
        String json = new Gson().toJson(sendMsgParam);
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Study/M02").tag(this);
        postRequest.headers("token", token);
        // upJson sends the serialized object as the JSON request body.
        postRequest.upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("保存消息:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d("保存消息成功");
                            // The question mode is reset only on success, so after a failed send
                            // the flag stays on for the next attempt.
                            if (isQuestion) {
                                isQuestion = false;
                                ivQuizState.setImageDrawable(context.getDrawable(R.mipmap.ic_quiz_unselect));
                            }
                            // Both lists are refreshed right away so the new message appears
                            // without waiting up to 5 seconds for the next poll.
                            getDiscussContent();//讨论区内容
                            getAdministratorMsg();//管理员消息
                        } else if (code == 3) {
                            // On code 3, ReLoginUtils is given the server message.
                            ReLoginUtils.needReLogin(context, commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("保存消息onError:" + response.body());
            }
        });
    }

    /**
     * Requests up to 1000 messages in ascending order after the cursor, so each accepted reply
     * holds only messages newer than those already shown, and they are appended.
     */
    private void getAdministratorMsg() {
        allMsgParam.setOrder("asc");
        allMsgParam.setCount(1000);
        allMsgParam.setStartTime(interactStartTime);
        allMsgParam.setUId(interactUid);
        // Example: a poll and a post-send fetch both leave with cursor T1; the first reply moves
        // the cursor to T5, so the second reply, still holding T1, fails the comparison below.
        final String requestStartTime = interactStartTime;
        final String requestUid = interactUid;
        String json = new Gson().toJson(allMsgParam);
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Study/M04").tag(this);
        postRequest.headers("token", token);
        postRequest.upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    ForumMsgResult result = new Gson().fromJson(response.body(), ForumMsgResult.class);
                    if (result != null) {
                        int code = result.getCode();
                        if (code == 0) {
                            List<ForumMsgResult.DataBean> data = result.getData();
                            if (data != null) {
                                int size = data.size();
                                // A result fetched with a cursor that has since moved on is
                                // dropped, since another fetch already appended those messages.
                                if (size > 0 && TextUtils.equals(requestStartTime, interactStartTime)
                                        && TextUtils.equals(requestUid, interactUid)) {
                                    // canScrollVertically(1) is false when the list is at its end
                                    // or shorter than the screen; auto-scroll happens only then,
                                    // so a user reading older messages is not pulled down.
                                    goToBottom = !rvInteractContent.canScrollVertically(1);
                                    interactRvAdapter.addData(data);
                                    if (goToBottom) {
                                        // Jumps without animation to the last item after the new
                                        // rows are added.
                                        rvInteractContent.scrollToPosition(interactRvAdapter.getItemCount() - 1);
                                    }
                                    // 以最后一条消息作为下次拉取的起点
                                    ForumMsgResult.DataBean dataBean = data.get(size - 1);
                                    interactStartTime = dataBean.getMsg_CrtTime();
                                    interactUid = dataBean.getUID();
                                }
                            }
                        } else if (code == 3) {
                            // As in the other fetches, code 3 is only logged here rather than
                            // starting re-login.
                            LogUtils.d(result.getMessage());
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取管理员消息onError:" + response.body());
            }
        });
    }

    /**
     * 讨论区内容
     */
    private void getDiscussContent() {
        // Asks for the newest three messages in descending order, so the preview always shows the
        // latest ones.
        discussMsgParam.setOrder("desc");
        discussMsgParam.setCount(3);
        // Empty start time and UId mean no cursor is kept here, unlike the feed, and each fetch
        // replaces the preview as a whole.
        discussMsgParam.setStartTime("");
        discussMsgParam.setUId("");
        String json = new Gson().toJson(discussMsgParam);
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Study/M04").tag(this);
        postRequest.headers("token", token);
        postRequest.upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    ForumMsgResult result = new Gson().fromJson(response.body(), ForumMsgResult.class);
                    if (result != null) {
                        int code = result.getCode();
                        if (code == 0) {
                            List<ForumMsgResult.DataBean> data = result.getData();
                            if (data != null && data.size() > 0) {
                                // Example: the server returns [m9, m8, m7]; after reversing, the
                                // preview shows m7, m8, m9 with the newest at the bottom.
                                Collections.reverse(data);//先反转一下顺序
                                // setNewData replaces the list; an empty or null result skips
                                // this, so the old preview stays on screen.
                                discussRvAdapter.setNewData(data);
                            }
                        } else if (code == 3) {
                            // Unlike the feed fetch, a code of 3 here starts the re-login flow.
                            ReLoginUtils.needReLogin(context, result.getMessage());
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取讨论区消息onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_msg_up, R.id.iv_msg_down, R.id.llt_quiz, R.id.iv_bullet_screen,
            R.id.llt_to_discuss, R.id.tv_send_discuss_content, R.id.llt_more_discuss})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils reports as too fast are dropped before any action runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_msg_up: {//上箭头
                // Smooth-scrolls the feed to its first item.
                TopSmoothScroller topSmoothScroller = new TopSmoothScroller(context);
                topSmoothScroller.setTargetPosition(0);
                linearLayoutManager.startSmoothScroll(topSmoothScroller);
                return;
            }
            case R.id.iv_msg_down: {//下箭头
                int itemCount = interactRvAdapter.getItemCount();
                // With 8 or fewer items the down arrow does nothing; with 9 items it
                // smooth-scrolls to position 8.
                if (itemCount > 8) {//滚到最下面
                    int position = itemCount - 1;
                    LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(context);
                    linearSmoothScroller.setTargetPosition(position);
                    linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                }
                return;
            }
            case R.id.llt_quiz://提问

                changeQuiz();
                return;

            case R.id.iv_bullet_screen://弹幕
                showOrHideBulletScreen();
                return;
            case R.id.llt_to_discuss://去讨论
                showDiscussDialog();
                return;
            case R.id.tv_send_discuss_content://发送讨论内容
                checkAndSend();
                return;
            case R.id.llt_more_discuss://更多
                showMoreDialog();
                return;
            default:
        }
    }

    /**
     * 显示更多(邀请排行榜,收藏,评价)
     */
    private void showMoreDialog() {
        // The dialog receives the collect state known at the moment it opens.
        MoreDialog moreDialog = new MoreDialog(getContext(), merchandiseType);
        moreDialog.show();
        moreDialog.setOnClickListener(new MoreDialog.OnMoreClickListener() {
            @Override
            public void onClickHomepage() {
                // Closes the dialog, then AppManager finishes the WatchVideoNewActivity.instence
                // activity.
                moreDialog.dismiss();
                AppManager.getAppManager().finishActivity(WatchVideoNewActivity.instence);
            }

            @Override
            public void onClickInviteRank() {
                // Opens the invite ranking for the same merchandiseId.
                startActivity(new Intent(getContext(), CourseInviteRankActivity.class)
                        .putExtra("merchandiseId", merchandiseId));
            }

            @Override
            public void onClickCollect() {
                // The action depends on the current local state; values other than 0 and 1 do
                // nothing.
                if (merchandiseType == 0) {//未收藏,点击收藏
                    addCollect(moreDialog);
                } else if (merchandiseType == 1) {//已收藏,点击取消
                    cancelCollect(moreDialog);
                }
            }

            @Override
            public void onClickEvaluate() {
            }
        });
    }

    //收藏接口
    private void addCollect(MoreDialog moreDialog) {
        // The account id comes from preferences (empty if not stored) and is sent with
        // merchandiseId as form parameters instead of a JSON body.
        String accountId = SPUtils.getString(getContext(), "ACC_ID", "");
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Study/S052").tag(this);
        postRequest.headers("token", token);
        postRequest.params("merchandiseId", merchandiseId);
        postRequest.params("accountId", accountId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("课程添加收藏:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            // Local state changes only when the code is 0, so the next collect tap
                            // in the same dialog calls cancelCollect.
                            merchandiseType = 1;//已收藏
                            if (moreDialog != null) {
                                // The null check lets the request run even when no dialog is
                                // passed.
                                moreDialog.setAlreadyCollect();
                            }
                            ToastUtils.showLong(commonResponse.getMessage());
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(context, commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("课程收藏onError:" + response.body());
            }
        });
    }

    //取消收藏接口
    private void cancelCollect(MoreDialog moreDialog) {
        String accountId = SPUtils.getString(getContext(), "ACC_ID", "");
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Study/S053").tag(this);
        postRequest.headers("token", token);
        postRequest.params("merchandiseId", merchandiseId);
        postRequest.params("accountId", accountId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("课程取消收藏:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            // Mirrors addCollect: after this, the next collect tap calls
                            // addCollect again.
                            merchandiseType = 0;//没收藏
                            if (moreDialog != null) {
                                moreDialog.cancelCollect();
                            }
                            ToastUtils.showLong(commonResponse.getMessage());
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(context, commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取取消收藏onError:" + response.body());
            }
        });
    }

    /**
     * Follows the same path as the keyboard send action: validate the trimmed text, hide the
     * keyboard, clear the box, then send.
     */
    private void checkAndSend() {
        String discussContent = etDiscuss.getText().toString().trim();
        if (TextUtils.isEmpty(discussContent)) {
            ToastUtils.showLong("请输入内容");
            return;
        }
        //隐藏键盘
        InputMethodManager systemService = (InputMethodManager) etDiscuss.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService.isActive()) {
            systemService.hideSoftInputFromWindow(etDiscuss.getApplicationWindowToken(), 0);
        }
        etDiscuss.setText("");
        sendToServer(discussContent);
    }

    /**
     * Hiding the preview also stops its polling; when it is shown again, its content is refreshed
     * on the next poll tick, within 5 seconds.
     */
    private void showOrHideBulletScreen() {
        if (hideBulletScreen) {//原本是隐藏弹幕,点击此按钮,改变隐藏状态为false,显示
            hideBulletScreen = false;
            ivBulletScreen.setImageDrawable(context.getDrawable(R.mipmap.ic_allow_bullet_screen));
            rvDiscussContent.setVisibility(View.VISIBLE);
            needRefreshDiscuss = true;
        } else {
            hideBulletScreen = true;
            ivBulletScreen.setImageDrawable(context.getDrawable(R.mipmap.ic_forbid_bullet_screen));
            rvDiscussContent.setVisibility(View.GONE);
            needRefreshDiscuss = false;
        }
    }


    /**
     * Passes merchandiseId and token to DiscussActivity, which opens a full discussion screen on
     * top of this one.
     */
    private void showDiscussDialog() {
        startActivity(new Intent(getContext(), DiscussActivity.class).putExtra("merchandiseId", merchandiseId)
                .putExtra("token", token));
    }

    /**
     * Only the flag and its icon change here; the flag takes effect on the next message sent.
     */
    private void changeQuiz() {
        if (isQuestion) {//之前已有问题,点击次按钮取消问题
            isQuestion = false;
            ivQuizState.setImageDrawable(context.getDrawable(R.mipmap.ic_quiz_unselect));
        } else {
            isQuestion = true;
            ivQuizState.setImageDrawable(context.getDrawable(R.mipmap.ic_quiz_select));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("VideoChatFragment:onResume");
        // Recomputed so that the first append after returning respects the scroll position the
        // list was left at.
        goToBottom = !rvInteractContent.canScrollVertically(1);
        if (runnable != null) {
            // Removing the runnable before posting it keeps repeated resumes from stacking several
            // poll loops; the first tick comes 5 seconds later.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("VideoChatFragment:onPause");
        if (runnable != null) {
            // Only the poll stops here; requests already in flight keep running until onDestroy
            // cancels them by tag.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment, including any still-running fetch,
        // send or collect call.
        OkGo.getInstance().cancelTag(this);
    }
}
