/*
 * Hosts the group chat for one course. It reads the course id and name from its arguments and
 * makes sure the IM SDK is logged in, fetching a user signature from the server first when it is
 * logged out. It then joins the course's group and configures ChatLayout's message list, input box
 * and @-mention banner. Alongside this it sends OkGo POSTs, each tagged with the fragment and
 * cancelled together in onDestroy, for collect status, user permissions and image-sending
 * permission. The collect, red-packet and study-rank buttons are wired once the collect status
 * arrives. The fields token, orgID, accID, merchandiseId, chatRoomId, chatInfo and merchandiseType
 * are shared by these callbacks, so initData must run before any request or chat setup.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.BaseConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CollectEvaluateStatus;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseMsgResult;
import com.mimevia.pttlearn.bean.PrePayParam;
import com.mimevia.pttlearn.bean.UserLimit;
import com.mimevia.pttlearn.helper.RedPacketController;
import com.mimevia.pttlearn.ui.activity.StudyRankOneCourseActivity;
import com.mimevia.pttlearn.ui.activity.WriteRedPacketMsgActivity;
import com.mimevia.pttlearn.uikit.ChatInfo;
import com.mimevia.pttlearn.uikit.ChatLayout;
import com.mimevia.pttlearn.uikit.GroupInfo;
import com.mimevia.pttlearn.uikit.ICustomMessageViewGroup;
import com.mimevia.pttlearn.uikit.IOnCustomMessageDrawListener;
import com.mimevia.pttlearn.uikit.IUIKitCallBack;
import com.mimevia.pttlearn.uikit.InputLayout;
import com.mimevia.pttlearn.uikit.MessageInfo;
import com.mimevia.pttlearn.uikit.MessageLayout;
import com.mimevia.pttlearn.uikit.StartGroupMemberSelectActivity;
import com.mimevia.pttlearn.uikit.TUIKit;
import com.mimevia.pttlearn.uikit.TUIKitConfigs;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.FileUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class VideoChatNewFragment extends BaseFragment {

    /**
     * Set in _onCreateView. All UI work below goes through its title bar, message list, input box,
     * @ banner and action buttons, so it must exist before initData runs.
     */
    ChatLayout chatLayout;
    private Context context;
    private String token;
    /**
     * Course id from the arguments, 0 when the key is absent. It forms the group id in initChat
     * and is sent to the collect, course and red-packet requests.
     */
    private int merchandiseId;
    /**
     * Group id built in initChat as V1O + orgID + M + merchandiseId; for example, org 7 and course
     * 42 give V1O7M42.
     */
    private String chatRoomId;
    /**
     * Read from SharedPreferences in initData, empty when not stored. It forms the IM user id
     * together with orgID.
     */
    private String accID;
    private String orgID;
    /**
     * Holds the collect state read from the server: 1 means collected and any other value means
     * not collected. A click on the collect button reads it to choose between cancelling and
     * adding, and both of those requests overwrite it on success.
     */
    private int merchandiseType;
    /**
     * Kept as a field so the asynchronous setSelfInfo success callback can copy the same URL,
     * including the fallback, into the TUIKit config.
     */
    private String headUrl;
    private String courseName;

    /**
     * Created in initChat and filled in initChatMsgs. The @ banner callbacks read its at-info list
     * and store the shortened list back into it.
     */
    private ChatInfo chatInfo;


    /**
     * Only inflates the layout and caches chatLayout. All configuration waits for initData.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        View view = inflater.inflate(R.layout.fragment_video_chat_new, container, false);
        chatLayout = view.findViewById(R.id.chat_layout);
        return view;
    }


    /**
     * Puts the course id and name into the arguments bundle, which survives fragment recreation.
     * initData reads them back under the same keys.
     */
    public static VideoChatNewFragment newInstance(int merchandiseId, String courseName) {
        VideoChatNewFragment videoChatNewFragment = new VideoChatNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId", merchandiseId);
        bundle.putString("courseName", courseName);
        videoChatNewFragment.setArguments(bundle);
        return videoChatNewFragment;
    }

    /**
     * Loads the arguments and stored credentials, hides the chat title bar, and then either builds
     * the chat directly or logs in first. The collect and permission requests start at the end.
     */
    @Override
    protected void initData() {
        context = getContext();
        Bundle bundle = getArguments();
        // Relies on the bundle that newInstance sets. The int default of 0 applies only when the
        // key is missing.
        merchandiseId = bundle.getInt("merchandiseId", 0);
        courseName = bundle.getString("courseName");
        LogUtils.d("VideoChatFragment的merchandiseId:" + merchandiseId);
        token = SPUtils.getString(context, "TOKEN", "");
        FileUtil.initPath();
        chatLayout.getTitleBar().setVisibility(View.GONE);
        orgID = SPUtils.getString(getContext(), "ORG_ID", "");
        accID = SPUtils.getString(getContext(), "ACC_ID", "");
        // Only the logged-in and logged-out states are handled. In any other status, such as a
        // login still in progress, neither branch runs and this call does not set up the chat.
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();

        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //已登录
            LogUtils.d("已登录");
            initChat();
        }else if(loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT){
            //未登录
            String userId = "V1O"+orgID+"U"+ accID;
            LogUtils.d("未登录");
            getUserSign(userId);
        }

        //获取收藏状态接口
        getCollectEvaluateStatus();
        //获取权限
        getUserLimit();

    }



    //获取权限
    private void getUserLimit() {
        // Asks the server for the user's role. The study-rank button is shown only when the code
        // is 0 and the data carries a non-empty role name. It is hidden when the role name is
        // empty or the data is null. A non-zero code only shows the message as a toast, and a
        // network error only logs, leaving the button as it was.
        String url = "https://api.example:8021/api/Study/ASC08";
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取用户权限:" + response.body());
                    //解析
                    UserLimit userLimit = new Gson().fromJson(response.body(), UserLimit.class);
                    if (userLimit != null) {
                        int code = userLimit.getCode();
                        if (code == 0) {
                            UserLimit.DataBean data = userLimit.getData();
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getRoleName())) {
                                    // The layout may return null for this view, so each branch
                                    // checks before changing its visibility.
                                    LinearLayout lltStudyRank = chatLayout.getLltStudyRank();
                                    if (lltStudyRank != null) {
                                        lltStudyRank.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    LinearLayout lltStudyRank = chatLayout.getLltStudyRank();
                                    if (lltStudyRank != null) {
                                        lltStudyRank.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                LinearLayout lltStudyRank = chatLayout.getLltStudyRank();
                                if (lltStudyRank != null) {
                                    lltStudyRank.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(userLimit.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取用户权限onError");
            }
        });
    }

    //获取腾讯云IM的userSign
    private void getUserSign(String userId) {
        // Posts the IM user id to get a user signature. On code 0 with a non-empty signature it
        // logs into the IM SDK through TUIKit and continues with initChat on success. Code 3 is
        // only logged, other codes are toasted, and a failed TUIKit login is only logged, so in
        // those cases the chat is never built.
        String url = "https://im.example:8029/api/IM/IM101?userId=" + userId;
        LogUtils.d("获取腾讯云IM的userSign的url:"+url);
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.headers("versionType", "1");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取腾讯与IM的userSign");
                    //解析
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String data = commonResponse.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // The data string returned by the server is the signature paired
                                // with userId for this login.
                                TUIKit.login(userId, data, new IUIKitCallBack() {
                                    @Override
                                    public void onError(String module, final int code, final String desc) {
                                        LogUtils.d("imLogin errorCode = " + code + ", errorInfo = " + desc);

                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        LogUtils.d("腾讯云IM登录成功");
                                        initChat();
                                    }
                                });
                            }
                        } else if (code == 3) {
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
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
     * Creates a new ChatInfo, derives the group id and joins the group. Both the success and the
     * error callback continue to initChatMsgs, so the chat UI is built even when joining fails.
     * The profile is pushed only on success or when the error says the user is already a member.
     */
    private void initChat() {
        chatInfo = new ChatInfo();
        chatRoomId = "V1O" + orgID + "M" + merchandiseId;
        LogUtils.d("chatRoomId:" + chatRoomId);
        // The second argument is the message sent along with the join request.
        V2TIMManager.getInstance().joinGroup(chatRoomId, "加入群聊", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("加入群聊成功");
                setHeadIconAndNickName();
                initChatMsgs();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("加入群聊Error code = " + code + ", desc = " + desc);
                if(code == BaseConstants.ERR_SVR_GROUP_ALLREADY_MEMBER){
                    setHeadIconAndNickName();
                }
                initChatMsgs();
            }
        });
    }

    /**
     * Runs from the join callback, after chatRoomId and chatInfo exist. It binds chatInfo as a
     * group conversation, wires the message and avatar handlers, loads pending @ mentions for the
     * banner, styles the list and registers the custom-message drawer. It then configures the
     * input box, and its last step fetches the image permission.
     */
    private void initChatMsgs() {
        //设置聊天属性
        chatInfo.setId(chatRoomId);
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        //设置消息View的回调
        MessageLayout messageLayout = chatLayout.getMessageLayout();

        // A long press on a message bubble opens the item pop menu with the position shifted down
        // by one. Avatar clicks do nothing.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        // Long-pressing another user's avatar inserts an @ with that user's nickname and id into
        // the input. Long presses on one's own avatar, or with no message, change nothing.
        messageLayout.setOnItemLongClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                LogUtils.d("长按头像");
                if (messageInfo == null) {
                    return;
                }
                //聊天输入框中添加昵称@他
                ChatInfo chatInfo = new ChatInfo();
                String userId = messageInfo.getFromUser();
                chatInfo.setId(userId);
                if (!messageInfo.isSelf()) {
                    // The nickname is taken from the underlying IM message rather than from
                    // MessageInfo.
                    String userName = messageInfo.getTimMessage().getNickName();
                    LogUtils.d("点击头像的时候用户Id:" + userId);
                    chatLayout.getInputLayout().updateInputText(userName, userId, true);
                }
            }
        });
        //获取在@我的消息
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // Fetches the group conversation to read its pending @ mentions and its last message.
            // The banner click uses that message as the anchor when loading mentioned messages.
            V2TIMManager.getConversationManager().getConversation(chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(final V2TIMConversation conversation) {
                    if (conversation == null) {
                        LogUtils.d("getConversation failed");
                        return;
                    }
                    chatInfo.setAtInfoList(conversation.getGroupAtInfoList());
                    final V2TIMMessage lastMessage = conversation.getLastMessage();
                    updateAtInfoLayout();
                    // Each banner click handles the last entry of the at-info list: it loads
                    // messages around that entry's seq, scrolls there, removes the entry and
                    // refreshes the banner. With three entries, the third successful click leaves
                    // the list empty, and updateAtInfoLayout then hides the banner.
                    chatLayout.getAtInfoLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<V2TIMGroupAtInfo> atInfoList = chatInfo.getAtInfoList();
                            // Hides the banner when it is clicked with nothing left to show.
                            if (atInfoList == null || atInfoList.isEmpty()) {
                                chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                                return;
                            }

                            chatLayout.getChatManager().getAtInfoChatMessages(atInfoList.get(atInfoList.size() - 1).getSeq(), lastMessage, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The seq is cast to int and used as the list position for
                                    // both scroll calls.
                                    messageLayout.scrollToPosition((int) atInfoList.get(atInfoList.size() - 1).getSeq());
                                    ((LinearLayoutManager) messageLayout.getLayoutManager()).scrollToPositionWithOffset((int) atInfoList.get(atInfoList.size() - 1).getSeq(), 0);
                                    // The entry is removed only after a successful load. On error
                                    // it stays, so the next click retries the same mention.
                                    atInfoList.remove(atInfoList.size() - 1);
                                    chatInfo.setAtInfoList(atInfoList);
                                    updateAtInfoLayout();
                                }

                                @Override
                                public void onError(String module, final int code, final String desc) {
                                    LogUtils.d("getAtInfoChatMessages failed");
                                }
                            });
                        }
                    });
                }

                @Override
                public void onError(final int code, final String desc) {
                    LogUtils.d("getConversation error:" + code + ", desc:" + desc);
                }
            });
        }


        messageLayout.setAvatar(R.mipmap.ic_ptt_logo2);
        messageLayout.setAvatarRadius(5);
        messageLayout.setNameFontColor(0xFF8B5A2B);
        //设置自定义消息回调
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());


        //设置输入框
        InputLayout inputLayout = chatLayout.getInputLayout();
        // Video recording and voice input are always off. Whether the more-input panel is enabled
        // is decided later by checkIsCanSendPic.
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableAudioInput(true);
        inputLayout.setTransitionGroup(false);

        // When the input layout asks for the member picker, this opens it for the current group
        // with request code 1, and onActivityResult turns the choice into an @ entry.
        // handleStartGroupLiveActivity just returns true and does nothing else.
        inputLayout.setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(getContext(),
                        StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(chatInfo.getId());
                groupInfo.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }
        });
        //是否可以发送图片消息
        checkIsCanSendPic(inputLayout);
    }

    /**
     * Builds the user's profile from SharedPreferences and pushes it to the IM server. The
     * nickname is set only when one is stored, and the face URL falls back to a default image when
     * none is stored. On success the same values are copied into the TUIKit general config; on
     * failure only a log is written.
     */
    private void setHeadIconAndNickName() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        headUrl = SPUtils.getString(MyApplication.getContext(), "HEAD_ICON", "");
        String nickName = SPUtils.getString(MyApplication.getContext(), "NICK_NAME", "");
        if (!TextUtils.isEmpty(nickName)) {
            v2TIMUserFullInfo.setNickname(nickName);
        }
        if (TextUtils.isEmpty(headUrl)) {
            headUrl = "http://static.example/ic_default_logo.png";
        }
        v2TIMUserFullInfo.setFaceUrl(headUrl);
        LogUtils.d("headUrl:" + headUrl);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("修改头像和昵称成功");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(headUrl);
                if (!TextUtils.isEmpty(nickName)) {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(nickName);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.d("修改头像和昵称onError code=" + errorCode + ",desc=" + errorMsg);
            }
        });
    }

    // 1: @我, 2: @所有人, 3: @所有人且@我
    private void updateAtInfoLayout() {
        // Reads chatInfo's list on every call, so callers must store the updated list in chatInfo
        // first, as the banner click does. Type 0, from an empty or null list or unrecognised
        // types, hides the banner.
        int type = getAtInfoType(chatInfo.getAtInfoList());
        switch (type) {
            case 1:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(MyApplication.getContext().getString(R.string.ui_at_me));
                break;
            case 2:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(MyApplication.getContext().getString(R.string.ui_at_all));
                break;
            case 3:
                chatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                chatLayout.getAtInfoLayout().setText(MyApplication.getContext().getString(R.string.ui_at_all_me));
                break;
            default:
                chatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        boolean atMe = false;
        boolean atAll = false;
        // getAtType(): 1 = @我, 2 = @所有人, 3 = @所有人且@我
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ME || atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME) {
                atMe = true;
            }
            if (atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ALL || atInfo.getAtType() == V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME) {
                atAll = true;
            }
        }
        // Checking both flags first makes the combined case take precedence over either single
        // case.
        if (atAll && atMe) {
            return 3;
        } else if (atAll) {
            return 2;
        } else if (atMe) {
            return 1;
        }
        return 0;
    }

    /**
     * Reacts only to the member picker launched with request code 1. The red-packet screen started
     * with code 11, and any other result, pass through unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member picker returns RESULT_MEMBER_SELECTED with user_id_select and
        // user_namecard_select.
        // The false flag here differs from the avatar long-press path, which passes true.
        if (requestCode == 1 && resultCode == StartGroupMemberSelectActivity.RESULT_MEMBER_SELECTED) {
            String userID = data.getStringExtra("user_id_select");
            String nickName = data.getStringExtra("user_namecard_select");
            LogUtils.d("@的时候用户Id:" + userID);
            chatLayout.getInputLayout().updateInputText(nickName, userID, false);
        }
    }


    /**
     * Parses a custom element's bytes as JSON into PrePayParam and hands a non-null result to a
     * new RedPacketController to render into the parent view. Non-custom messages return at once,
     * and empty or unparsable payloads are only logged.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 自定义消息Element
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) { // 如果不是自定义消息就不处理
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            PrePayParam data = null;
            try {
                // new String(bytes) decodes with the platform default charset. Any parse exception
                // is caught and leaves data null.
                data = new Gson().fromJson(new String(customElem.getData()), PrePayParam.class);
            } catch (Exception e) {
                LogUtils.d("invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            if (data == null) { // 消息的data区域不是定义的协议格式，就不处理
                LogUtils.d("No Custom Data: " + new String(customElem.getData()));
            } else if (data instanceof PrePayParam) { //匹配我们定义的红包协议
                // A new controller is created for each draw and receives the fragment context
                // saved in initData.
                final RedPacketController redPacketController = new RedPacketController();
                redPacketController.onDraw(parent, data, context);
            } else {
                LogUtils.d("unsupported version: " + data);
            }
        }
    }



    //获取收藏状态
    private void getCollectEvaluateStatus() {
        // Fetches this course's collect state. On code 0 with data it stores the state in
        // merchandiseType and sets the collect icon and text. Only then does it attach click
        // handlers to the collect, red-packet and study-rank buttons, so those buttons do nothing
        // until this response arrives. Code 3 is only logged, and other codes are toasted.
        String url = "https://api.example:8021/api/Study/S058?merchandiseId=" + merchandiseId;
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    //解析
                    CollectEvaluateStatus collectEvaluateStatus = new Gson().fromJson(response.body(), CollectEvaluateStatus.class);
                    if (collectEvaluateStatus != null) {
                        int code = collectEvaluateStatus.getCode();
                        if (code == 0) {
                            CollectEvaluateStatus.DataBean data = collectEvaluateStatus.getData();
                            if (data != null) {
                                merchandiseType = data.getMerchandiseType();
                                // The state is saved before this check, so a missing layout only
                                // skips the UI updates and button wiring.
                                if (chatLayout == null ) return;
                                if (merchandiseType == 1) {
                                    chatLayout.getIvCollect().setImageResource(R.mipmap.ic_collected);
                                    chatLayout.getTvCollect().setText("已收藏");
                                }else {
                                    chatLayout.getIvCollect().setImageResource(R.mipmap.ic_uncollect);
                                    chatLayout.getTvCollect().setText("收藏");
                                }

                                //课程收藏
                                chatLayout.getLltCollect().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When BtnFastClickUtils reports a fast click, the tap is
                                        // dropped. The other two buttons use the same guard.
                                        if (BtnFastClickUtils.isFastClick()) return;
                                        // The state is read at click time, so after addCollect
                                        // sets it to 1 the next click cancels, and after
                                        // cancelCollect sets it to 0 the next click adds.
                                        if (merchandiseType == 1) {
                                            cancelCollect();
                                        }else {
                                            addCollect();
                                        }
                                    }
                                });

                                //发送红包
                                chatLayout.getLltRedPacket().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (BtnFastClickUtils.isFastClick()) return;
                                        // Opens the red-packet editor for this course with request
                                        // code 11, which onActivityResult does not handle.
                                        startActivityForResult(new Intent(getContext(), WriteRedPacketMsgActivity.class).putExtra("merchandiseId", merchandiseId) ,11);
                                    }
                                });

                                //学习排行
                                chatLayout.getLltStudyRank().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (BtnFastClickUtils.isFastClick()) return;
                                        // Passes both the course name and the id to the ranking
                                        // screen.
                                        Intent intent = new Intent(getContext(), StudyRankOneCourseActivity.class);
                                        intent.putExtra("courseName", courseName).putExtra("merchandiseId", merchandiseId);
                                        startActivity(intent);
                                    }
                                });
                            }

                        } else if (code == 3) {//定义的特殊状态码 表示需要重新登录
                            LogUtils.d(collectEvaluateStatus.getMessage());
                        } else {
                            ToastUtils.showLong(collectEvaluateStatus.getMessage());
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



    //获取课程信息  实际只取了课程简介
    private void getCourse() {
        // Requests course info and reads the outline from the data on code 0. Code 3 is logged,
        // other non-zero codes are toasted, and network errors only log.
        String url = "https://api.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    //解析
                    CourseMsgResult courseMsgResult = new Gson().fromJson(response.body(), CourseMsgResult.class);
                    if (courseMsgResult != null) {
                        int code = courseMsgResult.getCode();
                        if (code == 0) {
                            CourseMsgResult.DataBean data = courseMsgResult.getData();
                            if (data != null) {
                                data.getOutline();
                            }
                        } else if (code == 3) {//定义的特殊状态码 表示需要重新登录
                            LogUtils.d(courseMsgResult.getMessage());
                        } else {
                            ToastUtils.showLong(courseMsgResult.getMessage());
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

    //是否可以发送图片
    private void checkIsCanSendPic(InputLayout inputLayout) {
        // Asks whether this user may send images and toggles the input's more panel accordingly.
        // Any value other than those two strings, or null, leaves the panel as it is. It runs from
        // initChatMsgs, after the input layout has been configured.
        String url = "https://api.example:8021/api/Study/S095";
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("聊天是否能发送图片:" + response.body());
                    //解析
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String data = commonResponse.getData();//"0"不可以 "1"可以
                            if (data != null) {
                                if ("0".equals(data)) {
                                    inputLayout.disableMoreInput(true);
                                } else if ("1".equals(data)) {
                                    inputLayout.disableMoreInput(false);
                                }
                            }
                        } else if (code == 3) {//定义的特殊状态码 表示需要重新登录
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("是否可以发送图片onError:" + response.body());
            }
        });
    }

    //收藏课程
    private void addCollect() {
        // Marks the course as collected on the server using the stored account id. On code 0 it
        // updates the icon and text, sets merchandiseType to 1 so the next click cancels, and
        // toasts the server message. Here code 3 goes to ReLoginUtils rather than only being
        // logged.
        String accountId = SPUtils.getString(getContext(), "ACC_ID", "");
        String url = "https://api.example:8021/api/Study/S052";
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.params("merchandiseId", merchandiseId);
        postRequest.params("accountId", accountId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("课程添加收藏:" + response.body());
                    //解析
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            chatLayout.getTvCollect().setText("已收藏");
                            chatLayout.getIvCollect().setImageDrawable(getContext().getDrawable(R.mipmap.ic_collected));
                            merchandiseType = 1;
                            ToastUtils.showLong(commonResponse.getMessage());
                        } else if (code == 3) {//定义的特殊状态码 表示需要重新登录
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

    //课程取消收藏
    private void cancelCollect() {
        // Mirror of addCollect: on code 0 it resets merchandiseType to 0 so the next click adds
        // again, restores the uncollected icon and text, and toasts the message. Code 3 triggers
        // ReLoginUtils.
        String accountId = SPUtils.getString(getContext(), "ACC_ID", "");
        String url = "https://api.example:8021/api/Study/S053";
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.params("merchandiseId", merchandiseId);
        postRequest.params("accountId", accountId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("课程取消收藏:" + response.body());
                    //解析
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            merchandiseType = 0;
                            chatLayout.getTvCollect().setText("收藏");
                            chatLayout.getIvCollect().setImageDrawable(getContext().getDrawable(R.mipmap.ic_uncollect));
                            ToastUtils.showLong(commonResponse.getMessage());
                        } else if (code == 3) {//定义的特殊状态码 表示需要重新登录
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
     * Cancels every pending OkGo request tagged with this fragment, so their callbacks no longer
     * touch chatLayout. IM SDK callbacks, such as the join and conversation fetches, are not tied
     * to this tag and are not cancelled.
     */
    @Override
    public void onDestroy() {
        //取消该类中的所有请求
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Only logs; it adds no behaviour beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("VideoChatFragment:onResume");
    }

    /**
     * Only logs, like onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("VideoChatFragment:onPause");

    }
}
