/*
 * Feeds a list of VideoThreadEntity items into a RecyclerView in which every row inflates the same
 * video layout and gets a RecyclerItemNormalHolder. onBindViewHolder hands the holder this adapter
 * and the entity at its position. The holder then sets its reused GSYVideoOptionBuilder with the
 * item's URL, title and position and builds it onto the row's SampleCoverVideo. Playback callbacks
 * write the mute flag of the GSYVideoManager singleton, so that flag is state shared by all rows.
 * setListData swaps the whole list and forces every row to bind again.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VideoThreadEntity;
import com.mimevia.pttlearn.hoder.RecyclerItemBaseHolder;
import com.mimevia.pttlearn.view.SampleCoverVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayVpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerBaseAdapter";
    private OnItemClickListener mItemClickListener;
    /**
     * The list is held by reference, so a caller's later edits to it show up only after a notify
     * call such as the one in setListData.
     */
    private List<VideoThreadEntity> itemDataList = null;
    private Context context = null;

    public VideoPlayVpAdapter(Context context, List<VideoThreadEntity> list) {
        this.itemDataList = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_vp_video_play, parent, false);
        holder = new RecyclerItemNormalHolder(context, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only ever creates RecyclerItemNormalHolder.
        RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
        recyclerItemNormalHolder.setRecyclerBaseAdapter(this);
        VideoThreadEntity videoEntity = itemDataList.get(position);
        recyclerItemNormalHolder.onBind(position, videoEntity);

    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type means all rows share one layout and one holder pool.
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and the list must not be null.
        return itemDataList.size();
    }

    public void setListData(List<VideoThreadEntity> itemDataList) {
        this.itemDataList = itemDataList;
        // notifyDataSetChanged rebinds every visible row, so each player is built again with its
        // new item's options.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Only the support and share callbacks carry the row position; the other three take no
     * arguments.
     */
    public interface OnItemClickListener {
        void onClickSupport(int position);

        void onClickShare(int position);

        void onClickNickName();

        void onClickHead();
        void onClickComment();
    }


    /**
     * 正常的item
     */
    public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

        public static final String TAG = "RecyclerView2List";
        ImageView imageView;
        SampleCoverVideo gsyVideoPlayer;
        /**
         * One builder per holder is reused across binds, and each onBind sets all of its options
         * again before calling build.
         */
        GSYVideoOptionBuilder gsyVideoOptionBuilder;
        protected Context context;

        public RecyclerItemNormalHolder(Context context, View v) {
            super(v);

            this.context = context;
            gsyVideoPlayer = (SampleCoverVideo) v.findViewById(R.id.video_video_thread_item);
            imageView = new ImageView(context);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        }

        public void onBind(final int position, VideoThreadEntity videoThreadEntity) {

            //使用builder模式
            final String url = videoThreadEntity.getVideoUrl();
            String title = videoThreadEntity.getTitle();

                Map<String, String> header = new HashMap<>();
                header.put("ee", "33");

                // The play tag and play position let the GSY manager tell which row owns the
                // current playback. Touch gestures are off, landscape is locked in fullscreen, and
                // the video is not cached while it plays.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setUrl(url)
                        .setVideoTitle(title)
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag(TAG)
                        .setMapHeadData(header)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // The player is unmuted on prepare only when it is inline; a start
                                // in fullscreen leaves the mute flag as it is.
                                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(false);
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // The title of the current player is set from the first callback
                                // argument, which is cast to String.
                                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                            }
                        }).build(gsyVideoPlayer);

                // Inline rows show neither the title nor the back button; the title text is set
                // only in onEnterFullscreen.
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            }

        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            // Opens this player in a fullscreen window, passing true for both the action bar flag
            // and the status bar flag.
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }

        public SampleCoverVideo getPlayer() {
            return gsyVideoPlayer;
        }
    }

}
