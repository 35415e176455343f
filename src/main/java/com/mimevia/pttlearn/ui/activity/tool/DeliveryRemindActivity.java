/*
 * Shows two lists of sows. The first is filled once from a this-week endpoint. The second is a
 * paged, searchable list requested with a SowLogPageParam. pageIndex, isLoadMore and totalCount
 * are state shared by the load-more callback, the search actions, the activity results and the
 * EventBus refresh messages. Each refresh path resets the page to 1 and clears isLoadMore before
 * calling getDeliveryRemindData; onLoadMoreRequested advances the page, and rollbackLoadMore
 * undoes that when the page fails. A PageTable row goes into the local database on entry and
 * another on destroy, the second carrying the stay time. Requests are tagged with the activity and
 * cancelled in onDestroy, which also ends the EventBus registration made in onCreate.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.DeliveryRemindResult;
import com.mimevia.pttlearn.bean.SowLogPageParam;
import com.mimevia.pttlearn.bean.ThisWeekDelivery;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.DeliveryRemindListRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ThisWeekDeliveryRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.AddDeliveryRemindDialog;
import com.mimevia.pttlearn.view.dialog.DeliveryRemindDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分娩提醒
 */

public class DeliveryRemindActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * getDeliveryRemindData reads this text, trimmed, on every request as the sow number filter,
     * including load-more pages, so a page uses whatever the field holds at that moment.
     */
    @BindView(R.id.et_search_ear)
    EditText etSearchEar;
    @BindView(R.id.rv_this_week_delivery)
    RecyclerView rvThisWeekDelivery;
    @BindView(R.id.rv_delivery_remind)
    RecyclerView rvDeliveryRemind;

    /**
     * Current 1-based page of the remind list; each method that changes it also copies it into
     * sowLogPageParam, which is what the request sends.
     */
    private int pageIndex;
    /**
     * Set to 50 in initData; a load-more page with fewer items than this is taken as the last
     * page.
     */
    private int pageSize;
    /**
     * Read once in initData and sent as the token header on both requests.
     */
    private String token;
    private SowLogPageParam sowLogPageParam;
    /**
     * Number of remind items loaded for the current query: reset to the first page's size and
     * grown by each appended page, then compared with the server's totalItems.
     */
    private int totalCount;
    private DeliveryRemindListRvAdapter remindListRvAdapter;
    /**
     * True from onLoadMoreRequested until the next reset; decides whether a response appends or
     * replaces, and is compared with each request's snapshot to drop stale load-more replies.
     */
    private boolean isLoadMore;
    /**
     * Entry time in milliseconds; used for the entry row's timestamp and, in onDestroy, for the
     * stay time.
     */
    private long inTimeMills;

    /**
     * True until the first successful list response with data, so only an empty first result opens
     * the add dialog; later empty results just toast.
     */
    private boolean isFirstIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_remind);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives String messages from here on.
        EventBus.getDefault().register(this);
        initImmersionBar();
        // Must run after ButterKnife.bind, because it uses the bound views.
        initData();
    }

    /**
     * Logs the entry visit, sets up both lists, the paging parameter, item clicks and the
     * Enter-key search, then starts both network requests.
     */
    private void initData(){
        inTimeMills=System.currentTimeMillis();
        PageTableDao pageTableDao= EntityManager.getInstance().getPageTableDao();
        PageTable pageTable=new PageTable();
        pageTable.setPageName("分娩小工具");
        pageTable.setPageId("32");
        pageTable.setIdentification("childbirth");
        pageTable.setClassName("DeliveryRemindActivity");
        // Takes the shared application counter as this row's index and increments it, so entry and
        // leave rows each get the next value.
        pageTable.setPageIndex(""+ MyApplication.pageIndex);
        MyApplication.pageIndex=MyApplication.pageIndex+1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds, e.g. 12345678 ms becomes "12345".
        pageTable.setTimestamp(""+inTimeMills/1000);
        // Zero on entry; the leave row written in onDestroy carries the measured duration.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        isFirstIn=true;
        rvThisWeekDelivery.setLayoutManager(new LinearLayoutManager(this));
        rvDeliveryRemind.setLayoutManager(new LinearLayoutManager(this));

        sowLogPageParam=new SowLogPageParam();
        // pageIndex and the parameter both start at page 1.
        pageIndex=1;
        pageSize=50;
        sowLogPageParam.setPageIndex(1);
        sowLogPageParam.setPageSize(pageSize);

        token=SPUtils.getString(this, "TOKEN", "");

        // Starts with no data; the first successful list response fills it through setNewData.
        remindListRvAdapter=new DeliveryRemindListRvAdapter(null);
        rvDeliveryRemind.setAdapter(remindListRvAdapter);
        // The adapter calls onLoadMoreRequested when the list reaches its end while load more is
        // enabled.
        remindListRvAdapter.setOnLoadMoreListener(this,rvDeliveryRemind);

        remindListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeliveryRemindResult.DataBean.ItemsBean itemsBean = (DeliveryRemindResult.DataBean.ItemsBean) adapter.getItem(position);
                if(itemsBean!=null){
                    // Request code 2001 pairs with the 107 result handled in onActivityResult,
                    // which removes the item with the returned id.
                    startActivityForResult(new Intent(DeliveryRemindActivity.this,DeliveryRemindDetailActivity.class).putExtra("sowId",itemsBean.getId()),2001);
                }
            }
        });

        etSearchEar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-up runs the search, so one press gives one request rather than
                // one each for down and up.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(DeliveryRemindActivity.this);
                    searchFromFirstPage();
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key too.
                return false;
            }
        });

        getThisWeekDelivery();
        getDeliveryRemindData();
    }

    /**
     * On code 0 with a non-empty list it installs a new adapter on rvThisWeekDelivery; code 3
     * hands the message to ReLoginUtils, and any other code shows it as a toast.
     */
    private void getThisWeekDelivery(){
        OkGo.<String>post("https://api.example:8021/api/Study/WeekToChildbirth")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response, a body that parses to null, or an empty data
                        // list leaves this list unchanged.
                        if(response.isSuccessful()){
                            LogUtils.d("本周即将分娩:"+response.body());
                            ThisWeekDelivery thisWeekDelivery = new Gson().fromJson(response.body(), ThisWeekDelivery.class);
                            if(thisWeekDelivery!=null){
                                int code = thisWeekDelivery.getCode();
                                if(code==0){
                                    List<ThisWeekDelivery.DataBean> data = thisWeekDelivery.getData();
                                    if(data!=null&&data.size()>0){
                                        ThisWeekDeliveryRvAdapter thisWeekDeliveryRvAdapter=new ThisWeekDeliveryRvAdapter(data);
                                        rvThisWeekDelivery.setAdapter(thisWeekDeliveryRvAdapter);
                                        thisWeekDeliveryRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            }
                                        });
                                    }
                                }else if(code==3){
                                    ReLoginUtils.needReLogin(DeliveryRemindActivity.this,thisWeekDelivery.getMessage());
                                }else{
                                    ToastUtils.showLong(thisWeekDelivery.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the this-week list keeps its state.
                        LogUtils.d("本周即将分娩onError:"+response.body());
                    }
                });
    }

    /**
     * Sends the current search text and sowLogPageParam's page; the response either replaces the
     * list or appends to it, depending on isLoadMore.
     */
    private void getDeliveryRemindData(){
        String content = etSearchEar.getText().toString().trim();
        SowLogPageParam.ParamBean param=new SowLogPageParam.ParamBean();
        param.setSowNumber(content);
        // With no search text state 1 is sent; any text switches to state -1 with that text as the
        // sow number.
        if(TextUtils.isEmpty(content)){
            param.setState(1);
        }else{
            param.setState(-1);
        }

        // The param object is rebuilt on each call, but the page index is not, so callers must set
        // it on sowLogPageParam first.
        sowLogPageParam.setParam(param);
        String sowLogPageParamJson = new Gson().toJson(sowLogPageParam);
        LogUtils.d("分娩提醒首页列表的请求参数:"+sowLogPageParamJson);
        // Snapshot of whether this request is a load-more page; the callbacks compare it with the
        // live flag to see whether a reset happened while the request was in flight.
        final boolean loadMoreRequest=isLoadMore;

        OkGo.<String>post("https://api.example:8021/api/Study/GetSowLogPage")
                .tag(this)
                .headers("token",token)
                .upJson(sowLogPageParamJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A load-more reply that arrives after a search or refresh has cleared
                        // isLoadMore is dropped, so it cannot append a page of the old query to
                        // the new list.
                        if(loadMoreRequest&&!isLoadMore){
                            return;
                        }
                        if(response.isSuccessful()){
                            LogUtils.d("分娩提醒首页列表:"+response.body());
                            DeliveryRemindResult deliveryRemindResult = new Gson().fromJson(response.body(), DeliveryRemindResult.class);
                            if(deliveryRemindResult!=null){
                                int code = deliveryRemindResult.getCode();
                                if(code==0){
                                    DeliveryRemindResult.DataBean dataBean = deliveryRemindResult.getData();
                                    if(dataBean!=null){
                                        int totalItems=dataBean.getTotalItems();
                                        List<DeliveryRemindResult.DataBean.ItemsBean> items=dataBean.getItems();
                                        // Appending, e.g. with totalItems 120 and pages of 50, 50
                                        // and 20: after page 2 totalCount is 100 < 120, so
                                        // loadMoreComplete; page 3 holds 20 < 50, so loadMoreEnd.
                                        if(isLoadMore){
                                            totalCount=totalCount+items.size();
                                            remindListRvAdapter.addData(items);
                                            if(items.size()<pageSize){
                                                remindListRvAdapter.loadMoreEnd(false);
                                            }else{
                                                if(totalCount>=totalItems){
                                                    remindListRvAdapter.loadMoreEnd(false);
                                                }else{
                                                    remindListRvAdapter.loadMoreComplete();
                                                }
                                            }
                                        }else{
                                            // A first page resets totalCount to its own size,
                                            // discarding the count from any earlier query.
                                            totalCount=items.size();
                                            if(items.size()==0){
                                                // An empty first page hides the list; the first time
                                                // it offers the add dialog, later it only toasts.
                                                rvDeliveryRemind.setVisibility(View.GONE);
                                                if(isFirstIn){
                                                    showTipDialog();
                                                }else{
                                                    ToastUtils.showLong("没有数据");
                                                }
                                            }else{
                                                rvDeliveryRemind.setVisibility(View.VISIBLE);
                                                remindListRvAdapter.setNewData(items);
                                                // Load more is enabled only when the server reports
                                                // more items than this page holds, e.g. 50 of 120
                                                // enables it, 30 of 30 does not.
                                                if(items.size()<totalItems){
                                                    remindListRvAdapter.setEnableLoadMore(true);
                                                }else{
                                                    remindListRvAdapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                        // Cleared after any response that carries data, so the add
                                        // dialog can appear at most for the first result.
                                        isFirstIn=false;
                                    }
                                }else if(code==3){
                                    // A failed load-more page gives back its page increment, so
                                    // the next attempt asks for the same page.
                                    if(loadMoreRequest){
                                        rollbackLoadMore();
                                    }
                                    ReLoginUtils.needReLogin(DeliveryRemindActivity.this,deliveryRemindResult.getMessage());
                                }else{
                                    if(loadMoreRequest){
                                        rollbackLoadMore();
                                    }
                                    ToastUtils.showLong(deliveryRemindResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("分娩提醒首页列表onError:"+response.body());
                        // Rolls back only a load-more request with no reset since; after a reset
                        // pageIndex belongs to the new query and must not be decremented.
                        if(loadMoreRequest&&isLoadMore){
                            rollbackLoadMore();
                        }
                    }
                });
    }

    /**
     * Reverses onLoadMoreRequested's increment in both pageIndex and the parameter, and marks the
     * adapter's load as failed, so a retry requests the same page.
     */
    private void rollbackLoadMore(){
        pageIndex=pageIndex-1;
        sowLogPageParam.setPageIndex(pageIndex);
        remindListRvAdapter.loadMoreFail();
    }

    /**
     * Clearing isLoadMore makes the response replace the list, and it makes any load-more reply
     * still in flight get dropped.
     */
    private void searchFromFirstPage(){
        pageIndex=1;
        sowLogPageParam.setPageIndex(pageIndex);
        isLoadMore=false;
        getDeliveryRemindData();
    }

    private void showRemindDialog(String msg){
        DeliveryRemindDialog deliveryRemindDialog=new DeliveryRemindDialog(this,msg);
        deliveryRemindDialog.show();
    }

    /**
     * Choosing add opens the add screen with request code 1001; its 1002 result reloads the list
     * in onActivityResult.
     */
    private void showTipDialog(){
        AddDeliveryRemindDialog dialog=new AddDeliveryRemindDialog(this);
        dialog.setOnClickListener(new AddDeliveryRemindDialog.OnClickListener() {
            @Override
            public void clickAdd() {
                startActivityForResult(new Intent(DeliveryRemindActivity.this,DeliveryRemindAddActivity.class),1001);
            }
        });
        dialog.show();
    }

    @OnClick({R.id.iv_back_delivery_remind, R.id.tv_new_add_delivery_remind, R.id.iv_delete_search_ear,
            R.id.tv_sure_search_ear,R.id.tv_history_delivery_remind})
    public void onClick(View view) {
        // Runs an action only when BtnFastClickUtils.isFastClick returns false.
        if(!BtnFastClickUtils.isFastClick()){
            switch (view.getId()) {
                case R.id.iv_back_delivery_remind:
                    finish();
                    break;
                case R.id.tv_new_add_delivery_remind:
                    startActivityForResult(new Intent(this,DeliveryRemindAddActivity.class),1001);
                    break;
                case R.id.iv_delete_search_ear:
                    // Clearing the text first means the refetch goes out with no sow number and
                    // state 1.
                    etSearchEar.setText("");
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(DeliveryRemindActivity.this);
                    searchFromFirstPage();
                    break;
                case R.id.tv_sure_search_ear:
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(DeliveryRemindActivity.this);
                    searchFromFirstPage();
                    break;
                case R.id.tv_history_delivery_remind:
                    startActivity(new Intent(this,DeliveryRemindHistoryActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 107 from the detail screen carries an id and an optional message; the message is
        // shown unless it is empty or "1".
        if(requestCode==2001&&resultCode==107){
            int id = data.getIntExtra("id",0);
            String msg = data.getStringExtra("msg");
            if(!TextUtils.isEmpty(msg)&&!"1".equals(msg)){
                showRemindDialog(msg);
            }
            // The item with that id is removed locally rather than reloading; if no loaded item
            // has that id, the list is unchanged.
            List<DeliveryRemindResult.DataBean.ItemsBean> dataList = remindListRvAdapter.getData();
            int remainPosition=-1;
            for(int i=0;i<dataList.size();i++){
                DeliveryRemindResult.DataBean.ItemsBean itemsBean = dataList.get(i);
                if(id==itemsBean.getId()){
                    remainPosition=i;
                    break;
                }
            }
            if(remainPosition>=0){
                remindListRvAdapter.remove(remainPosition);
            }
        }else if(requestCode==1001&&resultCode==1002){
            String msg = data.getStringExtra("msg");
            showRemindDialog(msg);
            pageIndex=1;
            sowLogPageParam.setPageIndex(pageIndex);
            isLoadMore=false;
            etSearchEar.setText("");
            getDeliveryRemindData();
        }
    }

    /**
     * Marks the request as load-more and advances the page before fetching; rollbackLoadMore
     * reverses the increment if the page fails.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore=true;
        pageIndex=pageIndex+1;
        sowLogPageParam.setPageIndex(pageIndex);
        getDeliveryRemindData();
    }

    /**
     * Runs on the main thread because it may update the list views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg){
        if(!TextUtils.isEmpty(msg)){
            // Only these two messages reload from page 1 with the current search text; other
            // strings are ignored.
            if("refreshDeliveryList".equals(msg)||"newAddDeliveryList".equals(msg)){
                pageIndex=1;
                sowLogPageParam.setPageIndex(pageIndex);
                isLoadMore=false;
                getDeliveryRemindData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao= EntityManager.getInstance().getPageTableDao();
        PageTable pageTable=new PageTable();
        pageTable.setPageName("分娩小工具");
        pageTable.setPageId("32");
        pageTable.setIdentification("childbirth");
        pageTable.setClassName("DeliveryRemindActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(""+ MyApplication.pageIndex);
        MyApplication.pageIndex=MyApplication.pageIndex+1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        // Stay time is the milliseconds since initData; it is passed to ArithUtil.div with 1000.0
        // and 3 for the row's second field.
        long outTimeMills = System.currentTimeMillis();
        long residenceTime=outTimeMills-inTimeMills;
        pageTable.setTimestamp(""+outTimeMills/1000);
        pageTable.setSecond(""+ ArithUtil.div(residenceTime,1000.0,3));
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // Cancels the OkGo requests tagged with this activity in both fetch methods, so their
        // callbacks don't run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
