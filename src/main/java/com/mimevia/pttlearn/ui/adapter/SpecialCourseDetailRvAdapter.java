/*
 * Renders the chapter list of a special course, where each row is a chapter header with a nested
 * list of that chapter's courses. When hideTitle is true, headers are hidden and only the nested
 * lists show. Otherwise, the header shows the chapter name, study minutes and learner count, and
 * an arrow toggles the nested list, with the open or closed state stored on the item. Tapping a
 * nested course first posts a CourseChangeBean on the default EventBus and then starts
 * WatchVideoNewActivity with that course's id and name.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseChangeBean;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialCourseDetailRvAdapter extends BaseQuickAdapter<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean, BaseViewHolder> {
    private Context context;
    /**
     * This flag is fixed for the adapter's lifetime. When it is true, every row shows only its
     * child list, always visible, and the item's close flag is ignored.
     */
    private boolean hideTitle;
    private final RequestOptions options;
    public SpecialCourseDetailRvAdapter(@Nullable List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> data, Context context,boolean hideTitle) {
        super(R.layout.item_rv_class_schedule_chapter,data);
        this.context = context;
        this.hideTitle = hideTitle;
        RequestOptions requestOptions = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean item) {
        // Logs the chapter name each time a row is bound.
        LogUtils.d("ClassScheduleChapterRvAdapter:"+item.getTagName()+",");
        RelativeLayout rlt_class_schedule_chapter_root = helper.getView(R.id.rlt_class_schedule_chapter_root);
        View line_chapter_item = helper.getView(R.id.line_chapter_item);
        MyRecyclerView rv_chapter_child = helper.getView(R.id.rv_chapter_child);

        if(hideTitle){
            rlt_class_schedule_chapter_root.setVisibility(View.GONE);
            line_chapter_item.setVisibility(View.GONE);
            rv_chapter_child.setVisibility(View.VISIBLE);
        }else {
            rlt_class_schedule_chapter_root.setVisibility(View.VISIBLE);
            // Visibility comes from the item's close flag rather than from the view, because views
            // are recycled. A chapter scrolled away and back therefore keeps its collapsed or
            // expanded state.
            line_chapter_item.setVisibility(item.isClose() ? View.GONE : View.VISIBLE);
            rv_chapter_child.setVisibility(item.isClose() ? View.GONE : View.VISIBLE);

            helper.setText(R.id.tv_title_chapter_item,item.getTagName());
            List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean> lstMerchandise = item.getLstMerchandise();
            int studyTime = item.getStudyTime();
            // Study time is treated as seconds and shown as minutes. Zero shows "0 minutes". From
            // 1 to 59 seconds it shows 1 minute, so a started chapter never reads as 0. Above
            // that, integer division truncates, so 150 seconds shows 2 minutes.
            if(studyTime == 0){
                //已学0分钟|X人学过
                helper.setText(R.id.tv_study_time_learn_person_chapter_item,"已学0分钟|"+item.getStudyNumber()+"人学过");
            }else {
                int minute = studyTime / 60;
                if(minute == 0){
                    //已学1分钟|X人学过
                    helper.setText(R.id.tv_study_time_learn_person_chapter_item,"已学1分钟|"+item.getStudyNumber()+"人学过");
                }else {
                    helper.setText(R.id.tv_study_time_learn_person_chapter_item,"已学"+minute+"分钟|"+item.getStudyNumber()+"人学过");
                }
            }
            ImageView iv_watch_more_chapter_course = helper.getView(R.id.iv_watch_more_chapter_course);
            // A collapsed row shows the "watch more" icon and an open row shows the down arrow;
            // the click handler swaps between the same two icons.
            iv_watch_more_chapter_course.setImageDrawable(mContext.getDrawable(item.isClose() ? R.mipmap.ic_watch_more : R.mipmap.ic_down_arrrow));
            // A new listener is set on every bind, replacing the one left from the view's previous
            // item. It captures this item and these views, flips the item's flag and updates the
            // views directly without notifying the adapter.
            iv_watch_more_chapter_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.isClose()){
                        //展开
                        item.setClose(false);
                        line_chapter_item.setVisibility(View.VISIBLE);
                        rv_chapter_child.setVisibility(View.VISIBLE);
                        iv_watch_more_chapter_course.setImageDrawable(mContext.getDrawable(R.mipmap.ic_down_arrrow));
                    }else {
                        //收起
                        item.setClose(true);
                        line_chapter_item.setVisibility(View.GONE);
                        rv_chapter_child.setVisibility(View.GONE);
                        iv_watch_more_chapter_course.setImageDrawable(mContext.getDrawable(R.mipmap.ic_watch_more));
                    }
                }
            });
        }


        // The child list gets a new layout manager and adapter built from the item's course list
        // on every bind, in both modes, so the nested rows always match the chapter currently
        // bound.
        rv_chapter_child.setLayoutManager(new LinearLayoutManager(context));
        ChapterChildRvAdapter chapterChildRvAdapter = new ChapterChildRvAdapter(item.getLstMerchandise(), context);
        rv_chapter_child.setAdapter(chapterChildRvAdapter);

        chapterChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击章节的课程
                SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean item = (SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean) adapter.getItem(position);

                CourseChangeBean courseChangeBean = new CourseChangeBean();
                // The layout position is read when the click happens, so the parent index sent is
                // the row's current position. The position field is the course's index within its
                // chapter.
                courseChangeBean.setFatherPos(helper.getLayoutPosition());
                courseChangeBean.setPosition(position);
                courseChangeBean.setMerchandiseId(item.getMerchandiseId());
                courseChangeBean.setMerchandiseName(item.getMerchandiseName());
                // The event is posted before the video screen is started.
                EventBus.getDefault().post(courseChangeBean);



                // The adapter's own mContext launches the screen, with the course id and name
                // passed as extras.
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId",item.getMerchandiseId());
                intent.putExtra("name",item.getMerchandiseName());
                mContext.startActivity(intent);
            }
        });

    }
}
