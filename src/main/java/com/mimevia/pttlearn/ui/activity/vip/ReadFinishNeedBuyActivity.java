/*
 * Shows the end-of-book screen for a paid e-book. initData starts three network calls in parallel:
 * one loads recommended books, one loads this book's detail and one loads the member's VIP status.
 * The user can then leave, buy VIP or buy the book. Each callback writes activity fields
 * (buyVipUrl, jumpCard, price, name, author, logo) that onClick reads later, so a click before a
 * response arrives sees the defaults. Every request is tagged with the activity so onDestroy can
 * cancel it, and VIP state is also shared through the SPUtils key IS_VIP, which checkIsVip writes
 * and getEbookDetail reads.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookMyFavorite;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.read.EbookDetail;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.adapter.GuessYouLikeEbookRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;

import java.util.List;

/**
 * 这是读完一本书,但需要购买的页面
 */
public class ReadFinishNeedBuyActivity extends BaseActivity {

    @BindView(R.id.rv_books_recommend_read_finish)
    MyRecyclerView rvBooksRecommendReadFinish;
    /**
     * getEbookDetail fills the name, author and logo, and checkIsVip fills buyVipUrl; until then
     * these hold null. onClick guards buyVipUrl but passes the others on as they are.
     */
    private String ebookId,token,buyVipUrl,eBookName,author,bigLogo;
    /**
     * Stays 0.0 until the detail response arrives, and is then forwarded as text to the purchase
     * screen.
     */
    private double price;
    private boolean needBuy;
    /**
     * Set from the member response; onClick treats 1 as opening the integral shop, and any other
     * value, including the default 0, as showing the VIP tip dialog.
     */
    private int jumpCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_read_finish_need_buy);
        // Binding must follow setContentView so the required views exist, and it must come before
        // initData, which uses the bound recycler view.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        ebookId = getIntent().getStringExtra("ebookId");
        LogUtils.d("ebookId:"+ebookId);
        // A vertical manager is set first so the list can lay out before the recommendations
        // arrive; getEbookMyFavorite replaces it with a horizontal one when books come back.
        rvBooksRecommendReadFinish.setLayoutManager(new LinearLayoutManager(this));
        // The token defaults to an empty string and is sent as the token header by the
        // recommendation and detail requests.
        token = SPUtils.getString(this,"TOKEN","");
        // The three calls are asynchronous and may finish in any order; none waits for another.
        getEbookMyFavorite();
        getEbookDetail();
        checkIsVip();
    }

    private void checkIsVip() {
        // The account id comes from the SPUtils key ACC_ID and is appended as a query parameter;
        // no token header is sent.
        OkGo.<String>post("https://member-server.example:8555/api/Member/MemberInfoNoToken?PttAccountId="+ SPUtils.getString(this,"ACC_ID",""))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtils.d("是否为VIP:"+response.body());
                            IsVip isVip = new Gson().fromJson(response.body(), IsVip.class);
                            if(isVip != null){
                                // Only code 0 is read further; any other code shows the server's
                                // message as a toast.
                                if(isVip.getCode() == 0){
                                    IsVip.DataBean data = isVip.getData();
                                    // A null data block leaves buyVipUrl unset, so the buy-VIP
                                    // click keeps showing the loading toast.
                                    if(data != null){
                                        int state = data.getState();
                                        //保存是否为VIP的标记
                                        SPUtils.putInt(ReadFinishNeedBuyActivity.this,"IS_VIP",state);
                                        IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                        String memberEndDate = data.getMemberEndDate();
                                        String firstUrl = data.getFirstUrl();
                                        jumpCard = data.getJumpCard();
                                        // When homeMemberInfo is missing, or memberEndDate is
                                        // empty, buyVipUrl becomes firstUrl; only when both are
                                        // present does it take the homeMemberInfo url. For
                                        // example, an end date set with info present gives the
                                        // renewal url, while an empty end date gives firstUrl.
                                        if(homeMemberInfo != null){
                                            String url = homeMemberInfo.getUrl();
                                            if(TextUtils.isEmpty(memberEndDate)){
                                                buyVipUrl = firstUrl;
                                            }else {
                                                //直接去续费Vip
                                                buyVipUrl = url;
                                            }
                                        }else {
                                            //直接去购买Vip
                                            buyVipUrl = firstUrl;
                                        }
                                    }
                                }else {
                                    ToastUtils.showLong(isVip.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否为VIP:"+response.body());
                    }
                });
    }

    //获取电子书猜你喜欢的内容
    private void getEbookMyFavorite() {
        // Asks for recommended e-books with the stored token in the header; the result only drives
        // the horizontal recommendation row.
        OkGo.<String>post("https://main-server.example:8021/api/Member/EBookMyFavorite")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtils.d("获取电子书猜你喜欢的内容:"+response.body());
                            EbookMyFavorite myFavorite = new Gson().fromJson(response.body(), EbookMyFavorite.class);
                            if(myFavorite != null){
                                if(myFavorite.getCode() == 0){
                                    List<EbookMyFavorite.DataBean> data = myFavorite.getData();
                                    // A null or empty list hides the row instead of leaving an
                                    // empty strip on screen.
                                    if(data != null && data.size() > 0){
                                        //显示猜你喜欢的横向滑动的书籍
                                        rvBooksRecommendReadFinish.setLayoutManager(new LinearLayoutManager(ReadFinishNeedBuyActivity.this,LinearLayoutManager.HORIZONTAL,false));
                                        GuessYouLikeEbookRvAdapter guessYouLikeEbookRvAdapter = new GuessYouLikeEbookRvAdapter(data, ReadFinishNeedBuyActivity.this);
                                        rvBooksRecommendReadFinish.setAdapter(guessYouLikeEbookRvAdapter);
                                        // Taps inside the fast-click window are ignored; otherwise
                                        // the chosen book opens in EbookDetailActivity and this
                                        // screen finishes, so going back skips it.
                                        guessYouLikeEbookRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                //点击猜你喜欢的条目
                                                if(!BtnFastClickUtils.isFastClick()){
                                                    EbookMyFavorite.DataBean item = (EbookMyFavorite.DataBean) adapter.getItem(position);
                                                    if(item != null){
                                                        startActivity(new Intent(ReadFinishNeedBuyActivity.this,EbookDetailActivity.class).putExtra("ebookId",item.getEBookId()));
                                                        finish();
                                                    }
                                                }
                                            }
                                        });
                                    }else {
                                        //隐藏猜你喜欢的横向滚动书籍
                                        rvBooksRecommendReadFinish.setVisibility(View.GONE);
                                    }
                                }else {
                                    ToastUtils.showLong(myFavorite.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取电子书猜你喜欢的内容onError");
                    }
                });
    }

    private void getEbookDetail() {
        // The book id from the intent is concatenated into the query string, so a missing extra is
        // sent as the text null.
        OkGo.<String>post("https://main-server.example:8021/api/Member/EBookDetailGet?eBookId="+ebookId)
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtils.d("获取电子书详情:"+response.body());
                            EbookDetail ebookDetail = new Gson().fromJson(response.body(), EbookDetail.class);
                            if(ebookDetail != null){
                                int code = ebookDetail.getCode();
                                if(code == 0){
                                    EbookDetail.DataBean data = ebookDetail.getData();
                                    if(data != null){
                                        // These values are kept for the buy-book click, which
                                        // passes them on to BuyCourseActivity.
                                        bigLogo = data.getBigLogo();
                                        eBookName = data.getEBookName();
                                        author = data.getAuthor();
                                        price = data.getPrice();
                                        // needBuy is set only for a positive price; a free book
                                        // leaves it at its previous value, which is false by
                                        // default.
                                        if(price > 0){
                                            int isVip = SPUtils.getInt(ReadFinishNeedBuyActivity.this, "IS_VIP", 0);
                                            // A stored IS_VIP of 1 or 3 clears needBuy; any other
                                            // value sets it, including the default 0 when nothing
                                            // is stored. For example, price 19.9 with stored state
                                            // 2 gives needBuy true.
                                            if (isVip == 1 || isVip == 3) {
                                                needBuy = false;
                                            }else {
                                                needBuy = true;
                                            }
                                        }
                                    }
                                }else if(code == 3){
                                    //需要重新登录了
                                    ReLoginUtils.needReLogin(ReadFinishNeedBuyActivity.this,ebookDetail.getMessage());
                                }else {
                                    ToastUtils.showLong(ebookDetail.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取电子书详情onError");
                    }
                });
    }

    @OnClick({R.id.tv_exit_read_finish_need_buy, R.id.rlt_buy_vip_read_finish, R.id.rlt_buy_book_read_finish})
    public void onClick(View view) {
        // The fast-click guard runs before the switch, so it throttles all three buttons together.
        if(BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit_read_finish_need_buy:
                //退出
                finish();
                break;
            case R.id.rlt_buy_vip_read_finish:
                //点击购买VIP
                if(TextUtils.isEmpty(buyVipUrl)){
                    ToastUtils.showLong("正在加载数据,请稍后");
                    return;
                }
                // A jumpCard of 1 hands buyVipUrl to IntegralShopActivity as the url extra; any
                // other value shows BuyVipTipDialog, which receives no url.
                if(jumpCard == 1){
                    //跳转积分商城
                    startActivity(new Intent(this, IntegralShopActivity.class)
                    .putExtra("url",buyVipUrl));
                }else {
                    BuyVipTipDialog buyVipTipDialog = new BuyVipTipDialog(this);
                    buyVipTipDialog.show();
                }

                break;
            // Sends the detail fields to BuyCourseActivity with orderType 2, passing the price as
            // text. For example, 29.9 becomes "29.9", and a price not yet loaded becomes "0.0";
            // name, teacher and logo stay null until the detail arrives.
            case R.id.rlt_buy_book_read_finish:
                //点击购买这本书
                startActivity(new Intent(this, BuyCourseActivity.class)
                        .putExtra("id",ebookId)
                        .putExtra("amount",price+"")
                        .putExtra("orderType",2)
                        .putExtra("name",eBookName)
                        .putExtra("teacher",author)
                        .putExtra("logo",bigLogo));
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag covers every request above, since each one was tagged with this
        // activity.
        super.onDestroy();
        //取消网络请求
        OkGo.getInstance().cancelTag(this);
    }
}
