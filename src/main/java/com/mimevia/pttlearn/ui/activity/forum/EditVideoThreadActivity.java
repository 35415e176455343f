/*
 * Lets the user write a video thread and publish it. onCreate records the page entry time, creates
 * the thread parameters and shows their topic. The block and topic choices each fetch a list from
 * the server, show it in a dialog, and write the picked item into the shared param and its label.
 * The picked video's path is kept in videoPath and played on this page. publish checks block,
 * title and video, uploads the file, then sends the thread with the returned URL, and onDestroy
 * releases the player, reports the page exit with the entry time and cancels tagged requests.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumPlate;
import com.mimevia.pttlearn.bean.SendThreadParam;
import com.mimevia.pttlearn.bean.TopicList;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.SelectBlockTypeRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SelectTopicRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 发帖 (video): choose the block and a topic, a title, a description and the video (played here
 * before publishing); the video is uploaded on publish, then the thread is posted. Extras
 * (optional): blockId, topic.
 */
public class EditVideoThreadActivity extends BaseActivity {

    @BindView(R.id.tv_publish_a_msg)
    TextView tvPublishAMsg;
    @BindView(R.id.tv_question_type_post_a_msg)
    TextView tvQuestionTypePostAMsg;
    @BindView(R.id.tv_topic_edit_video)
    TextView tvTopicEditVideo;
    @BindView(R.id.et_title_post_a_msg)
    EditText etTitlePostAMsg;
    @BindView(R.id.et_write_video_des)
    EditText etWriteVideoDes;
    @BindView(R.id.video_player_post_video)
    BigFullControlVideo videoPlayer;
    @BindView(R.id.llt_root_post_a_msg)
    LinearLayout lltRootPostAMsg;

    /**
     * Shared by the block and topic pickers and by publish, it collects every value that is sent.
     */
    private SendThreadParam param;
    /**
     * Set only by the video picker. While it is empty, publish stops with a toast.
     */
    private String videoPath;
    /**
     * Returned by pageEnter and handed back to pageLeave in onDestroy.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_thread);
        initImmersionBar();
        ButterKnife.bind(this);
        inTimeMills = ForumHelper.pageEnter("发布视频帖子", "21", "editVideoThread", "EditVideoThreadActivity", "");
        param = ForumHelper.newThread(this);
        // Shows whatever topic newThread placed in param before any choice is made.
        tvTopicEditVideo.setText(param.getTopic());
        // The player's own title and back button are hidden, and the page's back control is used
        // instead.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_publish_a_msg, R.id.tv_back_post_a_msg, R.id.rlt_select_type_post_a_msg, R.id.iv_change_video,
            R.id.rlt_select_topic_edit_video})
    public void onViewClicked(View view) {
        // Clicks that come too close together are dropped before dispatching on the id.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back_post_a_msg:
                finish();
                break;
            case R.id.rlt_select_type_post_a_msg:
                selectBlock();
                break;
            case R.id.rlt_select_topic_edit_video:
                selectTopic();
                break;
            case R.id.iv_change_video:
                ForumHelper.pickOne(this, SelectMimeType.ofVideo(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used. A cancelled or empty pick keeps the
                        // earlier video.
                        if (result != null && !result.isEmpty()) {
                            // This real file path is played here and later uploaded by publish.
                            videoPath = result.get(0).getRealPath();
                            videoPlayer.setUp(videoPath, false, "");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_publish_a_msg:
                publish();
                break;
        }
    }

    /**
     * Builds a plain vertical list dialog and returns it already shown, so callers can dismiss it
     * from an item click.
     */
    private AlertDialog showList(String title, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(this).setTitle(title).setView(recyclerView).show();
    }

    /**
     * The blocks of the forum's main page, each group's child blocks in one list.
     */
    private void selectBlock() {
        ForumHelper.post(this, this, HttpConstant.FORUM_INDEX, ForumHelper.param(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                ForumPlate plate = new Gson().fromJson(body, ForumPlate.class);
                final List<ForumPlate.DataBean.ListBean.ChildListBean> blocks = new ArrayList<>();
                // Groups without a child list are skipped. The flat list keeps group order, so a
                // click position indexes it directly.
                if (plate.getData() != null && plate.getData().getList() != null) {
                    for (ForumPlate.DataBean.ListBean group : plate.getData().getList()) {
                        if (group.getChild_list() != null) {
                            blocks.addAll(group.getChild_list());
                        }
                    }
                }
                SelectBlockTypeRvAdapter adapter = new SelectBlockTypeRvAdapter(blocks);
                final AlertDialog dialog = showList("选择版块", adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        // Stores the block id in param, where publish checks it, and shows the
                        // block's name.
                        param.setForum_id(blocks.get(position).getId());
                        tvQuestionTypePostAMsg.setText(blocks.get(position).getName());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void selectTopic() {
        ForumHelper.post(this, this, HttpConstant.TOPIC_LIST, ForumHelper.param(), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                TopicList topicList = new Gson().fromJson(body, TopicList.class);
                // Only the titles are kept, and the chosen title itself becomes the thread's
                // topic.
                final List<String> titles = new ArrayList<>();
                if (topicList.getData() != null) {
                    for (TopicList.DataBean topic : topicList.getData()) {
                        titles.add(topic.getTitle());
                    }
                }
                SelectTopicRvAdapter adapter = new SelectTopicRvAdapter(titles);
                final AlertDialog dialog = showList("选择话题", adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        param.setTopic(titles.get(position));
                        tvTopicEditVideo.setText(titles.get(position));
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void publish() {
        String title = etTitlePostAMsg.getText().toString().trim();
        // A forum id of 0 means no block has been picked. Checks run in the order block, title,
        // video, and the first failure shows a toast and stops.
        if (param.getForum_id() == 0) {
            ToastUtils.showLong("请选择版块");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showLong("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showLong("请选择视频");
            return;
        }
        // Title and description are written before the upload, and the description may be empty.
        param.setTitle(title);
        param.setContent(etWriteVideoDes.getText().toString().trim());
        showProgressDialog("正在上传视频,请稍后");
        // The thread is sent only after the upload succeeds, with the URL read from the upload
        // response. On failure the dialog just closes and param keeps its values, so publishing
        // again repeats the upload.
        ForumHelper.upload(this, this, new File(videoPath), new ForumHelper.ForumCallback() {
            @Override
            public void onSuccess(String body) {
                dismissProgressDialog();
                param.setVideo_url(ForumHelper.uploadedUrl(body));
                ForumHelper.sendThread(EditVideoThreadActivity.this, param);
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the page leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players, then reports the page exit with the stored entry time and cancels
        // any OkGo requests tagged with this activity.
        GSYVideoManager.releaseAllVideos();
        ForumHelper.pageLeave("发布视频帖子", "21", "editVideoThread", "EditVideoThreadActivity", "", inTimeMills);
        OkGo.getInstance().cancelTag(this);
    }
}
