/*
 * Shows past study plans grouped by course: each row gets a heading built from the course name and
 * a nested vertical list of that course's study-plan results. Every bind builds a fresh child
 * adapter over the row's results and wires its item clicks. A click opens the video screen for the
 * tapped result, passing along its id, logo and name, unless the tap comes too soon after the
 * previous one.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryStudyPlanRvAdapter extends BaseQuickAdapter<StudyPlanNew.DataBean, BaseViewHolder> {
    private Context context;

    private final RequestOptions options;

    public HistoryStudyPlanRvAdapter(Context context, List<StudyPlanNew.DataBean> data) {
        super(R.layout.item_rv_history_study_plan,data);
        this.context=context;
        RequestOptions owOptions = new RequestOptions();
        options = owOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanNew.DataBean item) {
        // A null course name still concatenates, giving the text "null课程".
        helper.setText(R.id.tv_branch_name_and_month_history_plan, item.getCou_name() + "课程");

        List<StudyPlanNew.DataBean.StudyplanresultBean> studyplanresult = item.getStudyplanresult();
        // A missing result list is swapped for an empty one, so the child adapter is always given
        // a list and the nested view shows no rows.
        if (studyplanresult==null){
            studyplanresult = new ArrayList<>();
        }
        MyRecyclerView rv_child = helper.getView(R.id.rv_history_study_plan_child);
        // The layout manager and adapter are replaced on every bind, so a recycled row never keeps
        // the previous course's children.
        rv_child.setLayoutManager(new LinearLayoutManager(context));
        HistoryStudyPlanChildRvAdapter historyStudyPlanChildRvAdapter = new HistoryStudyPlanChildRvAdapter(context, studyplanresult);
        rv_child.setAdapter(historyStudyPlanChildRvAdapter);
        historyStudyPlanChildRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The video screen is started only when isFastClick returns false; otherwise the
                // tap is ignored.
                if (!BtnFastClickUtils.isFastClick()){
                    StudyPlanNew.DataBean.StudyplanresultBean studyplanresultBean = (StudyPlanNew.DataBean.StudyplanresultBean) adapter.getItem(position);

                    Intent intent = new Intent(context, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId",studyplanresultBean.getMerchandiseId());
                    intent.putExtra("logo",studyplanresultBean.getLogo());
                    intent.putExtra("name",studyplanresultBean.getName());
                    context.startActivity(intent);
                }
            }
        });
    }
}
