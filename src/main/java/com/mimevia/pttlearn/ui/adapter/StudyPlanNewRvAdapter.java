/*
 * Binds each study-plan group to a row with a header, one highlighted entry and a nested list of
 * the entries after it. The first element of the group's plan list fills the highlighted block:
 * name, teacher, avatar, start time and a divider. The remaining elements are copied into a new
 * list, and a new StudyPlanChildRvAdapter is built from that list on every bind. Taps on the
 * highlighted block go through the base adapter's child-click mechanism. Taps inside the nested
 * list open WatchVideoNewActivity directly with the tapped entry's id, logo and name.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanNewRvAdapter extends BaseQuickAdapter<StudyPlanNew.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Built once in the constructor so every avatar load reuses the same rounded-corner transform
     * with a 5 dp radius.
     */
    private final RequestOptions options;

    public StudyPlanNewRvAdapter(Context context, List<StudyPlanNew.DataBean> data) {
        super(R.layout.item_rv_study_plan_new, data);
        this.context = context;
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanNew.DataBean item) {
        // The parts are joined with no separator between course name and year, so name N, year Y
        // and month M give "NY-M课程".
        helper.setText(R.id.tv_branch_name_and_month, item.getCou_name() + item.getLiveBeginYear() + "-" + item.getLiveBeginMonth() + "课程");

        List<StudyPlanNew.DataBean.StudyplanresultBean> studyplanresult = item.getStudyplanresult();
        // A null list is treated as empty, so the size checks, the copy and the nested adapter
        // below never receive null.
        if (studyplanresult == null) {
            studyplanresult = new ArrayList<>();
        }
        //显示顶部课程的条件
        boolean hasLatestCourse = false;
        if (studyplanresult.size() > 0) {
            StudyPlanNew.DataBean.StudyplanresultBean studyplanresultBean = studyplanresult.get(0);
            // A null first entry hides both highlighted blocks and sets the flag that is passed to
            // the child adapter.
            if (studyplanresultBean == null) {
                //隐藏控件
                helper.getView(R.id.llt_latest_course).setVisibility(View.GONE);
                helper.getView(R.id.llt_latest_course_time).setVisibility(View.GONE);
                hasLatestCourse = true;
            } else {
                helper.getView(R.id.llt_latest_course).setVisibility(View.VISIBLE);
                helper.getView(R.id.llt_latest_course_time).setVisibility(View.VISIBLE);
                //即将开播课程名称
                String name = studyplanresultBean.getName();
                helper.setText(R.id.tv_latest_course_name, name);
                //老师姓名
                String th_name = studyplanresultBean.getTh_Name();
                helper.setText(R.id.tv_latest_course_teacher, "导师:" + th_name);
                //老师头像
                String logo = studyplanresultBean.getLogo();
                // An empty logo skips the load and clears whatever image the avatar view already
                // held.
                if (!TextUtils.isEmpty(logo)) {
                    Glide.with(context)
                            .load(logo)
                            .apply(options)
                                    .into(((ImageView) helper.getView(R.id.iv_latest_course_teacher_head)));
                } else {
                    Glide.with(context).clear((ImageView) helper.getView(R.id.iv_latest_course_teacher_head));
                }
                //即将开播课程开播时间
                String liveBegin = studyplanresultBean.getLiveBegin();
                helper.setText(R.id.tv_latest_course_play_time, liveBegin);


                //设置第一条数据分割线显示逻辑
                View viewFirstLine = helper.getView(R.id.view_first_line);
                // With only one entry there are no nested rows below, so the divider is made
                // INVISIBLE and still keeps its space; with three entries it stays visible above
                // two nested rows.
                if (studyplanresult.size() == 1) {
                    viewFirstLine.setVisibility(View.INVISIBLE);
                } else {
                    viewFirstLine.setVisibility(View.VISIBLE);
                }
            }

        }

        //获取剩余的学习计划数据
        List<StudyPlanNew.DataBean.StudyplanresultBean> studyplanresultRm = new ArrayList<>();

        // The work is done on a copy so the item's own list keeps its first entry; removing index
        // 0 leaves only the entries after the highlighted one, so three entries become a nested
        // list of two.
        studyplanresultRm.addAll(studyplanresult);
        if (studyplanresultRm.size() > 0) {
            studyplanresultRm.remove(0);
        }

        //点击最新课程的事件
        helper.addOnClickListener(R.id.llt_latest_course);

        //设置剩余学习计划的recyclerview
        MyRecyclerView rv_study_plan_item = (MyRecyclerView) helper.getView(R.id.rv_study_plan_child);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous group's entries.
        rv_study_plan_item.setLayoutManager(new LinearLayoutManager(context));
        StudyPlanChildRvAdapter studyPlanItemAdapter = new StudyPlanChildRvAdapter(context, studyplanresultRm, hasLatestCourse);
        rv_study_plan_item.setAdapter(studyPlanItemAdapter);
        studyPlanItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the nested adapter's own data, so position indexes the list
                // that no longer has the first entry.
                StudyPlanNew.DataBean.StudyplanresultBean item = (StudyPlanNew.DataBean.StudyplanresultBean) adapter.getItem(position);
                //去视频直播页面
                Intent intent = new Intent(context, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", item.getMerchandiseId());
                intent.putExtra("logo", item.getLogo());
                intent.putExtra("name", item.getName());
                context.startActivity(intent);
            }
        });
    }
}
