/*
 * Shows one article, fetched by the id passed in the intent: its title, source, time and HTML body
 * in a WebView, plus recommended courses, featured products and the comment list. It also lets the
 * user collect or uncollect the article, write and delete comments, and share it to WeChat.
 * onCreate runs a fixed sequence: view setup, WebView settings, an "enter" page row in the local
 * DAO, then the article, comment and vote-branch requests, each sent through OkGo and tagged with
 * this activity. Fields carry state between the asynchronous callbacks: commentSize keeps the
 * comment count across adds and deletes, isCollected decides which collect request fires, and
 * isForward records whether a share request was sent. On destroy it cancels pending requests,
 * posts the reading record with begin and end times, tears down the WebView and writes a content
 * row and a "leave" page row holding the time spent.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Article;
import com.mimevia.pttlearn.bean.CommentBean;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.bean.CommentParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.EssayReadParam;
import com.mimevia.pttlearn.bean.GetCommetParam;
import com.mimevia.pttlearn.bean.VoteBranchs;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.ReplyActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.ChoicenessProductRvAdapter;
import com.mimevia.pttlearn.ui.adapter.CommentRvAdapter;
import com.mimevia.pttlearn.ui.adapter.RecommendCourseRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.ForumDialogFragment;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Article detail screen. Every request below is tagged with this instance, so a single cancelTag
 * call in onDestroy stops any that are still pending.
 */
public class WatchAticleActivity extends BaseActivity {

    @BindView(R.id.iv_collect_article)
    ImageView ivCollectArticle;
    @BindView(R.id.tv_title_watch_article)
    TextView tvTitleWatchArticle;
    @BindView(R.id.tv_author_watch_article)
    TextView tvAuthorWatchArticle;
    @BindView(R.id.tv_time_watch_article)
    TextView tvTimeWatchArticle;
    @BindView(R.id.web_watch_article)
    WebView webWatchArticle;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.rv_comment)
    MyRecyclerView rvComment;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    /**
     * Essay id taken from the intent extra "articleId". It keys the detail, comment, collect and
     * reading requests, and it becomes the content id of the row written on destroy.
     */
    private String articleId;
    /**
     * Login token read from SPUtils under "TOKEN", defaulting to an empty string, and sent as the
     * token header on every request. It is assigned in initData, so requests must not start before
     * that; onCreate calls getComment and getVoteBranch after initData.
     */
    private String token;
    /**
     * Title from the detail response. It is used as the share title and the content row name, and
     * stays null if the detail request never succeeds.
     */
    private String title;
    private ForumDialogFragment dialogFragment;
    /**
     * Draft comment text mirrored from the dialog's input, so that reopening the dialog shows it
     * again. Emptied once a comment is added successfully.
     */
    private String contentInput;
    @BindView(R.id.sv_watch_article_detail)
    NestedScrollView svWatchArticleDetail;
    @BindView(R.id.tv_content_watch_article)
    TextView tvContentWatchArticle;
    @BindView(R.id.tv_comment_count_detail)
    TextView tvCommentCountDetail;
    @BindView(R.id.llt_recommend_watch_article)
    LinearLayout lltRecommend;
    @BindView(R.id.rv_related_recommendation)
    MyRecyclerView rvRelatedRecommendation;
    @BindView(R.id.llt_choiceness_product_watch_article)
    LinearLayout lltChoicenessProduct;
    @BindView(R.id.rv_choiceness_product)
    MyRecyclerView rvChoicenessProduct;
    @BindView(R.id.rlt_watch_article_root)
    RelativeLayout rltWatchArticleRoot;
    /**
     * Kept as a field so that the asynchronous bitmap path in getBitmapImage can dismiss the
     * dialog after it sends the share.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Share API handle, created and registered in initData. Both share callbacks query it for the
     * supported API level before sending.
     */
    private IWXAPI api;
    /**
     * Web page link for sharing, taken from the detail response. When it is empty, shareWxFriend
     * shows a toast and sends nothing.
     */
    private String shareUrl;
    /**
     * First entry of the comma-separated thumbnail list. When it is null or empty, the share falls
     * back to the bundled logo as its thumbnail.
     */
    private String imageUrl;
    /**
     * Mirrors the server's collect state. It changes only when a collect or uncollect request
     * returns code 0, so a failed request leaves the icon unchanged and the next tap repeats the
     * same request.
     */
    private boolean isCollected;
    /**
     * Built in initData with the essay id and begin time, then completed in onDestroy with the end
     * time and forward status before saveTime posts it.
     */
    private EssayReadParam essayReadParam;
    /**
     * Set to true once sendReq has been called for a share. saveTime turns it into the forward
     * status "yes" or "no".
     */
    private boolean isForward;
    /**
     * Running comment total: seeded from the server's totalItems, then incremented by addComment
     * and decremented by deleteSelfComment, so the heading and badge update without a reload.
     */
    private int commentSize;
    private CommentRvAdapter commentRvAdapter;
    private GetCommetParam getCommetParam;
    /**
     * Entry time in milliseconds, set first thing in initDb. initData formats it as the begin
     * time, so initDb must run before initData; otherwise the field is still 0 and the begin time
     * would be the epoch.
     */
    private long inTimeMills;
    /**
     * Pattern "yyyy-MM-dd HH:mm:ss", created in initData and reused in onDestroy for the end time,
     * so both times share one format.
     */
    private SimpleDateFormat formatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_article);
        // Binding has to follow setContentView so that the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(WatchAticleActivity.this);
        initImmersionBar();
        // Order matters: initView creates commentRvAdapter, which getComment fills; initDb sets
        // inTimeMills, which initData reads; and initData loads token and articleId, which the
        // later requests send.
        initView();
        initJs();
        initDb();
        initData();
        getComment();
        getVoteBranch();
    }

    /**
     * 获取投票分院
     */
    private void getVoteBranch() {
        // Token-authenticated POST with no body parameters. Only the result code is acted on here.
        OkGo.<String>post("https://api.example:8021/api/Vote/FenYuanList")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取投票分院:" + response.body());
                        // A non-successful HTTP response is dropped silently. Gson returns null
                        // for an empty body, which is why the parsed object is null-checked next.
                        if (!response.isSuccessful()) return;
                        VoteBranchs voteBranchs = new Gson().fromJson(response.body(), VoteBranchs.class);
                        if (voteBranchs == null) return;
                        Integer code = voteBranchs.getCode();
                        // Result-code convention shared by the handlers in this class: 0 means
                        // success, 3 means the session must log in again, and anything else shows
                        // the server message as a toast.
                        if (code == 0) {
                            voteBranchs.getData();
                        } else if (code == 3) {
                            //需要重新登录
                            ReLoginUtils.needReLogin(WatchAticleActivity.this, voteBranchs.getMessage());
                        } else {
                            ToastUtils.showLong(voteBranchs.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取投票分院onError:" + response.body());
                    }
                });
    }

    /**
     * 保存入口自定义页面流水表
     */
    private void initDb() {
        // Captured once and reused: the enter row's timestamp and lifeId, the begin time, and the
        // duration computed on destroy all derive from this value.
        inTimeMills = System.currentTimeMillis();
        String pageName = "文章详情";
        String pageId = "24";
        String identification = "essaydetails";
        String pageParam = "";
        String className = "WatchAticleActivity";
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName(pageName);
        pageTable.setPageId(pageId);
        pageTable.setIdentification(identification);
        pageTable.setClassName(className);
        // Reads the global page counter and then increments it, so each page row gets its own
        // sequence number. For example, with pageIndex at 5 this row stores "5" and the counter
        // becomes 6; the leave row later takes whatever value is current then.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam(pageParam);
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds as a string. For example, 123,456 ms becomes "123" because the long
        // division truncates.
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // Account id and entry second joined by "-". The leave row rebuilds the same value from
        // inTimeMills, so an enter row and its leave row share a lifeId; for example, account "7"
        // entering at 123,456 ms gives "7-123".
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);

    }

    private void eassyFarward() {
        OkGo.<String>post("https://api.example:8021/api/Study/EssayForward")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .params("essayId", articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful())
                            return;
                        LogUtils.d("保存文章转发次数:" + response.body());
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse == null) return;
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            LogUtils.d(commonResponse.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("保存文章转发次数onError");
                    }
                });
    }

    private void initView() {
        // Related courses use a vertical list, featured products a two-column grid, and comments a
        // vertical list.
        rvRelatedRecommendation.setLayoutManager(new LinearLayoutManager(WatchAticleActivity.this));
        rvChoicenessProduct.setLayoutManager(new GridLayoutManager(WatchAticleActivity.this, 2));
        rvComment.setLayoutManager(new LinearLayoutManager(WatchAticleActivity.this));
        // Starts with no data. getComment later replaces the list with setNewData, and addComment
        // inserts into it.
        commentRvAdapter = new CommentRvAdapter(null);
        rvComment.setAdapter(commentRvAdapter);
        commentRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that BtnFastClickUtils reports as too close to the previous one, so a
                // double tap cannot fire two deletes or open two reply screens.
                if (BtnFastClickUtils.isFastClick())
                    return;
                // The item is looked up by the adapter position at click time. A null item shows a
                // toast and stops there.
                CommentListBean.DataBean.ItemsBean itemsBean = (CommentListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean == null) {
                    ToastUtils.showLong("数据异常");
                    return;
                }
                int id = view.getId();
                switch (id){
                    case R.id.tv_delete_self_comment:
                        //删除自己的评论,调用服务端接口删除
                        deleteSelfComment(itemsBean.getCommentId(),position);
                        break;
                    case R.id.tv_watch_more_comment_item:
                        //查看更多回复
                        startActivity(new Intent(WatchAticleActivity.this, ReplyActivity.class).putExtra("bean", itemsBean));
                        break;
                    default:break;
                }
            }
        });
    }

    private void initJs() {
        WebSettings settings = webWatchArticle.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        // Wide viewport together with overview mode lays the server HTML out at page width and
        // then scales it to fit the screen.
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(true); //显示原生的缩放控件
        settings.setLoadsImagesAutomatically(true);
    }

    private void initData() {

        // Null when the extra is missing. Every URL and parameter below is built from this value.
        articleId = getIntent().getStringExtra("articleId");
        token = SPUtils.getString(WatchAticleActivity.this, "TOKEN", "");
        // The handle is created and registered with the same app id before either share path can
        // use it.
        api = WXAPIFactory.createWXAPI(WatchAticleActivity.this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        //保存阅读文章状态的参数
        essayReadParam = new EssayReadParam();
        essayReadParam.setEssayId(articleId);
        //记录开始阅读时间
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(inTimeMills);
        String beginTime = formatter.format(curDate);
        essayReadParam.setBeginTime(beginTime);

        // Called last, so the token and articleId are already set when the request is built.
        getData();


    }

    /**
     * 获取文章数据
     */
    private void getData() {
        // The id is appended to the query string as it is, and the token goes in a header.
        String url = "https://api.example:8021/api/Study/GetEssayDetailsById?essayId=" + articleId;
        LogUtils.d("获取文章请求链接:" + url);
        OkGo.<String>get(url)
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取文章详情:" + response.body());
                        if (!response.isSuccessful())
                            return;
                        Article article = new Gson().fromJson(response.body(), Article.class);
                        if (article == null) return;
                        int code = article.getCode();
                        if (code == 0) {
                            Article.DataBean bean = article.getData();
                            // Code 0 with no data body leaves the screen untouched.
                            if (bean == null)
                                return;
                            // Stored in a field because the share path reads it later.
                            title = bean.getTitle();
                            tvTitleWatchArticle.setText(title);
                            tvAuthorWatchArticle.setText(bean.getComeFrom());
                            tvTimeWatchArticle.setText(bean.getCreateTime());
                            String content = bean.getEssayContent();

                            String thumbnail = bean.getThumbnail();
                            // The thumbnail field is a comma-separated list and only its first
                            // entry is kept. For example, "a.png,b.png" sets imageUrl to "a.png";
                            // an empty or null value leaves imageUrl as it was.
                            if (!TextUtils.isEmpty(thumbnail)) {
                                String[] split = thumbnail.split(",");
                                imageUrl = split[0];
                            }
                            shareUrl = bean.getShareUrl();
                            String collectStatus = bean.getCollectStatus();
                            LogUtils.d("collectStatus:" + collectStatus);
                            // Only the exact string "collected" counts as collected. Any other
                            // value, including null, shows the uncollected icon.
                            if ("collected".equals(collectStatus)) {
                                isCollected = true;
                                ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_collected_article));
                            } else {
                                isCollected = false;
                                ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_uncollect_article));
                            }
                            // The body is HTML text rather than a URL. It is loaded with a null
                            // base URL as text/html in UTF-8.
                            webWatchArticle.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                            //推荐的课程列表
                            List<Article.DataBean.MerchandiseInfoListBean> infoListBeans = bean.getMerchandiseInfoList();
                            // An empty or missing course list hides the whole recommendation
                            // section instead of showing an empty list.
                            if (infoListBeans == null || infoListBeans.size() <= 0) {
                                lltRecommend.setVisibility(View.GONE);
                            } else {
                                RecommendCourseRvAdapter recommendCourseRvAdapter = new RecommendCourseRvAdapter(infoListBeans,WatchAticleActivity.this);
                                rvRelatedRecommendation.setAdapter(recommendCourseRvAdapter);
                                recommendCourseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Article.DataBean.MerchandiseInfoListBean infoListBean = (Article.DataBean.MerchandiseInfoListBean) adapter.getItem(position);
                                        // The merchandiseId string is parsed to an int before it
                                        // is put in the intent, so it must hold a decimal integer;
                                        // otherwise parseInt throws on tap.
                                        startActivity(new Intent(WatchAticleActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", Integer.parseInt(infoListBean.getMerchandiseId())).putExtra("name", infoListBean.getMerchandiseName()));
                                    }
                                });
                            }
                            //精选商品列表
                            List<Article.DataBean.ProductInfoListBean> productInfoListBeans = bean.getProductInfoList();
                            // Same rule as above: no products means the featured-product section
                            // is hidden.
                            if (productInfoListBeans == null || productInfoListBeans.size() <= 0) {
                                lltChoicenessProduct.setVisibility(View.GONE);
                            } else {
                                ChoicenessProductRvAdapter choicenessProductRvAdapter = new ChoicenessProductRvAdapter(productInfoListBeans);
                                rvChoicenessProduct.setAdapter(choicenessProductRvAdapter);
                                choicenessProductRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (BtnFastClickUtils.isFastClick())
                                            return;
                                        Article.DataBean.ProductInfoListBean infoListBean = (Article.DataBean.ProductInfoListBean) adapter.getItem(position);
                                        // IntegralShopActivity receives the product's jump URL
                                        // under the extra "url".
                                        startActivity(new Intent(WatchAticleActivity.this, IntegralShopActivity.class).putExtra("url", infoListBean.getJumpUrl()));
                                    }
                                });
                            }
                        } else if (code == 3) {
                            //需要重新登录
                            ReLoginUtils.needReLogin(WatchAticleActivity.this, article.getMessage());
                        } else {
                            ToastUtils.showLong(article.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取文章详情onError");
                    }
                });
    }

    /**
     * 获取评论
     */
    private void getComment() {
        //请求参数
        getCommetParam = new GetCommetParam();
        //分页参数
        getCommetParam.setPageIndex(1);
        // Requests only page 1 with 200 entries. With more comments than that the list shows the
        // first 200, while the count still comes from totalItems.
        getCommetParam.setPageSize(200);
        //其他参数
        GetCommetParam.ParamBean paramBean = new GetCommetParam.ParamBean();
        paramBean.setEssayId(articleId);
        getCommetParam.setParam(paramBean);

        // The parameter object is serialized to JSON and posted as the request body with upJson.
        String params = new Gson().toJson(getCommetParam);

        OkGo.<String>post("https://api.example:8021/api/Study/GetEssayCommentInfoMore")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取文章评论:" + response.body());
                        if (!response.isSuccessful()) {
                            return;
                        }
                        CommentListBean commentListBean = new Gson().fromJson(response.body(), CommentListBean.class);
                        if (commentListBean == null)
                            return;
                        int code = commentListBean.getCode();
                        if (code == 0) {
                            CommentListBean.DataBean data = commentListBean.getData();
                            if (data == null)
                                return;
                            //评论总数
                            commentSize = data.getTotalItems();
                            List<CommentListBean.DataBean.ItemsBean> itemsBeans = data.getItems();
                            // When the list is empty the badge is hidden and the adapter and
                            // heading are left as they were. Otherwise the heading and badge both
                            // show the total; for example, 12 comments shows 12 in each.
                            if (itemsBeans == null || itemsBeans.size() <= 0) {
                                tvCommentCountDetail.setVisibility(View.GONE);
                            } else {
                                tvCommentText.setText("评论("+commentSize+"条)");
                                commentRvAdapter.setNewData(itemsBeans);
                                tvCommentCountDetail.setVisibility(View.VISIBLE);
                                tvCommentCountDetail.setText(commentSize+"");
                            }
                        } else {
                            ToastUtils.showLong(commentListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取文章评论onError");
                    }
                });
    }

    /**
     * 保存评论
     */
    private void addComment(CommentParam commentParam) {
        // The JSON body carries only the essay id and the comment text set in showCommentDialog.
        String params = new Gson().toJson(commentParam);
        LogUtils.d("新增评论的请求参数:" + params);
        OkGo.<String>post("https://api.example:8021/api/Study/CommentAdd")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("新增评论:" + response.body());
                        if (!response.isSuccessful())
                            return;
                        CommentBean commentBean = new Gson().fromJson(response.body(), CommentBean.class);
                        if (commentBean == null)
                            return;
                        int code = commentBean.getCode();
                        if (code == 0) {
                            ToastUtils.showLong("新增评论成功");
                            //清空输入框
                            contentInput = "";
                            tvWriteComment.setText("");
                            // Count, heading and badge update locally. The badge is forced visible
                            // because it may have been hidden when the list was empty.
                            commentSize++;
                            tvCommentText.setText("评论("+commentSize+"条)");
                            tvCommentCountDetail.setVisibility(View.VISIBLE);
                            tvCommentCountDetail.setText(commentSize+"");
                            CommentBean.DataBean dataBean = commentBean.getData();
                            // The server's reply is copied field by field into the list item type.
                            // It is inserted at index 0, so the new comment appears first and
                            // every existing item's position shifts by one.
                            CommentListBean.DataBean.ItemsBean itemsBean = new CommentListBean.DataBean.ItemsBean();
                            itemsBean.setAc_Name(dataBean.getAc_Name());
                            itemsBean.setAc_Photo(dataBean.getAc_Photo());
                            itemsBean.setAccountId(dataBean.getAccountId());
                            itemsBean.setCommentContent(dataBean.getCommentContent());
                            itemsBean.setCommentId(dataBean.getCommentId());
                            itemsBean.setCreateTime(dataBean.getCreateTime());
                            itemsBean.setDeleteFlag(dataBean.getDeleteFlag());
                            itemsBean.setReplyTotal(dataBean.getReplyTotal());
                            commentRvAdapter.addData(0, itemsBean);
                        } else if (code == 3) {
                            //需要重新登录
                            ReLoginUtils.needReLogin(WatchAticleActivity.this, commentBean.getMessage());
                        } else {
                            ToastUtils.showLong(commentBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取文章详情onError");
                    }
                });
    }

    /**
     * 删除自己的评论
     */
    private void deleteSelfComment(String commentId,int position) {
        // A GET carrying the id in the query. The position argument is not used to remove the row.
        String url = "https://api.example:8021/api/Study/CommentDelete?commentId=" + commentId;
        OkGo.<String>get(url)
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除回复:" + response.body());
                        if (!response.isSuccessful())
                            return;
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse == null) return;
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            //成功后刷新本地
                            commentSize--;
                            tvCommentText.setText("评论("+commentSize+"条)");
                            tvCommentCountDetail.setText(commentSize+"");
                            if (commentSize <= 0) {
                                tvCommentCountDetail.setVisibility(View.GONE);
                            }
                            ToastUtils.showLong("删除成功");
                            // Linear search for the first item whose commentId equals the deleted
                            // id. Matching on id keeps removal correct when inserts or earlier
                            // deletes have moved rows since the tap; when no item matches, nothing
                            // is removed.
                            for (int i = 0; i < commentRvAdapter.getData().size(); i++) {
                                CommentListBean.DataBean.ItemsBean item = commentRvAdapter.getItem(i);
                                if (item != null && TextUtils.equals(commentId, item.getCommentId())) {
                                    commentRvAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("删除回复onError");
                    }
                });
    }


    /**
     * One handler covers the back, share, collect and comment views. The fast-click guard applies
     * to all of them.
     */
    @OnClick({R.id.iv_back_watch_article, R.id.iv_share_article, R.id.iv_collect_article, R.id.llt_write_comment, R.id.rlt_watch_comment, R.id.tv_write_comment})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back_watch_article:
                //如果主页不在栈中,先启动主页
                if (!AppManager.hasActivity(MainActivity.class)) {
                    startActivity(new Intent(WatchAticleActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.iv_collect_article:
                //收藏或取消收藏
                if (isCollected)
                    cancelCollect();
                else
                    addCollect();
                break;
            case R.id.rlt_watch_comment:
                //滚动至评论区
                int top = tvCommentText.getTop();
                svWatchArticleDetail.smoothScrollTo(0, top);
                break;
            case R.id.iv_share_article:
                // A new dialog is created on each tap, and its listener is attached right after
                // show.
                typeSelectDialog = new ShareTypeSelectDialog(WatchAticleActivity.this);
                typeSelectDialog.show();
                //设置弹出按钮的监听事件
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        // Both share targets require the installed app's supported API level to be
                        // at least TIMELINE_SUPPORTED_SDK_INT. Below that, only a toast is shown.
                        if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //分享文章
                            MyApplication.shareType = "shareAticle";
                            // Scene 0 is the SDK's chat session target; the other option passes 1,
                            // the timeline. This path leaves closing the dialog to the send step.
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //分享文章
                            MyApplication.shareType = "shareAticle";
                            shareWxFriend(1);

                            // Closed here right after shareWxFriend returns. On the image path the
                            // bitmap load is still running, and its completion also checks
                            // isShowing before dismissing.
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
            case R.id.llt_write_comment:
            case R.id.tv_write_comment:
                //点击写评论弹出输入框
                showCommentDialog();
                break;
            default:
                break;
        }
    }

    private void shareWxFriend(int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        // With no share link, nothing is built or sent and the dialog stays open.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showLong("文章分享的链接为空");
            return;
        } else {
            webpageObject.webpageUrl = shareUrl;
        }

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds are used as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        //如果没有图片，直接分享
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(logo, true);
            api.sendReq(req);
            // Marked as forwarded as soon as the request is handed to the SDK, whether or not the
            // user finishes the share in the other app.
            isForward = true;
            if (typeSelectDialog != null && typeSelectDialog.isShowing())
                typeSelectDialog.dismiss();
        } else {//图片不为空，先把图片转化为Bitmap然后再分享
            getBitmapImage(imageUrl, msg, req);
        }
    }


    /**
     * Glide's submit().get() blocks until the image is ready, so it runs in doInBackground off the
     * main thread. It asks for a 100 by 100 bitmap and returns null if loading fails or is
     * interrupted.
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    return Glide.with(WatchAticleActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // A null bitmap ends the flow: nothing is sent, isForward keeps its value and the
                // dialog remains open.
                if (result == null) {

                    return;
                }
                // A bitmap that is already recycled cannot be encoded, so the bundled logo is used
                // in its place.
                if (result.isRecycled()) {
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(logo, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(result, true);
                }
                // Sending, marking isForward and dismissing the dialog mirror the no-image branch
                // of shareWxFriend.
                api.sendReq(req);
                isForward = true;
                if (typeSelectDialog != null && typeSelectDialog.isShowing())
                    typeSelectDialog.dismiss();
            }
        }.execute();
    }

    /**
     * 收藏
     */
    private void addCollect() {
        // The essay id is sent as a form parameter. Only code 0 changes isCollected and the icon;
        // any other code shows the server message.
        OkGo.<String>post("https://api.example:8021/api/Study/EssayCollectionAdd")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .params("essayId", articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏资讯文章:" + response.body());
                        if (!response.isSuccessful())
                            return;
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse == null)
                            return;

                        int code = commonResponse.getCode();
                        if (code == 0) {
                            isCollected = true;
                            ToastUtils.showLong("收藏成功");
                            ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_collected_article));
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("收藏资讯文章onError");
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // Same flow as addCollect against the removal endpoint. Code 0 sets isCollected to false
        // and shows the uncollected icon.
        OkGo.<String>post("https://api.example:8021/api/Study/EssayCollectionRemove")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .params("essayId", articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏资讯文章:" + response.body());
                        if (!response.isSuccessful())
                            return;
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse == null)
                            return;

                        int code = commonResponse.getCode();
                        if (code == 0) {
                            isCollected = false;
                            ToastUtils.showLong("已取消收藏");
                            ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_uncollect_article));
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("收藏资讯文章onError");
                    }
                });
    }

    /**
     * 显示评论弹窗
     */
    private void showCommentDialog() {
        // A fresh dialog is created on each call and seeded with contentInput, so any unsent draft
        // reappears.
        FragmentManager fragmentManager = getSupportFragmentManager();
        //创建对象
        dialogFragment = new ForumDialogFragment(WatchAticleActivity.this, contentInput);
        //显示dialog
        dialogFragment.show(fragmentManager, "custom");
        //弹窗的回调方法
        dialogFragment.setOnClickListener(new ForumDialogFragment.OnClickListener() {
            @Override
            public void onSubmitClick(String content) {
                //提交评论
                if (!BtnFastClickUtils.isFastClick()) {
                    CommentParam commentParam = new CommentParam();
                    commentParam.setEssayId(articleId);
                    commentParam.setCommentContent(content);
                    addComment(commentParam);

                }
            }

            @Override
            public void selectImage() {

            }

            @Override
            public void onAfterInput(String contentEt) {

                // Keeps the draft in two places: the field that seeds the next dialog and the text
                // view shown on the page.
                contentInput = contentEt;
                tvWriteComment.setText(contentEt);
            }

        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView so that its page processing
        // follows the screen's visibility.
        webWatchArticle.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webWatchArticle.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the back icon. It returns true so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果主页不在栈中,先启动主页
            if (!AppManager.hasActivity(MainActivity.class)) {
                startActivity(new Intent(WatchAticleActivity.this, MainActivity.class));
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消Okgo中的请求连接 (before the reading record below is sent, so it is not cancelled too)
        OkGo.getInstance().cancelTag(WatchAticleActivity.this);
        //保存文章阅读状态
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Relies on initData having set formatter and essayReadParam. The end time is taken at
        // destroy, so reading time runs from initDb to here.
        String endTime = formatter.format(curDate);
        essayReadParam.setEndTime(endTime);
        saveTime();
        //webView加载空内容
        if (webWatchArticle != null) {
            webWatchArticle.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除数据缓存
            webWatchArticle.clearCache(true);
            //清除历史记录
            webWatchArticle.clearHistory();
            // The WebView is emptied and detached from its parent before destroy is called on it.
            ViewGroup parent = (ViewGroup) webWatchArticle.getParent();
            //从父视图移除
            parent.removeView(webWatchArticle);
            // 销毁Webview
            webWatchArticle.destroy();
            webWatchArticle = null;
        }
        //保存自定义内容流水表
        long outTimeMills = System.currentTimeMillis();
        String contentId = articleId;
        String contentName = title;
        String category = "article";
        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        contentTable.setContentId(contentId);
        contentTable.setContentName(contentName);
        contentTable.setAccountId(MyApplication.accId);
        contentTable.setCategory(category);
        contentTable.setCompanyId(MyApplication.companyId);
        contentTable.setRemark("");
        String timeStamp = outTimeMills / 1000 + "";
        contentTable.setTimestamp(timeStamp);
        // Elapsed milliseconds passed through ArithUtil.div with 1000.0 and a scale of 3. For
        // example, entering at 100,000 ms and leaving at 112,345 ms gives 12,345 ms, and the same
        // value is stored in both the content row and the leave row.
        double div = ArithUtil.div(outTimeMills - inTimeMills, 1000.0, 3);
        contentTable.setSecond(div + "");

        // The content row's lifeId uses the leave second, while both page rows use the entry
        // second.
        contentTable.setLifeId(MyApplication.accId + "-" + outTimeMills / 1000);

        contentTableDao.insert(contentTable);
        //保存自定义页面流水信息
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        String pageName = "文章详情";
        String pageId = "24";
        String identification = "essaydetails";
        String pageParam = "";
        String className = "WatchAticleActivity";
        PageTable pageTable = new PageTable();
        pageTable.setPageName(pageName);
        pageTable.setPageId(pageId);
        pageTable.setIdentification(identification);
        pageTable.setClassName(className);
        pageTable.setPageParam(pageParam);
        // The leave row takes the next global page index, so its number comes after any rows
        // written while this screen was open.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        pageTable.setTimestamp(timeStamp);
        pageTable.setSecond(div + "");
        pageTable.setRemark("");
        // Rebuilt from inTimeMills so that it equals the enter row's lifeId and pairs the two
        // rows.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);


    }

    /**
     * 保存阅读文章状态
     */
    private void saveTime() {
        // Converts the share flag to the strings the reading record expects.
        if (isForward)
            essayReadParam.setForwardStatus("yes");
        else
            essayReadParam.setForwardStatus("no");

        String params = new Gson().toJson(essayReadParam);
        LogUtils.d("保存阅读时长的请求参数:" + params);
        // The reply is only logged, and no result changes any state.
        OkGo.<String>post("https://api.example:8021/api/Study/EssayReading")
                .tag(WatchAticleActivity.this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful())
                            return;
                        LogUtils.d("保存阅读时长:" + response.body());
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse == null) return;
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            LogUtils.d(commonResponse.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("阅读文章状态onError");
                    }
                });
    }

    public boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }


}
