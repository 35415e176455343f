/*
 * Shows a training statistics dashboard. onCreate binds the views and builds the request
 * parameters, then one permission request reads the user's role name, hides the sections that role
 * should not see, and starts independent POST requests that fill summary counts, top performers,
 * new-student totals and two ring pie charts. Every request carries the stored token header and
 * this activity as its OkGo tag. The year and month fields hold the chosen periods, and picker
 * callbacks re-issue only the matching request. The new-student panel switches between cached
 * 7-day, 30-day and per-year figures, tracked by addStudentType.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BestStudyCenter;
import com.mimevia.pttlearn.bean.BranchCompany;
import com.mimevia.pttlearn.bean.CourseStudyAndExam;
import com.mimevia.pttlearn.bean.Dealer;
import com.mimevia.pttlearn.bean.DealerParam;
import com.mimevia.pttlearn.bean.Manager;
import com.mimevia.pttlearn.bean.ManagerParam;
import com.mimevia.pttlearn.bean.MonthAStudent;
import com.mimevia.pttlearn.bean.MostPopularCourse;
import com.mimevia.pttlearn.bean.NewAddStudent;
import com.mimevia.pttlearn.bean.NewAddStudentDayParam;
import com.mimevia.pttlearn.bean.NewAddStudentYear;
import com.mimevia.pttlearn.bean.StudyAndExamParam;
import com.mimevia.pttlearn.bean.StudyCenterData;
import com.mimevia.pttlearn.bean.StudyCenterDataParam;
import com.mimevia.pttlearn.bean.StudyCourseMsg;
import com.mimevia.pttlearn.bean.StudyCourseMsgParam;
import com.mimevia.pttlearn.bean.StudyTimeBean;
import com.mimevia.pttlearn.bean.StudyTimeParam;
import com.mimevia.pttlearn.bean.UserLimit;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.PercentUtil;
import com.mimevia.pttlearn.utils.PieChartManagger;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.SemicircleProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudyCenterActivity extends BaseActivity {
    @BindView(R.id.tv_filter_study_center)
    TextView tvFilterStudyCenter;
    @BindView(R.id.tv_student_total_count)
    TextView tvStudentTotalCount;
    @BindView(R.id.tv_compare_last_month_up_rate)
    TextView tvCompareLastMonthUpRate;
    @BindView(R.id.tv_new_add_student_count)
    TextView tvNewAddStudentCount;
    @BindView(R.id.pb_this_month_study_percent)
    SemicircleProgress pbThisMonthStudyPercent;
    @BindView(R.id.tv_this_month_study_percent)
    TextView tvThisMonthStudyPercent;
    @BindView(R.id.drawer_Layout_study_center)
    DrawerLayout drawerLayoutStudyCenter;
    @BindView(R.id.tv_this_month_study_total_people)
    TextView tvThisMonthStudyTotalPeople;
    @BindView(R.id.tv_this_month_study_total_time)
    TextView tvThisMonthStudyTotalTime;
    @BindView(R.id.iv_new_add_studnet_down_or_up)
    ImageView ivNewAddStudentDownOrUp;
    @BindView(R.id.tv_popular_course_name)
    TextView tvPopularCourseName;
    @BindView(R.id.tv_popular_person_count)
    TextView tvPopularPersonCount;
    @BindView(R.id.tv_popular_exam_person_count)
    TextView tvPopularExamPersonCount;
    @BindView(R.id.tv_popular_teacher_name)
    TextView tvPopularTeacherName;
    @BindView(R.id.iv_month_a_student_head)
    ImageView ivMonthAStudentHead;
    @BindView(R.id.tv_month_a_student_name)
    TextView tvMonthAStudentName;
    @BindView(R.id.tv_a_student_course_count)
    TextView tvAStudentCourseCount;
    @BindView(R.id.tv_a_student_study_time)
    TextView tvAStudentStudyTime;
    @BindView(R.id.tv_best_representative)
    TextView tvBestRepresentative;
    @BindView(R.id.tv_best_representative_people_count)
    TextView tvBestRepresentativePeopleCount;
    @BindView(R.id.tv_best_representative_course_count)
    TextView tvBestRepresentativeCourseCount;
    @BindView(R.id.tv_best_representative_study_time)
    TextView tvBestRepresentativeStudyTime;
    @BindView(R.id.tv_best_branch_name)
    TextView tvBestBranchName;
    @BindView(R.id.tv_best_branch_people_count)
    TextView tvBestBranchPeopleCount;
    @BindView(R.id.tv_best_branch_course_count)
    TextView tvBestBranchCourseCount;
    @BindView(R.id.tv_best_branch_study_time)
    TextView tvBestBranchStudyTime;
    @BindView(R.id.tv_best_study_center)
    TextView tvBestStudyCenter;
    @BindView(R.id.tv_best_study_center_people_count)
    TextView tvBestStudyCenterPeopleCount;
    @BindView(R.id.tv_best_study_center_course_count)
    TextView tvBestStudyCenterCourseCount;
    @BindView(R.id.tv_best_study_center_study_time)
    TextView tvBestStudyCenterStudyTime;
    @BindView(R.id.tv_branch_company_text)
    TextView tvBranchCompanyText;
    @BindView(R.id.rv_branch_company_study_center)
    MyRecyclerView rvBranchCompanyStudyCenter;
    @BindView(R.id.rv_manager_study_center)
    MyRecyclerView rvManagerStudyCenter;
    @BindView(R.id.tv_manager_text)
    TextView tvManagerText;
    @BindView(R.id.tv_dealer_text)
    TextView tvDealerText;
    @BindView(R.id.rv_dealer_study_center)
    MyRecyclerView rvDealerStudyCenter;
    /**
     * Ring chart for the study-duration buckets. generateStudyTimePie redraws it each time a
     * month's response arrives.
     */
    @BindView(R.id.pie_chat_study_time)
    PieChart pieChartStudyTime;
    @BindView(R.id.bar_new_add_student)
    BarChart barChartNewAddStudent;
    @BindView(R.id.tv_according_year)
    TextView tvAccordingYear;
    @BindView(R.id.line_according_year)
    View lineAccordingYear;
    @BindView(R.id.tv_latest_thirty_day)
    TextView tvLatestThirtyDay;
    @BindView(R.id.line_latest_thirty_day)
    View lineLatestThirtyDay;
    @BindView(R.id.tv_latest_seven_day)
    TextView tvLatestSevenDay;
    @BindView(R.id.line_latest_seven_day)
    View lineLatestSevenDay;
    /**
     * Shared count label of the new-student panel. Which figure it shows depends on addStudentType
     * and the tab clicks handled in onViewClicked.
     */
    @BindView(R.id.tv_add_student_count_detail)
    TextView tvAddStudentCountDetail;
    @BindView(R.id.tv_des_new_add_student_detail)
    TextView tvDesAddStudentDeatil;
    /**
     * Ring chart for the lessons-studied buckets. Tapping a slice opens the course detail screen
     * with the slice index and the chosen month.
     */
    @BindView(R.id.pie_chat_study_course_msg)
    PieChart pieChartStudyCourseMsg;
    @BindView(R.id.tv_study_course_msg_count)
    TextView tvStudyCourseMsgCount;
    @BindView(R.id.tv_month_year_study_course_msg)
    TextView tvMonthYearStudyCouseMsg;
    @BindView(R.id.tv_month_year_study_time)
    TextView tvMonthYearStudyTime;
    @BindView(R.id.tv_month_year_study_and_exam)
    TextView tvMonthYearStudyAndExam;
    @BindView(R.id.bar_study_and_exam)
    BarChart barStudyAndExam;
    @BindView(R.id.llt_select_year_new_add_student)
    LinearLayout lltSelectYearNewAddStudent;
    /**
     * Year label in the per-year selector row, shown as the year string followed by 年.
     */
    @BindView(R.id.tv_year_new_add_student)
    TextView tvYearNewAddStudent;

    /**
     * Read from shared preferences under TOKEN in initData and sent as the token header on every
     * request. It is read once, so a later change to the stored value is not seen by this screen.
     */
    private String token;

    /**
     * 参数
     */
    private StudyCenterDataParam dataParam;//获取学习中心的参数
    private NewAddStudentDayParam addStudentDayParam;//获取新增学员按天的参数
    private NewAddStudentYear addStudentYearParam;//获取新增学员按年参数
    private StudyCourseMsgParam studyCourseMsgParam;//获取学习课程情况的参数
    private StudyTimeParam studyTimeParam;//获取学习时长的参数
    private StudyAndExamParam studyAndExamParam;//获取课程学习和考试的参数
    /**
     * Inner parameter block of studyAndExamParam. The month picker changes its studyTime and
     * re-attaches it before each new request.
     */
    private StudyAndExamParam.ParamBean studyAndExamParamBean;


    /**
     * Month label of the largest yearly count, or null when no month has a count above zero. It
     * decides the description text in the per-year view.
     */
    private String newAddStudentMostMonth;
    /**
     * Filled by the day responses and shown later when the user switches tabs, so a tab's figure
     * is only as current as the last response of its type.
     */
    private int sevenDayNewAddStudnetCount;
    private int thirtyDayNewAddStudnetCount;
    /**
     * Total of all monthly counts for yearNewAddStudent. Each year response resets and recomputes
     * it.
     */
    private int yearNewAddStudentCount;
    /**
     * Role name from the permission response. getUserLimit compares it against fixed strings to
     * choose which sections and lists load.
     */
    private String roleName;
    /**
     * Held as a year string so it can be compared directly with the picker's formatted output,
     * which skips a request when the year is unchanged.
     */
    private String yearNewAddStudent;//选择的年份，新增学员按年
    /**
     * All three month fields use the yyyy-MM form set in initData, the same pattern the pickers
     * format with, so the string compare in each picker callback can detect an unchanged month.
     */
    private String yearMonthStudyCourseMsg;//课程学习月份
    private String yearMonthStudyTime;//学习时长月份
    private String yearMonthStudyAndExam;//课程学习和考试月份


    /**
     * 新增学员类型，默认7天内
     * 1-7天内，2-30天内，3-新增学员按年
     */
    private int addStudentType;
    /**
     * Fourteen slice colors, filled once by initPieChart and passed to both ring charts, each of
     * which has six slices.
     */
    private List<Integer> colors;

    /**
     * The order matters. Views must be bound before initData writes the month labels, and initData
     * must set the token and parameters before getUserLimit sends the first request. initPieChart
     * must also run before any pie response arrives, because both charts read colors.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
        initPieChart();
        // Starts the whole data load. Every other statistics request is started from this
        // request's success callback.
        getUserLimit();
    }

    /**
     * Colors the status bar deep blue and uses fitsSystemWindows so the layout is placed below the
     * bar rather than under it.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.deepBlue).init();
    }

    /**
     * Configures the new-student bar chart: no description, a bottom x-axis without grid lines, a
     * fixed 0 to 1200 range on the left axis, and a hidden right axis.
     */
    private void initNewAddStudentBar() {
        barChartNewAddStudent.getDescription().setEnabled(false);
        XAxis xAxis = barChartNewAddStudent.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setLabelCount(5);//x轴平均分段，必须，否则有重复的label数字，label.length=labelCount

        //x轴是原始坐标的话，不用setValueFormatter
        xAxis.setTextSize(15);
        // Weekday names for the five x positions. The formatter casts the float position to an
        // int, so a value of 2.7 shows 周三, and any value of 5 or more shows an empty label.
        String[] labelName = new String[]{"周一", "周二", "周三", "周四", "周五"};
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= labelName.length) {
                    return "";
                }
                return labelName[index];
            }
        });
        xAxis.setYOffset(15);

        YAxis rightAxis = barChartNewAddStudent.getAxisRight();//获取右边的轴线

        rightAxis.setAxisMaximum(1200);
        rightAxis.setAxisMinimum(0);

        rightAxis.setEnabled(false);//不显示右边的轴线

        YAxis leftAxis = barChartNewAddStudent.getAxisLeft();
        //设置Y轴的最大值
        leftAxis.setAxisMaximum(1200);
        leftAxis.setAxisMinimum(0);
        leftAxis.setTextSize(15f);

    }

    /**
     * Builds the slice palette once, using the getColor(int) overload that takes no theme
     * argument.
     */
    private void initPieChart() {
        colors = new ArrayList<>();

        colors.add(getResources().getColor(R.color.blue));
        colors.add(getResources().getColor(R.color.brown_text));
        colors.add(getResources().getColor(R.color.shallow_purple));
        colors.add(getResources().getColor(R.color.middle_green));
        colors.add(getResources().getColor(R.color.little_red));
        colors.add(getResources().getColor(R.color.green_order_food));

        colors.add(getResources().getColor(R.color.orange));
        colors.add(getResources().getColor(R.color.second_green));
        colors.add(getResources().getColor(R.color.middle_purple));
        colors.add(getResources().getColor(R.color.deep_red));
        colors.add(getResources().getColor(R.color.green));
        colors.add(getResources().getColor(R.color.blue_deep));
        colors.add(getResources().getColor(R.color.month_date));
        colors.add(getResources().getColor(R.color.little_purple));
    }


    /**
     * Sets up the state the requests read: the token, the default year and month, and one
     * parameter object per endpoint.
     */
    private void initData() {

        // Locked closed means a swipe cannot open the filter drawer. It can only be opened by the
        // openDrawer call in the filter button's click case.
        drawerLayoutStudyCenter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        token = SPUtils.getString(this, "TOKEN", "");

        // The per-year view starts on the current calendar year, stored as a string so it can be
        // compared with the picker's output.
        int currenYear = Calendar.getInstance().get(Calendar.YEAR);
        yearNewAddStudent = currenYear + "";

        dataParam = new StudyCenterDataParam();
        addStudentDayParam = new NewAddStudentDayParam();
        // These three list objects are the same instances handed to every parameter object below.
        // An id added to one list therefore appears in every request body serialized after that.
        List<String> branchCompanies = new ArrayList<>();
        List<String> dealers = new ArrayList<>();
        List<String> managers = new ArrayList<>();
        dataParam.setCompanyIds(branchCompanies);
        dataParam.setDearIds(dealers);
        dataParam.setManagerIds(managers);

        addStudentDayParam.setCompanyIds(branchCompanies);
        addStudentDayParam.setDearIds(dealers);
        addStudentDayParam.setManagerIds(managers);
        addStudentYearParam = new NewAddStudentYear();
        addStudentYearParam.setCompanyIds(branchCompanies);
        addStudentYearParam.setDearIds(dealers);
        addStudentYearParam.setManagerIds(managers);

        studyCourseMsgParam = new StudyCourseMsgParam();
        studyCourseMsgParam.setCompanyIds(branchCompanies);
        studyCourseMsgParam.setDearIds(dealers);
        studyCourseMsgParam.setManagerIds(managers);
        // The yyyy-MM pattern gives a four-digit year, a dash and a zero-padded month. The month
        // pickers use the same pattern, which keeps their equality checks consistent with these
        // starting values.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String currentYearMonth = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        yearMonthStudyCourseMsg = currentYearMonth;
        studyCourseMsgParam.setStudyTime(currentYearMonth);
        // Each month label is set together with its parameter, so the shown month matches the one
        // sent from the first request on.
        tvMonthYearStudyCouseMsg.setText(currentYearMonth);

        studyTimeParam = new StudyTimeParam();
        studyTimeParam.setCompanyIds(branchCompanies);
        studyTimeParam.setDearIds(dealers);
        studyTimeParam.setManagerIds(managers);
        yearMonthStudyTime = currentYearMonth;
        studyTimeParam.setStudyTime(currentYearMonth);
        tvMonthYearStudyTime.setText(currentYearMonth);

        studyAndExamParam = new StudyAndExamParam();
        // Requests the first page of up to 30 rows. The picker only ever changes the month, never
        // the page.
        studyAndExamParam.setPageIndex(1);
        studyAndExamParam.setPageSize(30);
        studyAndExamParamBean = new StudyAndExamParam.ParamBean();
        studyAndExamParamBean.setCompanyIds(branchCompanies);
        studyAndExamParamBean.setDearIds(dealers);
        studyAndExamParamBean.setManagerIds(managers);
        yearMonthStudyAndExam = currentYearMonth;
        studyAndExamParamBean.setStudyTime(currentYearMonth);
        studyAndExamParam.setParam(studyAndExamParamBean);
        tvMonthYearStudyAndExam.setText(currentYearMonth);

        // The panel starts on the 7-day tab, so the description text and addStudentType both begin
        // at type 1.
        tvDesAddStudentDeatil.setText("7天内新增学员总数");
        addStudentType = 1;
        tvYearNewAddStudent.setText(yearNewAddStudent + "年");

    }


    /**
     * Fetches the user's role. The statistics requests start only when the response code is 0 and
     * data is present; otherwise the dashboard stays empty.
     */
    private void getUserLimit() {

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC08")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // isSuccessful checks the HTTP status. The application-level status is the
                        // code field in the JSON, checked next.
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取用于权限:" + json);
                            // Gson returns null for an empty body, which the null check covers.
                            // Malformed JSON makes fromJson throw instead.
                            UserLimit userLimit = new Gson().fromJson(json, UserLimit.class);
                            if (userLimit != null) {
                                int code = userLimit.getCode();
                                if (code == 0) {
                                    UserLimit.DataBean data = userLimit.getData();
                                    if (data != null) {
                                        roleName = data.getRoleName();
                                        // Both administrator roles take the same path: they fetch
                                        // the branch company list and keep every section visible.
                                        if ("超级管理员".equals(roleName)) {
                                            getCompany();
                                        } else if ("管理员".equals(roleName)) {
                                            getCompany();
                                        } else if ("客户经理".equals(roleName)) {
                                            tvBranchCompanyText.setVisibility(View.GONE);
                                            rvBranchCompanyStudyCenter.setVisibility(View.GONE);
                                            tvManagerText.setVisibility(View.GONE);
                                            rvManagerStudyCenter.setVisibility(View.GONE);

                                            getDealer();
                                        } else if ("经销商".equals(roleName)) {
                                            tvFilterStudyCenter.setVisibility(View.GONE);
                                        }
                                        // These requests are sent back to back and run
                                        // independently. Their callbacks may arrive in any order,
                                        // and each one updates only its own views.
                                        getStudyCenterData();
                                        getMostPopularCourse();
                                        getMonthAStudent();
                                        getBestStudyCenter();
                                        // Both day requests share addStudentDayParam. This works
                                        // because each call sets dayType and serializes the object
                                        // to JSON before returning, so the second call cannot
                                        // change the body of the first.
                                        getNewAddStudentDay(1);
                                        getNewAddStudentDay(2);
                                        getNewAddStudentYear();
                                        getStudyCourseMsg();
                                        getStudyTime();

                                        getStudyAndExam();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(StudyCenterActivity.this, userLimit.getMessage());
                                } else {
                                    ToastUtils.showLong(userLimit.getMessage());
                                }
                            }
                        }
                    }

                    // Network failures are only logged, so the user sees no message.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取用于权限onError:" + response.body());
                    }
                });
    }

    /**
     * Requests the branch company list. On success it only reports a non-zero code as a toast and
     * keeps none of the returned data.
     */
    private void getCompany() {
        OkGo.<String>post("https://learn.example:8021/api/Study/ASC09")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取分公司:" + json);
                            BranchCompany branchCompany = new Gson().fromJson(json, BranchCompany.class);
                            if (branchCompany != null) {
                                int code = branchCompany.getCode();
                                // Only non-zero codes are acted on. Here a code of 3 is shown as a
                                // toast like any other error, rather than sending the user to
                                // re-login.
                                if (code != 0) {
                                    ToastUtils.showLong(branchCompany.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取分公司onError:" + response.body());
                    }
                });
    }

    /**
     * Serializes a newly built ManagerParam, with nothing set on it in this method, and posts it.
     * The reply's data is not stored; only a non-zero code is shown.
     */
    private void getManager() {
        ManagerParam managerParam = new ManagerParam();
        String json = new Gson().toJson(managerParam);
        LogUtils.d("获取客户经理的请求参数:" + json);
        OkGo.<String>post("https://learn.example:8021/api/Study/ASC10")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取客户经理:" + json);
                            Manager manager = new Gson().fromJson(json, Manager.class);
                            if (manager != null) {
                                int code = manager.getCode();
                                if (code != 0) {
                                    ToastUtils.showLong(manager.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取客户经理onError:" + response.body());
                    }
                });

    }

    /**
     * Serializes a new DealerParam with nothing set on it and posts it. The reply's data is not
     * stored; only a non-zero code is shown as a toast.
     */
    private void getDealer() {
        DealerParam dealerParam = new DealerParam();
        String json = new Gson().toJson(dealerParam);
        LogUtils.d("获取经销商的请求参数:" + json);
        OkGo.<String>post("https://learn.example:8021/api/Study/ASC10")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取经销商:" + json);
                            Dealer dealer = new Gson().fromJson(json, Dealer.class);
                            if (dealer != null) {
                                int code = dealer.getCode();
                                if (code != 0) {
                                    ToastUtils.showLong(dealer.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取经销商onError:" + response.body());
                    }
                });

    }

    /**
     * 获取学习中心数据
     */
    private void getStudyCenterData() {
        // The body is built from dataParam at call time, so it holds whatever ids the shared lists
        // contain at that moment.
        String json = new Gson().toJson(dataParam);
        LogUtils.d("获取学习中心数据参数:" + json);
        OkGo.<String>post("https://learn.example:8021/api/Study/ASC01")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取学习中心数据:" + json);
                            StudyCenterData studyCenterData = new Gson().fromJson(json, StudyCenterData.class);
                            if (studyCenterData != null) {
                                int code = studyCenterData.getCode();
                                if (code == 0) {
                                    StudyCenterData.DataBean data = studyCenterData.getData();
                                    if (data != null) {
                                        tvStudentTotalCount.setText(data.getStudentSum());
                                        String thisMonthPer = data.getThisMonthPer();
                                        // A null or empty percent leaves both the ring and its
                                        // label in their previous state. A non-numeric string
                                        // makes Float.parseFloat throw inside the callback.
                                        if (!TextUtils.isEmpty(thisMonthPer)) {
                                            float thisMonthPerFloat = Float.parseFloat(thisMonthPer);
                                            // setProgress takes an int, so the float is mapped.
                                            // For example, 0.4 becomes 1 so a small non-zero share
                                            // still shows, any value of 0 or below becomes 0, and
                                            // 57.8 truncates to 57. The label keeps the float, so
                                            // it shows 0.4% and 57.8%.
                                            if (thisMonthPerFloat < 1 && thisMonthPerFloat > 0) {//不足1，但是超过0
                                                pbThisMonthStudyPercent.setProgress(1);
                                            } else if (thisMonthPerFloat <= 0) {
                                                pbThisMonthStudyPercent.setProgress(0);
                                            } else {
                                                pbThisMonthStudyPercent.setProgress((int) thisMonthPerFloat);
                                            }

                                            tvThisMonthStudyPercent.setText(thisMonthPerFloat + "%");

                                        }

                                        //与上月比较的上升率
                                        String compareLastMonthUpRate = data.getLastStudentPer();
                                        // Only the sign chooses the arrow: positive shows the up
                                        // icon and negative shows the down icon. Exactly 0 keeps
                                        // whatever icon was set before. The text shows the server
                                        // string unchanged, followed by a percent sign.
                                        if (!TextUtils.isEmpty(compareLastMonthUpRate)) {
                                            float floatCompareLastMonthUpRate = Float.parseFloat(compareLastMonthUpRate);
                                            if (floatCompareLastMonthUpRate > 0) {
                                                ivNewAddStudentDownOrUp.setImageDrawable(getDrawable(R.mipmap.ic_new_student_up));
                                            } else if (floatCompareLastMonthUpRate < 0) {
                                                ivNewAddStudentDownOrUp.setImageDrawable(getDrawable(R.mipmap.ic_new_student_down));
                                            }
                                            tvCompareLastMonthUpRate.setText(compareLastMonthUpRate + "%");

                                        }

                                        tvNewAddStudentCount.setText(data.getNewStudent());//本月新增学员
                                        tvThisMonthStudyTotalPeople.setText(data.getThisMonthStudySum());
                                        tvThisMonthStudyTotalTime.setText(data.getThisStudyTimeSum());


                                    }
                                } else {
                                    ToastUtils.showLong(studyCenterData.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习中心数据onError:" + response.body());
                    }
                });

    }

    /**
     * Sends the same dataParam body as the summary call. Only the first course in the returned
     * list is shown, and a null or empty list leaves the card untouched.
     */
    private void getMostPopularCourse() {
        String json = new Gson().toJson(dataParam);
        LogUtils.d("获取最受欢迎课程参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC12")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取最受欢迎课程数据:" + json);
                            MostPopularCourse mostPopularCourse = new Gson().fromJson(json, MostPopularCourse.class);
                            if (mostPopularCourse != null) {
                                int code = mostPopularCourse.getCode();
                                if (code == 0) {
                                    List<MostPopularCourse.DataBean> data = mostPopularCourse.getData();
                                    if (data != null && data.size() > 0) {
                                        MostPopularCourse.DataBean dataBean = data.get(0);
                                        tvPopularTeacherName.setText(dataBean.getThName());
                                        // The course name is wrapped in Chinese title marks. The
                                        // counts are appended to an empty string so that setText
                                        // receives text and not an int, which it would treat as a
                                        // resource id.
                                        tvPopularCourseName.setText("《" + dataBean.getName() + "》");
                                        tvPopularPersonCount.setText(dataBean.getStudyCount() + "");
                                        tvPopularExamPersonCount.setText(dataBean.getTestCount() + "");

                                    }

                                } else {
                                    ToastUtils.showLong(mostPopularCourse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取最受欢迎课程数据onError:" + response.body());
                    }
                });

    }

    /**
     * Loads the month's top student. The avatar goes through Glide with a circle crop, and
     * R.mipmap.ic_default_logo is shown if loading the URL fails.
     */
    private void getMonthAStudent() {
        String json = new Gson().toJson(dataParam);
        LogUtils.d("获取月度学霸参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC02")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取月度学霸数据:" + json);
                            MonthAStudent monthAStudent = new Gson().fromJson(json, MonthAStudent.class);
                            if (monthAStudent != null) {
                                int code = monthAStudent.getCode();
                                if (code == 0) {
                                    MonthAStudent.DataBean data = monthAStudent.getData();
                                    if (data != null) {
                                        String imgUrl = data.getAc_Photo();
                                        // Glide.with on the activity ties the image load to the
                                        // activity's lifecycle, so the load stops when the
                                        // activity is destroyed.
                                        Glide.with(StudyCenterActivity.this).load(imgUrl)
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                .error(R.mipmap.ic_default_logo).into(ivMonthAStudentHead);
                                        tvMonthAStudentName.setText(data.getName());
                                        tvAStudentCourseCount.setText(data.getCourseCount() + "");
                                        tvAStudentStudyTime.setText(data.getStudyTimeSum() + "");


                                    }
                                } else {
                                    ToastUtils.showLong(monthAStudent.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取月度学霸数据onError:" + response.body());
                    }
                });
    }

    /**
     * Fills three top-performer cards from one response: the study center, the branch company and
     * the customer manager. Each card gets a name, people count, course count and study time.
     */
    private void getBestStudyCenter() {
        String json = new Gson().toJson(dataParam);
        LogUtils.d("获取优秀学习中心参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC03")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取优秀学习中心:" + json);
                            BestStudyCenter bestStudyCenter = new Gson().fromJson(json, BestStudyCenter.class);
                            if (bestStudyCenter != null) {
                                int code = bestStudyCenter.getCode();
                                if (code == 0) {
                                    BestStudyCenter.DataBean data = bestStudyCenter.getData();
                                    if (data != null) {
                                        //获取最佳学习中心
                                        tvBestStudyCenter.setText(data.getStudyCenterName());
                                        tvBestStudyCenterPeopleCount.setText(data.getSCStudySum());
                                        tvBestStudyCenterCourseCount.setText(data.getSCCourseCount());
                                        tvBestStudyCenterStudyTime.setText(data.getSCStudyTime());

                                        //分公司
                                        tvBestBranchName.setText(data.getCouName());
                                        tvBestBranchPeopleCount.setText(data.getCouStudentSum());
                                        tvBestBranchCourseCount.setText(data.getCouCourseCount());
                                        tvBestBranchStudyTime.setText(data.getCouStudyTime());

                                        //客户经理
                                        tvBestRepresentative.setText(data.getManagerName());
                                        tvBestRepresentativePeopleCount.setText(data.getMStudentSum());
                                        tvBestRepresentativeCourseCount.setText(data.getMCourseCount());
                                        tvBestRepresentativeStudyTime.setText(data.getMStudyTime());

                                    }
                                } else {
                                    ToastUtils.showLong(bestStudyCenter.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取优秀学习中心onError:" + response.body());
                    }
                });
    }

    /**
     * 按天获取新增学员
     *
     * @param type 1-7天内，2-30天内
     */
    private void getNewAddStudentDay(int type) {
        // The type parameter is captured by the callback below. Each response is therefore routed
        // by the type it was requested with, not by any later setDayType value.
        addStudentDayParam.setDayType(type);
        String json = new Gson().toJson(addStudentDayParam);
        LogUtils.d("获取新增学员按天参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC04")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取新增学员按天:" + json);
                            NewAddStudent newAddStudent = new Gson().fromJson(json, NewAddStudent.class);
                            if (newAddStudent != null) {
                                int code = newAddStudent.getCode();
                                if (code == 0) {
                                    List<NewAddStudent.DataBean> data = newAddStudent.getData();
                                    if (data != null) {
                                        // Each entry's studentCount is added to the field's
                                        // current value. For example, counts 4, 0 and 6 add 10.
                                        // Type 1 also updates the visible total at once, because
                                        // the panel opens on the 7-day tab. Type 2 only stores its
                                        // sum for when the 30-day tab is clicked.
                                        if (type == 1) {

                                            for (int i = 0; i < data.size(); i++) {
                                                NewAddStudent.DataBean dataBean = data.get(i);
                                                sevenDayNewAddStudnetCount = sevenDayNewAddStudnetCount + dataBean.getStudentCount();
                                            }
                                            tvAddStudentCountDetail.setText(sevenDayNewAddStudnetCount + "");

                                        } else if (type == 2) {
                                            for (int i = 0; i < data.size(); i++) {
                                                NewAddStudent.DataBean dataBean = data.get(i);
                                                thirtyDayNewAddStudnetCount = thirtyDayNewAddStudnetCount + dataBean.getStudentCount();
                                            }
                                        }
                                    }

                                } else {
                                    ToastUtils.showLong(newAddStudent.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取新增学员按天onError:" + response.body());
                    }
                });
    }

    /**
     * Writes the chosen year into the parameter before serializing, so a picker change only needs
     * to update yearNewAddStudent and call this method.
     */
    private void getNewAddStudentYear() {
        addStudentYearParam.setYearTime(yearNewAddStudent);
        String json = new Gson().toJson(addStudentYearParam);
        LogUtils.d("获取新增学员按年参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC05")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取新增学员按年:" + json);
                            NewAddStudent newAddStudent = new Gson().fromJson(json, NewAddStudent.class);
                            if (newAddStudent != null) {
                                int code = newAddStudent.getCode();
                                if (code == 0) {
                                    List<NewAddStudent.DataBean> data = newAddStudent.getData();
                                    if (data != null) {
                                        // The year total is reset before summing, so choosing
                                        // another year replaces the figure instead of adding to
                                        // it. For example, monthly counts 3, 9, 9, 2 give a total
                                        // of 23. The peak month is the first 9, because only a
                                        // strictly larger count moves the peak. If every count is
                                        // 0, there is no peak month.
                                        yearNewAddStudentCount = 0;
                                        newAddStudentMostMonth = null;
                                        int addStudentMostCount = 0;
                                        for (int i = 0; i < data.size(); i++) {
                                            NewAddStudent.DataBean dataBean = data.get(i);
                                            int studentCount = dataBean.getStudentCount();
                                            if (studentCount > addStudentMostCount) {
                                                addStudentMostCount = studentCount;
                                                newAddStudentMostMonth = dataBean.getAddRegTime();
                                            }
                                            yearNewAddStudentCount = yearNewAddStudentCount + studentCount;
                                        }
                                        // The panel text is refreshed only while the per-year tab
                                        // is active. Otherwise the new totals wait in the fields
                                        // until tv_according_year is clicked.
                                        if (addStudentType == 3) {
                                            tvDesAddStudentDeatil.setText(newAddStudentMostMonth == null ? yearNewAddStudent + "年新增学员总数" : "新增学员最多为" + newAddStudentMostMonth + "月");
                                            tvAddStudentCountDetail.setText(yearNewAddStudentCount + "");
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(newAddStudent.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取新增学员按年onError:" + response.body());
                    }
                });
    }

    /**
     * Fetches the lessons-studied distribution for the month already written into
     * studyCourseMsgParam, and passes non-null data to generateCourseMsg.
     */
    private void getStudyCourseMsg() {
        String json = new Gson().toJson(studyCourseMsgParam);
        LogUtils.d("获取学习课程情况统计参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC06")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取学习课程情况:" + json);
                            StudyCourseMsg studyCourseMsg = new Gson().fromJson(json, StudyCourseMsg.class);
                            if (studyCourseMsg != null) {
                                int code = studyCourseMsg.getCode();
                                if (code == 0) {
                                    StudyCourseMsg.DataBean data = studyCourseMsg.getData();
                                    if (data != null) {
                                        generateCourseMsg(data);
                                    }
                                } else {
                                    ToastUtils.showLong(studyCourseMsg.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习课程情况onError:" + response.body());
                    }
                });
    }

    /**
     * Turns six bucket counts into ring-chart slices. Each label is the bucket text plus
     * PercentUtil.get(count, total), where total is the sum of all six. For example, with counts
     * 2, 3, 5, 0, 0, 0 the total is 10, and the third bucket is 5 of 10.
     */
    private void generateCourseMsg(StudyCourseMsg.DataBean dataBean) {
        tvStudyCourseMsgCount.setText(dataBean.getStudySum() + "");
        List<PieEntry> entries = new ArrayList<>();
        int lowerthanOnePct = dataBean.getLowerthanOnePct();
        int oneToTwoPct = dataBean.getOneToTwoPct();
        int threeTofourPct = dataBean.getThreeTofourPct();
        int fiveToSixPct = dataBean.getFiveToSixPct();
        int sevenToEightPct = dataBean.getSevenToEightPct();
        int aboveEightPct = dataBean.getAboveEightPct();
        int totalCount = lowerthanOnePct + oneToTwoPct + threeTofourPct + fiveToSixPct + sevenToEightPct + aboveEightPct;

        String percent1 = PercentUtil.get(lowerthanOnePct, totalCount);
        // Slices are added in a fixed order, from fewer than 1 lesson to more than 8 lessons. The
        // slice index sent to the detail screen refers to this order.
        entries.add(new PieEntry(lowerthanOnePct, "学习低于1堂" + percent1));
        String percent2 = PercentUtil.get(oneToTwoPct, totalCount);
        entries.add(new PieEntry(oneToTwoPct, "学习1-2堂" + percent2));
        String percent3 = PercentUtil.get(threeTofourPct, totalCount);
        entries.add(new PieEntry(threeTofourPct, "学习3-4堂" + percent3));
        String percent4 = PercentUtil.get(fiveToSixPct, totalCount);
        entries.add(new PieEntry(fiveToSixPct, "学习5-6堂" + percent4));
        String percent5 = PercentUtil.get(sevenToEightPct, totalCount);
        entries.add(new PieEntry(sevenToEightPct, "学习7-8堂" + percent5));
        String percent6 = PercentUtil.get(aboveEightPct, totalCount);
        entries.add(new PieEntry(aboveEightPct, "学习8堂以上" + percent6));

        // A new PieChartManagger wraps the chart on each load, so choosing another month redraws
        // the same chart with fresh entries and the shared palette.
        PieChartManagger pieChartManagger = new PieChartManagger(pieChartStudyCourseMsg);
        pieChartManagger.showRingPieChart(entries, colors);
        // The listener is replaced on every load. It reads yearMonthStudyCourseMsg when the slice
        // is tapped, not the month this response was requested for.
        pieChartStudyCourseMsg.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.d("点击饼图:" + e.toString() + ",index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
                // h.getX() returns a float, so the index is sent as a float extra and must be read
                // back as a float. monthYear carries the yyyy-MM string.
                startActivity(new Intent(StudyCenterActivity.this, StudyCourseDetailActivity.class)
                        .putExtra("index", h.getX())
                        .putExtra("monthYear",yearMonthStudyCourseMsg));
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Same flow as the lessons-studied request, but it sends studyTimeParam and renders
     * study-duration buckets through generateStudyTimePie.
     */
    private void getStudyTime() {
        String json = new Gson().toJson(studyTimeParam);
        LogUtils.d("获取学习时长参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC07")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取学习时长:" + json);
                            StudyTimeBean studyTimeBean = new Gson().fromJson(json, StudyTimeBean.class);
                            if (studyTimeBean != null) {
                                int code = studyTimeBean.getCode();
                                if (code == 0) {
                                    StudyTimeBean.DataBean data = studyTimeBean.getData();
                                    if (data != null) {
                                        generateStudyTimePie(data);
                                    }
                                } else {
                                    ToastUtils.showLong(studyTimeBean.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习课程情况onError:" + response.body());
                    }
                });
    }

    /**
     * Builds six duration slices, from under 30 minutes to over 6 hours, labelled with the same
     * percent scheme as generateCourseMsg. No tap listener is set on this chart.
     */
    private void generateStudyTimePie(StudyTimeBean.DataBean dataBean) {
        List<PieEntry> entries = new ArrayList<>();
        int thirtyMinutesPct = dataBean.getThirtyMinutesPct();
        int thirtyToOneHourPct = dataBean.getThirtyToOneHourPct();
        int oneToTwoHourPct = dataBean.getOneToTwoHourPct();
        int twoToFourHourPct = dataBean.getTwoToFourHourPct();
        int fourToSixPct = dataBean.getFourToSixPct();
        int aboveSixHourPct = dataBean.getAboveSixHourPct();
        // For example, counts 1, 1, 2, 4, 1, 1 give a total of 10, so the 2-4 hour slice is 4 of
        // 10.
        int totalCount = thirtyMinutesPct + thirtyToOneHourPct + oneToTwoHourPct + twoToFourHourPct + fourToSixPct + aboveSixHourPct;

        String percent1 = PercentUtil.get(thirtyMinutesPct, totalCount);
        entries.add(new PieEntry(thirtyMinutesPct, "30分钟以内" + percent1));
        String percent2 = PercentUtil.get(thirtyToOneHourPct, totalCount);
        entries.add(new PieEntry(thirtyToOneHourPct, "30分钟-1小时" + percent2));
        String percent3 = PercentUtil.get(oneToTwoHourPct, totalCount);
        entries.add(new PieEntry(oneToTwoHourPct, "1-2小时" + percent3));
        String percent4 = PercentUtil.get(twoToFourHourPct, totalCount);
        entries.add(new PieEntry(twoToFourHourPct, "2-4小时" + percent4));
        String percent5 = PercentUtil.get(fourToSixPct, totalCount);
        entries.add(new PieEntry(fourToSixPct, "4-6小时" + percent5));
        String percent6 = PercentUtil.get(aboveSixHourPct, totalCount);
        entries.add(new PieEntry(aboveSixHourPct, "6 小时以上" + percent6));

        PieChartManagger pieChartManagger = new PieChartManagger(pieChartStudyTime);
        pieChartManagger.showRingPieChart(entries, colors);

    }

    /**
     * 课程学习和考试
     */
    private void getStudyAndExam() {
        // Serializes the whole paged wrapper, including the inner ParamBean with the company,
        // dealer and manager ids and the month.
        String json = new Gson().toJson(studyAndExamParam);
        LogUtils.d("获取课程学习和考试的参数:" + json);

        OkGo.<String>post("https://learn.example:8021/api/Study/ASC13")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {

                            String json = response.body();
                            LogUtils.d("获取课程学习和考试:" + json);
                            CourseStudyAndExam courseStudyAndExam = new Gson().fromJson(json, CourseStudyAndExam.class);
                            if (courseStudyAndExam != null) {
                                int code = courseStudyAndExam.getCode();
                                if (code == 0) {
                                    CourseStudyAndExam.DataBean data = courseStudyAndExam.getData();
                                    if (data != null) {
                                        generateStudyAndExamBar(data);
                                    }
                                } else {
                                    ToastUtils.showLong(courseStudyAndExam.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程学习和考试onError:" + response.body());
                    }
                });
    }

    private void generateStudyAndExamBar(CourseStudyAndExam.DataBean dataBean) {
        dataBean.getTotalItems();
        dataBean.getItems();
    }


    /**
     * Handles every clickable view bound by ButterKnife. A click that
     * BtnFastClickUtils.isFastClick reports as too soon after the previous one is dropped before
     * any case runs.
     */
    @OnClick({R.id.iv_back_study_center, R.id.tv_filter_study_center, R.id.llt_select_month_year_study_course_msg, R.id.llt_select_month_year_study_time
                , R.id.llt_select_month_year_study_and_exam, R.id.tv_latest_thirty_day, R.id.tv_latest_seven_day, R.id.tv_according_year
                , R.id.llt_select_year_new_add_student})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_study_center:
                finish();
                break;
            case R.id.tv_filter_study_center:
                // END opens the drawer from the trailing edge. The locked-closed mode set in
                // initData still allows this call from code.
                drawerLayoutStudyCenter.openDrawer(GravityCompat.END);
                break;
            case R.id.llt_select_month_year_study_course_msg:
                showSelectStudyCourseDateDialog();
                break;
            case R.id.llt_select_month_year_study_time:
                showSelectStudyTimeDialog();
                break;
            case R.id.llt_select_month_year_study_and_exam:
                showSelectStudyAndExamDialog();
                break;
            // Each tab case first shows its cached total and description. If the previous tab was
            // different, it then swaps which underline is visible and which label is dark.
            // Clicking the tab that is already active matches neither branch and only re-sets the
            // same text.
            case R.id.tv_latest_thirty_day:
                tvAddStudentCountDetail.setText(thirtyDayNewAddStudnetCount + "");
                tvDesAddStudentDeatil.setText("30天内新增学员总数");
                lltSelectYearNewAddStudent.setVisibility(View.GONE);

                // Going from the 7-day tab to the 30-day tab: addStudentType 1 becomes 2, the
                // 7-day underline hides and the 30-day underline shows.
                if (addStudentType == 1) {
                    lineLatestThirtyDay.setVisibility(View.VISIBLE);
                    lineLatestSevenDay.setVisibility(View.GONE);
                    addStudentType = 2;
                    tvLatestThirtyDay.setTextColor(getResources().getColor(R.color.textBlack));
                    tvLatestSevenDay.setTextColor(getResources().getColor(R.color.textGray));

                } else if (addStudentType == 3) {
                    lineLatestThirtyDay.setVisibility(View.VISIBLE);
                    lineAccordingYear.setVisibility(View.GONE);
                    addStudentType = 2;
                    tvLatestThirtyDay.setTextColor(getResources().getColor(R.color.textBlack));
                    tvAccordingYear.setTextColor(getResources().getColor(R.color.textGray));
                }

                break;
            case R.id.tv_latest_seven_day:
                tvDesAddStudentDeatil.setText("7天内新增学员总数");
                tvAddStudentCountDetail.setText(sevenDayNewAddStudnetCount + "");
                lltSelectYearNewAddStudent.setVisibility(View.GONE);
                // Mirror of the 30-day case. Coming from type 2 or type 3, the 7-day underline and
                // dark label take over, and addStudentType returns to 1.
                if (addStudentType == 2) {
                    lineLatestSevenDay.setVisibility(View.VISIBLE);
                    lineLatestThirtyDay.setVisibility(View.GONE);
                    addStudentType = 1;
                    tvLatestSevenDay.setTextColor(getResources().getColor(R.color.textBlack));
                    tvLatestThirtyDay.setTextColor(getResources().getColor(R.color.textGray));

                } else if (addStudentType == 3) {
                    lineLatestSevenDay.setVisibility(View.VISIBLE);
                    lineAccordingYear.setVisibility(View.GONE);
                    addStudentType = 1;
                    tvLatestSevenDay.setTextColor(getResources().getColor(R.color.textBlack));
                    tvAccordingYear.setTextColor(getResources().getColor(R.color.textGray));
                }
                break;
            // The year tab shows the year selector and uses the cached year totals. If no year
            // response has been handled yet, the count is 0 and newAddStudentMostMonth is null, so
            // the description uses the year-total wording.
            case R.id.tv_according_year:
                tvAddStudentCountDetail.setText(yearNewAddStudentCount + "");
                lltSelectYearNewAddStudent.setVisibility(View.VISIBLE);
                tvDesAddStudentDeatil.setText(newAddStudentMostMonth == null ? yearNewAddStudent + "年新增学员总数" : "新增学员最多为" + newAddStudentMostMonth + "月");
                // From either day tab, the year underline shows and the previous tab's underline
                // hides. Setting addStudentType to 3 lets later year responses update the panel
                // directly.
                if (addStudentType == 1) {
                    lineAccordingYear.setVisibility(View.VISIBLE);
                    lineLatestSevenDay.setVisibility(View.GONE);
                    addStudentType = 3;
                    tvAccordingYear.setTextColor(getResources().getColor(R.color.textBlack));
                    tvLatestSevenDay.setTextColor(getResources().getColor(R.color.textGray));

                } else if (addStudentType == 2) {
                    lineAccordingYear.setVisibility(View.VISIBLE);
                    lineLatestThirtyDay.setVisibility(View.GONE);
                    addStudentType = 3;
                    tvAccordingYear.setTextColor(getResources().getColor(R.color.textBlack));
                    tvLatestThirtyDay.setTextColor(getResources().getColor(R.color.textGray));
                }
                break;
            // The year selector row is visible only on the per-year tab, so this case opens the
            // year picker from that tab.
            case R.id.llt_select_year_new_add_student:
                showSelectDateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 选择年份
     */
    private void showSelectDateDialog() {
        // Builds a year-only picker covering the current year and the two years before it, opened
        // on the current year. Calendar months are zero-based, so the 1 passed for both bounds is
        // February.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 2, 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, 1, day);
        TimePickerView pvTime = new TimePickerBuilder(StudyCenterActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String selectYear = sdf.format(date);
                // Choosing the year already shown sends no request. Otherwise the field and label
                // change first, because getNewAddStudentYear reads yearNewAddStudent into the
                // request.
                if (!yearNewAddStudent.equals(selectYear)) {
                    yearNewAddStudent = selectYear;
                    tvYearNewAddStudent.setText(yearNewAddStudent + "年");
                    getNewAddStudentYear();
                }
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, false, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 选择月份
     */
    private void showSelectStudyCourseDateDialog() {
        // Month picker ranging from the same day two years back up to today, opened on today. Only
        // the year and month columns are shown.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 2, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);
        TimePickerView pvTime = new TimePickerBuilder(StudyCenterActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String selectYearMonth = sdf.format(date);
                // An unchanged month skips the request. A new month updates the field, the label
                // and the parameter before getStudyCourseMsg serializes that parameter.
                if (!yearMonthStudyCourseMsg.equals(selectYearMonth)) {
                    yearMonthStudyCourseMsg = selectYearMonth;
                    tvMonthYearStudyCouseMsg.setText(yearMonthStudyCourseMsg);
                    studyCourseMsgParam.setStudyTime(yearMonthStudyCourseMsg);
                    getStudyCourseMsg();
                }


            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Same picker as the lessons-studied one, but it writes to studyTimeParam and calls
     * getStudyTime.
     */
    private void showSelectStudyTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 2, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);
        TimePickerView pvTime = new TimePickerBuilder(StudyCenterActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String selectYearMonth = sdf.format(date);
                if (!yearMonthStudyTime.equals(selectYearMonth)) {
                    yearMonthStudyTime = selectYearMonth;
                    tvMonthYearStudyTime.setText(yearMonthStudyTime);
                    studyTimeParam.setStudyTime(yearMonthStudyTime);
                    getStudyTime();
                }


            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 课程学习和考试
     */
    private void showSelectStudyAndExamDialog() {
        // Month picker for the study and exam section. The new month goes into the inner
        // ParamBean, which is re-attached to the wrapper before getStudyAndExam serializes it.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 2, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);
        TimePickerView pvTime = new TimePickerBuilder(StudyCenterActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String selectYearMonth = sdf.format(date);
                if (!yearMonthStudyAndExam.equals(selectYearMonth)) {
                    yearMonthStudyAndExam = selectYearMonth;
                    tvMonthYearStudyAndExam.setText(yearMonthStudyAndExam);
                    studyAndExamParamBean.setStudyTime(yearMonthStudyAndExam);
                    studyAndExamParam.setParam(studyAndExamParamBean);
                    getStudyAndExam();
                }

            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Cancels every OkGo request tagged with this activity, which includes every request this
     * screen sends, so pending ones stop once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
