/*
 * Shows the daily sign-in screen: it logs page entry and exit rows to a local table, loads a
 * banner of top pictures and the user's sign-in status from the server, and builds a horizontal
 * strip of day cells whose scores rise by one per consecutive day up to 7. initDb must run first
 * to stamp inTimeMills, and initData must run before the requests because it loads the token they
 * send as a header. The sign button posts a sign-in and, on success, reloads the list, which
 * clears and rebuilds signInList. onDestroy cancels requests tagged with this activity and writes
 * the exit row with the stay duration.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.SignIn;
import com.mimevia.pttlearn.bean.SignInBean;
import com.mimevia.pttlearn.bean.SignTopPic;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.ImageNoCornerAdapter;
import com.mimevia.pttlearn.ui.adapter.SignRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.DateUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {

    /**
     * Receives the consecutive sign-in day count from the list response.
     */
    @BindView(R.id.tv_continue_sign_day)
    TextView tvContinueSignDay;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.btn_sign_right_now)
    Button btnSignRightNow;
    /**
     * Visible only while the current time lies inside the fixed window that initData checks.
     */
    @BindView(R.id.tv_sign_rule5)
    TextView tvSignRule5;
    /**
     * Hidden when the picture list is empty or the response parses to null.
     */
    @BindView(R.id.banner_sign_in)
    Banner bannerSignIn;
    private SignRvAdapter adapter;
    /**
     * The same list instance is handed to the adapter; getSignList clears and refills it on every
     * load, so cells never pile up across reloads.
     */
    private List<SignInBean> signInList;
    /**
     * First ten characters of the server's last sign-in time, in yyyy-MM-dd form, so it can be
     * compared as a string with the locally built currentDate and lastDate. It is only overwritten
     * when that time is longer than ten characters.
     */
    private String newSignDate;
    /**
     * Read in initData and sent as the token header of every request.
     */
    private String token;
    /**
     * Entry time in milliseconds, set in initDb and subtracted in onDestroy to get the stay
     * duration.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initImmersionBar();
        // initDb comes first so inTimeMills is stamped before other work; initData must precede
        // both requests because it reads the token they send.
        initDb();
        initData();
        getSignTopPic();
        getSignList();
    }

    /**
     * Inserts an entry row for this page. MyApplication.pageIndex is a shared counter that is read
     * and then incremented, so the entry row and the later exit row each get their own index.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("签到");
        pageTable.setPageId("85");
        pageTable.setIdentification("qiandao");
        pageTable.setClassName("SignInActivity");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is in whole seconds: integer division drops the milliseconds, e.g.
        // 12345678 ms becomes 12345.
        pageTable.setTimestamp(""+(inTimeMills/1000));
        // Entry rows carry a zero duration; the actual stay time goes on the exit row written in
        // onDestroy.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void getSignTopPic(){

        // The tag ties this request to the activity so onDestroy can cancel it with cancelTag.
        PostRequest<String> postRequest = OkGo.<String>post("https://learn.example:8021/api/Study/S085")
                .tag(this)
                .headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    Gson gson = new Gson();
                    SignTopPic signTopPic = gson.fromJson(body, SignTopPic.class);
                    // Gson returns null for an empty body, and that case hides the banner.
                    if (signTopPic!=null){
                        int code = signTopPic.getCode();
                        if (code == 0){
                            List<SignTopPic.DataBean> dataBeanList = signTopPic.getData();
                            List<String> imgList = new ArrayList<>();
                            // Keeps only each entry's picture URL, in server order, as the
                            // banner's data.
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                SignTopPic.DataBean dataBean = dataBeanList.get(i);
                                imgList.add(dataBean.getSignInPictureUrl());
                            }
                            // An empty list hides the banner instead of showing an empty pager.
                            if (imgList.size()==0){
                                bannerSignIn.setVisibility(View.GONE);
                            }else {
                                bannerSignIn.setVisibility(View.VISIBLE);
                                // The lifecycle observer lets the banner follow this activity's
                                // lifecycle, and the circle indicator marks the current page.
                                bannerSignIn.setAdapter(new ImageNoCornerAdapter(imgList, SignInActivity.this))
                                        .addBannerLifecycleObserver(SignInActivity.this)
                                        .setIndicator(new CircleIndicator(SignInActivity.this));
                            }
                        }else {
                            ToastUtils.showLong(signTopPic.getMessage());
                        }
                    }else {
                        bannerSignIn.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initData(){
        // With no stored token it asks for a new login and returns before the list and the rule
        // text are set up.
        token = SPUtils.getString(this, "TOKEN", "");
        if (TextUtils.isEmpty(token)){
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        // Horizontal layout, so the day cells scroll sideways in date order.
        rvSign.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        signInList = new ArrayList<>();
        // The adapter receives the same list that getSignList fills, and setNewData later passes
        // that list back.
        adapter = new SignRvAdapter(signInList, this);
        rvSign.setAdapter(adapter);

        // Parses a fixed start and end day; DateUtils.isEffectiveDate decides whether now lies
        // between them, and only then is the extra rule line shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Date startTime = null;
        Date endTime = null;
        try {
            startTime = format.parse("2021-02-01");
            endTime = format.parse("2021-02-28");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean effectiveDate = DateUtils.isEffectiveDate(date, startTime, endTime);
        if (effectiveDate){
            tvSignRule5.setVisibility(View.VISIBLE);
        }else {
            tvSignRule5.setVisibility(View.GONE);
        }
    }

    /**
     * 签到列表,续签天数
     */
    private void getSignList(){

        // The response's signIndetail supplies today's score, the streak length and the last
        // sign-in time, from which the strip is built.
        PostRequest<String> postRequest = OkGo.<String>post("https://learn.example:8021/api/Study/S062")
                .tag(this)
                .headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    LogUtils.d("签到列表:"+body);
                    Gson gson = new Gson();
                    SignIn signIn = gson.fromJson(body, SignIn.class);
                    if (signIn!=null){
                        int code = signIn.getCode();
                        if (code == 0){
                            SignIn.DataBean data = signIn.getData();
                            if (data!=null){
                                data.getSignin();
                                SignIn.DataBean.SignIndetailBean signIndetail = data.getSignIndetail();
                                // Without detail data it shows a message and leaves the current
                                // strip untouched.
                                if (signIndetail==null){
                                    ToastUtils.showLong("没有签到数据");
                                    return;
                                }
                                // Base score for all three branches below; each branch reads it
                                // differently depending on when the last sign-in was.
                                int todayScore = signIndetail.getTodayScore();
                                //连续签到天数
                                tvContinueSignDay.setText(""+signIndetail.getSignInDay());
                                // Builds today's date as yyyy-MM-dd by zero-padding month and day;
                                // Calendar months start at 0, hence the +1. E.g. month 3, day 5
                                // gives the year followed by "-03-05".
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int date = calendar.get(Calendar.DAY_OF_MONTH);
                                // Number of days in the current month, the upper bound for the
                                // future cells.
                                int dayNum = DateUtils.getMonthDays(year, month);
                                String currentDate = "";
                                if (month<10){
                                    if (date<10){
                                        currentDate = year+"-0"+month+"-0"+date;
                                    }else {
                                        currentDate = year+"-0"+month+"-"+date;
                                    }
                                }else {
                                    if (date<10){
                                        currentDate = year+"-"+month+"-0"+date;
                                    }else {
                                        currentDate = year+"-"+month+"-"+date;
                                    }
                                }
                                String signInTime = signIndetail.getSignInTime();
                                // A time of ten characters or fewer leaves newSignDate at its
                                // previous value, null on the first load, and then no date string
                                // equals it, so the third branch runs.
                                if (!TextUtils.isEmpty(signInTime)&&signInTime.length()>10){
                                    newSignDate = signInTime.substring(0,10);
                                }
                                String lastDate = "";
                                String lastDay = "";
                                // lastDay is the short M.d label shown in the cell, and lastDate
                                // is the padded form compared with newSignDate. On the first of
                                // January both name December 31 of the previous year.
                                if (date==1){//如果今日是月初,昨日为上个月的月尾
                                    if (month==1){
                                        lastDay = "12.31";
                                        lastDate = (year-1)+"-12-31";
                                    }else {
                                        // For other months the previous month's length comes from
                                        // DateUtils.getMonthDays; e.g. month 3 gives a label of
                                        // "2." followed by that count. The day part needs no
                                        // padding, since every month has at least 28 days.
                                        int monthDays = DateUtils.getMonthDays(year, month - 1);
                                        lastDay = (month-1)+"."+monthDays;
                                        if ((month-1)<10){
                                            lastDate = year+"-0"+(month-1)+"-"+monthDays;
                                        }else {
                                            lastDate = year+"-"+(month-1)+"-"+monthDays;
                                        }
                                    }

                                }else {
                                    // Otherwise yesterday is date-1 in the same month, padded like
                                    // currentDate; e.g. day 10 of month 4 gives label "4.9" and a
                                    // date ending in "-04-09".
                                    lastDay = month+"."+(date-1);
                                    if (month<10){
                                        if ((date-1)<10){
                                            lastDate = year+"-0"+month+"-0"+(date-1);
                                        }else {
                                            lastDate = year+"-0"+month+"-"+(date-1);
                                        }
                                    }else {
                                        if ((date-1)<10){
                                            lastDate = year+"-"+month+"-0"+(date-1);
                                        }else {
                                            lastDate = year+"-"+month+"-"+(date-1);
                                        }
                                    }
                                }
                                // Cleared before rebuilding so the reload after a sign-in replaces
                                // the cells instead of appending to them.
                                signInList.clear();
                                LogUtils.d("currentDate:"+currentDate+",newSignDate:"+newSignDate+",lastDate:"+lastDate);
                                // Three cases by the last sign-in date: today, yesterday or
                                // earlier. Each one adds a yesterday cell, a today cell, then one
                                // cell per remaining day of the month, each score one higher than
                                // the day before and capped at 7.
                                if (currentDate.equals(newSignDate)){//如果今日已签到
                                    // Disables the button so the same day cannot be signed twice.
                                    btnSignRightNow.setClickable(false);
                                    btnSignRightNow.setEnabled(false);
                                    btnSignRightNow.setText("今日已签到,明天再来哦");
                                    btnSignRightNow.setBackground(getDrawable(R.drawable.shape_already_sign_btn_bg));
                                    SignInBean signInBeanLast = new SignInBean();
                                    signInBeanLast.setToday(false);
                                    signInBeanLast.setDate(lastDay);
                                    //给昨日添加状态
                                    if (todayScore == 1){//如果今日是1,则昨日未签到
                                        signInBeanLast.setSign(false);
                                        signInBeanLast.setScore(1);
                                    }else {
                                        signInBeanLast.setSign(true);
                                        //大于7不累加
                                        if (signIndetail.getSignInDay() > 7){
                                            signInBeanLast.setScore(7);
                                        }else {
                                            signInBeanLast.setScore(todayScore - 1);
                                        }
                                    }
                                    signInList.add(signInBeanLast);
                                    SignInBean signInBean = new SignInBean();
                                    signInBean.setToday(true);
                                    signInBean.setDate("今日");
                                    signInBean.setScore(todayScore);
                                    if (todayScore>0){//今日是否签到
                                        signInBean.setSign(true);
                                    }else {
                                        signInBean.setSign(false);
                                    }
                                    signInList.add(signInBean);
                                    // Future cells run from tomorrow up to dayNum inclusive; e.g.
                                    // todayScore 3 on day 28 of a 30-day month gives day 29 a
                                    // score of 4 and day 30 a score of 5.
                                    for (int i = (date+1); i < (dayNum+1) ; i++) {
                                        SignInBean signInBean2 = new SignInBean();
                                        signInBean2.setToday(false);
                                        signInBean2.setSign(false);
                                        int score = todayScore +i-date;
                                        if (score>7){
                                            score = 7;
                                        }
                                        signInBean2.setScore(score);
                                        signInBean2.setDate(month+"."+i);
                                        signInList.add(signInBean2);
                                    }
                                }else if (lastDate.equals(newSignDate)){//如果昨日已签到
                                    SignInBean signInBeanLast = new SignInBean();
                                    signInBeanLast.setToday(false);
                                    signInBeanLast.setDate(lastDay);
                                    signInBeanLast.setScore(todayScore);
                                    if (todayScore == 0){
                                        signInBeanLast.setSign(false);
                                    }else {
                                        signInBeanLast.setSign(true);
                                    }
                                    signInList.add(signInBeanLast);
                                    SignInBean signInBean = new SignInBean();
                                    signInBean.setToday(true);
                                    signInBean.setDate("今日");
                                    int score = todayScore+1;
                                    if (score>7){
                                        score = 7;
                                    }
                                    signInBean.setScore(score);
                                    signInList.add(signInBean);
                                    for (int i = (date+1); i < (dayNum+1) ; i++) {
                                        SignInBean signInBean2 = new SignInBean();
                                        signInBean2.setToday(false);
                                        signInBean2.setSign(false);
                                        // Future scores build on today's offered score rather than
                                        // on todayScore.
                                        int futureScore = score +i-date;
                                        if (futureScore>7){
                                            futureScore = 7;
                                        }
                                        signInBean2.setScore(futureScore);
                                        signInBean2.setDate(month+"."+i);
                                        signInList.add(signInBean2);
                                    }

                                }else {
                                    // The streak is broken: yesterday shows unsigned with 1, today
                                    // offers 1, and the cell i days ahead offers 1+i, so the cap
                                    // of 7 is reached six days ahead.
                                    SignInBean signInBeanLastDay = new SignInBean();
                                    signInBeanLastDay.setToday(false);
                                    signInBeanLastDay.setDate(lastDay);
                                    signInBeanLastDay.setScore(1);
                                    signInBeanLastDay.setSign(false);
                                    signInList.add(signInBeanLastDay);

                                    SignInBean signInBean = new SignInBean();
                                    signInBean.setToday(true);
                                    signInBean.setDate("今日");
                                    signInBean.setScore(1);
                                    signInList.add(signInBean);
                                    for (int i = (date+1); i < (dayNum+1) ; i++) {
                                        SignInBean signInBean2 = new SignInBean();
                                        signInBean2.setToday(false);
                                        signInBean2.setSign(false);
                                        int signScore = 1 + i - date;
                                        if (signScore>7){
                                            signScore = 7;
                                        }
                                        signInBean2.setScore(signScore);
                                        signInBean2.setDate(month+"."+i);
                                        signInList.add(signInBean2);
                                    }
                                }
                                // With fewer than 14 cells, days from the start of next month are
                                // added until there are exactly 14. nextDay is 15-listSize and the
                                // loop adds nextDay-1 cells; e.g. 4 cells gives nextDay 11 and ten
                                // new cells labelled .1 to .10.
                                int listSize = signInList.size();
                                if (listSize<14){
                                    // December rolls over to 1; only the label uses the month, so
                                    // the year is not changed.
                                    if (month==12){
                                        month = 1;
                                    }else {
                                        month+=1;
                                    }
                                    int nextDay = (15-listSize);
                                    // The padding continues the streak from the last cell's score;
                                    // e.g. a last score of 5 gives 6, then 7 for every later cell.
                                    int num = signInList.get(listSize - 1).getScore();
                                    for (int i = 1; i < nextDay; i++) {
                                        SignInBean signInBean = new SignInBean();
                                        signInBean.setSign(false);
                                        signInBean.setToday(false);
                                        int nextScore = num + i;
                                        if (nextScore>7){
                                            nextScore = 7;
                                        }
                                        signInBean.setScore(nextScore);
                                        signInBean.setDate(month+"."+i);
                                        signInList.add(signInBean);
                                    }
                                }
                                adapter.setNewData(signInList);
                            }
                        }else if (code == 3){
                            ReLoginUtils.needReLogin(SignInActivity.this, signIn.getMessage());
                        }else {
                            ToastUtils.showLong(signIn.getMessage());
                        }
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                LogUtils.d("签到列表10onError:"+body);
            }
        });
    }


    @OnClick({R.id.btn_sign_right_now, R.id.iv_back_sign})
    public void onViewClicked(View view) {
        // A fast repeat click is dropped before it is dispatched, on top of the debouncing
        // listener the binding installs.
        if (BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sign_right_now:
                saveSignIn();
                break;
            case R.id.iv_back_sign:
                finish();
                break;
        }
    }

    /**
     * 签到
     */
    private void saveSignIn(){
        // Sends only the token header; success is judged by the response code.
        PostRequest<String> postRequest = OkGo.<String>post("https://learn.example:8021/api/Study/S061")
                .tag(this)
                .headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    LogUtils.d("签到:"+body);
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(body, CommonResponse.class);
                    if (commonResponse!=null){
                        // On code 0 the button is disabled at once, then getSignList rebuilds the
                        // strip from the server's updated data; its already-signed branch sets the
                        // same button state again.
                        if (commonResponse.getCode()==0){
                            ToastUtils.showLong("签到成功");
                            btnSignRightNow.setClickable(false);
                            btnSignRightNow.setEnabled(false);
                            btnSignRightNow.setText("今日已签到,明天再来哦");
                            btnSignRightNow.setBackground(getDrawable(R.drawable.shape_already_sign_btn_bg));
                            //签到成功后再次请求签到列表
                            getSignList();
                        }else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("签到onError:"+response.body());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so that no callback touches its views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
        // Writes the exit row, which mirrors the entry row except for status, timestamp and
        // duration, and takes the next shared page index.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("签到");
        pageTable.setPageId("85");
        pageTable.setIdentification("qiandao");
        pageTable.setClassName("SignInActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long now = System.currentTimeMillis();
        // The stay time in milliseconds is passed to ArithUtil.div with 1000.0 and a scale
        // argument of 3; e.g. 2500 ms over 1000.0 is 2.5.
        long stayTimeMills = now - inTimeMills;
        pageTable.setTimestamp(""+(now/1000));
        pageTable.setSecond(""+ArithUtil.div(stayTimeMills,1000.0,3));
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}
