/*
 * Shows the lesson schedule of a subject. It sets the title, counts the lessons whose live start
 * time has already passed, and lists the chapters in an adapter. For a subject that is not free,
 * it asks the server whether the free trial lesson has been used and shows a matching tip. The
 * chapter list from the arguments is the same list the adapter displays, and an EventBus
 * CourseChangeBean event rewrites the checked flags on its lessons so that one lesson is selected.
 * The fragment registers with EventBus in _onCreateView and unregisters in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment.specialsubject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseChangeBean;
import com.mimevia.pttlearn.bean.HasFreeParam;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.ui.adapter.SpecialCourseDetailRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassScheduleFragment extends BaseFragment{

    private TextView tvAlreadyGetFreeTip, tvTitleClassSchedule, tvDesClassSchedule, tvUpdateCount;
    private MyRecyclerView rvChapter;
    /**
     * This same list instance is handed to the adapter, so onEvent edits the displayed data
     * directly before refreshing.
     */
    private List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> merchandiseList;
    private SpecialCourseDetailRvAdapter chapterRvAdapter;
    /**
     * token comes from the "TOKEN" preference and is sent as the "token" header; tagId identifies
     * the subject in the free-chance query.
     */
    private String token, tagId;
    private Context context;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_schedule, container, false);
        tvAlreadyGetFreeTip = (TextView) view.findViewById(R.id.tv_already_get_free_tip);
        tvTitleClassSchedule = (TextView) view.findViewById(R.id.tv_title_class_schedule);
        tvDesClassSchedule = (TextView) view.findViewById(R.id.tv_des_class_schedule);
        tvUpdateCount = (TextView) view.findViewById(R.id.tv_update_count);
        rvChapter = (MyRecyclerView) view.findViewById(R.id.rv_chapter);
        // Registering here lets onEvent receive selection changes once the view exists; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 创建fragment并传入专题信息
     * @return 创建好fragment对象
     */
    public static ClassScheduleFragment newInstance(String tagName, List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> list,String tagId,boolean isFree){
        ClassScheduleFragment newFragment = new ClassScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagName",tagName);
        bundle.putString("tagId",tagId);
        bundle.putBoolean("isFree",isFree);
        bundle.putSerializable("merchandiseList", (Serializable) list);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    protected void initData() {
        //从本地获取token，
        token = SPUtils.getString(getContext(), "TOKEN","");
        Bundle arguments = getArguments();
        String tagName = arguments.getString("tagName");
        tagId = arguments.getString("tagId");
        boolean isFree = arguments.getBoolean("isFree");

        tvTitleClassSchedule.setText(tagName);
        //已开播的讲数
        int updateCount = 0;
        //时间的基本格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        merchandiseList = (List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean>) arguments.getSerializable("merchandiseList");
        if(merchandiseList != null){
            for (int i = 0; i < merchandiseList.size(); i++) {
                SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean merchandiseDetailBean = merchandiseList.get(i);
                int totalCount = merchandiseDetailBean.getTotalCount();
                List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean> lstMerchandiseBeans = merchandiseDetailBean.getLstMerchandise();
                // Every chapter is expected to have a non-null lesson list, since its size is read
                // without a check.
                for (int j = 0; j < lstMerchandiseBeans.size(); j++) {
                    SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean merchandiseBean = lstMerchandiseBeans.get(j);
                    // TimeUtils.string2Millis returns -1 when the text cannot be parsed, so
                    // lessons with a missing or badly formatted time are never counted. Example:
                    // with two chapters of 3 and 2 lessons, where 4 have start times before now,
                    // the label shows 4.
                    long begin = TimeUtils.string2Millis(merchandiseBean.getLiveBegin(), format);
                    if(begin != -1 && begin < System.currentTimeMillis()){
                        updateCount++;
                    }
                }
            }
        }

        //已更新？讲
        tvUpdateCount.setText("已更新"+updateCount+"讲");

        rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
        //只有一讲时为true
        boolean isShowClassContent = false;
        // The adapter's show-content flag is true only when there is exactly one chapter; a null
        // or longer list gives false.
        if(merchandiseList != null && merchandiseList.size() == 1){
            isShowClassContent = true;
        }
        chapterRvAdapter = new SpecialCourseDetailRvAdapter(merchandiseList,getContext(),isShowClassContent);
        rvChapter.setAdapter(chapterRvAdapter);
        //设置rvChapter item点击事件
        chapterRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Free subjects hide the tip and send no request.
        if(isFree){//免费的话，就不显示名额提示
            tvAlreadyGetFreeTip.setVisibility(View.GONE);
        }else{
            getHasFreeChance();
        }

    }

    /**
     * 查询专题是否有免费看一堂课的机会
     */

    private void getHasFreeChance(){
        HasFreeParam freeParam = new HasFreeParam();
        freeParam.setFreeType(3);
        freeParam.setAllPowerfulId(tagId);
        String jsonString = new Gson().toJson(freeParam);
        LogUtils.d("专题是否有免费看一堂课的参数:"+jsonString);
        OkGo.<String>post("https://app.api.example:8021/api/Member/IsHaveFree0418")
                .tag(this)
                .headers("token",token)
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtils.d("专题是否有免费看一堂课的机会:"+response.body());
                            CommonResponse freeResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if(freeResponse != null){
                                if(freeResponse.getCode() == 0){
                                    String hasFree = freeResponse.getData();
                                    // Data "1" selects the text saying the single trial lesson has
                                    // been used; any other value, including null, selects the text
                                    // offering one free lesson.
                                    if("1".equals(hasFree)){
                                        tvAlreadyGetFreeTip.setVisibility(View.VISIBLE);
                                        tvAlreadyGetFreeTip.setText("已体验1/1讲，购买后解锁全部课程");
                                    }else{
                                        tvAlreadyGetFreeTip.setVisibility(View.VISIBLE);
                                        tvAlreadyGetFreeTip.setText("可免费体验1讲，开营不占用免费试学名额");

                                    }
                                }else{
                                    // A non-zero code only shows the server message, and the tip
                                    // keeps its layout state.
                                    ToastUtils.showLong(freeResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors are only logged, and the tip is left unchanged.
                        LogUtils.d("专题是否有免费看一堂课的机会onError:"+response.body());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseChangeBean event) {
        if(event != null && merchandiseList != null){
            LogUtils.d("event:"+ event.toString());
            int fatherPos = event.getFatherPos();
            int pos = event.getPosition();
            for (int i = 0; i < merchandiseList.size(); i++) {
                List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean.LstMerchandiseBean> lstMerchandiseBeans = merchandiseList.get(i).getLstMerchandise();

                for (int j = 0; j < lstMerchandiseBeans.size(); j++) {
                    if(i == fatherPos && j == pos){
                        lstMerchandiseBeans.get(j).setChecked(true);
                    }else{
                        lstMerchandiseBeans.get(j).setChecked(false);
                    }
                }
            }
            // A full refresh is used because flags may change in any chapter.
            chapterRvAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in _onCreateView, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
