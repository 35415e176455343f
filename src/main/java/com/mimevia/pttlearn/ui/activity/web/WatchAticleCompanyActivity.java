/*
 * Shows one article, chosen by the "articleId" intent extra. It renders the article's HTML body in
 * a WebView, fills the recommended-course and featured-product lists, and lists the comments under
 * it. The user can collect the article, post comments, delete their own comments and share it to
 * WeChat. onCreate binds views, sets up the comment list and WebView, and then runs initData,
 * which reads articleId and the token, registers the WeChat API, records the read start time and
 * calls getData; getComment runs after that. Detail results fill title, imageUrl, shareUrl and
 * isCollected, which sharing and the collect button read later. commentSize tracks the server's
 * comment total and is adjusted locally on add and delete. onDestroy stamps the end time and posts
 * the reading record, including whether a share was sent, then tears down the WebView and cancels
 * tagged requests.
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
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.ReplyActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.ChoicenessProductRvAdapter;
import com.mimevia.pttlearn.ui.adapter.CommentRvAdapter;
import com.mimevia.pttlearn.ui.adapter.RecommendCourseRvAdapter;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.ForumDialogFragment;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Every request sends the stored token in a "token" header. Each response body is parsed with Gson
 * and then branches on its code field, where 0 means success; only getData and addComment treat
 * code 3 as a prompt to log in again.
 */
public class WatchAticleCompanyActivity extends BaseActivity {

    @BindView(R.id.web_watch_article)
    WebView webWatchArticle;
    @BindView(R.id.tv_title_watch_article)
    TextView tvTitleWatchArticle;
    @BindView(R.id.tv_author_watch_article)
    TextView tvAuthorWatchArticle;
    @BindView(R.id.tv_time_watch_article)
    TextView tvTimeWatchArticle;
    @BindView(R.id.tv_content_watch_article)
    TextView tvContentWatchArticle;
    @BindView(R.id.rv_related_recommendation)
    MyRecyclerView rvRelatedRecommendation;
    @BindView(R.id.rv_choiceness_product)
    MyRecyclerView rvChoicenessProduct;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.rv_comment)
    MyRecyclerView rvComment;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.rlt_watch_article_root)
    RelativeLayout rltWatchArticleRoot;
    @BindView(R.id.sv_watch_article_detail)
    NestedScrollView svWatchArticleDetail;
    @BindView(R.id.iv_collect_article)
    ImageView ivCollectArticle;
    @BindView(R.id.llt_recommend_watch_article)
    LinearLayout lltRecommend;
    @BindView(R.id.llt_choiceness_product_watch_article)
    LinearLayout lltChoicenessProduct;
    //评论条数
    @BindView(R.id.tv_comment_count_detail)
    TextView tvCommentCountDetail;


    /**
     * Read once in initData and sent as the essay id in every request this screen makes.
     */
    private String articleId;
    /**
     * Read from shared preferences under "TOKEN", with an empty string as the default, and sent as
     * the "token" header on every request.
     */
    private String token;
    private IWXAPI api;
    private SimpleDateFormat formatter;
    /**
     * Built in initData with the essay id and begin time; onDestroy adds the end time and saveTime
     * adds the forward status before posting it.
     */
    private EssayReadParam essayReadParam;

    /**
     * Starts as the server's total comment count, not the number of rows loaded, and is then moved
     * by one on each successful add or delete so the header and badge match without a reload.
     */
    private int commentSize;
    /**
     * Set from the detail's collect status and flipped only when a collect or cancel request
     * succeeds; the collect button reads it to choose which of the two requests to send.
     */
    private boolean isCollected;
    private ForumDialogFragment dialogFragment;
    /**
     * Holds the draft typed in the comment dialog; a new dialog is seeded with it, so reopening
     * keeps the text. It is null until the first input and cleared after a successful post.
     */
    private String contentInput;
    private CommentRvAdapter commentRvAdapter;
    /**
     * Article title from the detail response, used as the WeChat message title; it is null until
     * the detail has loaded.
     */
    private String title;
    private ShareTypeSelectDialog typeSelectDialog;
    private GetCommetParam getCommetParam;
    /**
     * Set true once a share request has been handed to WeChat; saveTime turns it into the
     * "yes"/"no" forward status.
     */
    private boolean isForward;
    /**
     * First entry of the comma-separated thumbnail field; when it stays null, sharing uses the
     * bundled logo as the thumbnail.
     */
    private String imageUrl;
    /**
     * Link placed in the shared WeChat message; when it is empty, shareWxFriend stops with a toast
     * and sends nothing.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_article_company);
        ButterKnife.bind(this);
        initImmersionBar();
        // initView must come before the data calls so commentRvAdapter exists by the time the
        // comment response arrives.
        initView();
        initJs();
        // initData must run before getComment, because getComment reads articleId and token, which
        // initData sets.
        initData();
        getComment();

    }


    //文章转发一次
    private void eassyFarward() {
        // Posts the essay id as a form parameter; the response is only logged, with the same log
        // call for success and failure codes.
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/EssayForward")
                .tag(this)
                .headers("token", token)
                .params("essayId", articleId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("保存文章转发次数:" + response.body());
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            LogUtils.d(commonResponse.getMessage());
                        }
                    }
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

        rvRelatedRecommendation.setLayoutManager(new LinearLayoutManager(this));
        // Featured products are laid out two per row, while the other two lists are single
        // columns.
        rvChoicenessProduct.setLayoutManager(new GridLayoutManager(this, 2));
        rvComment.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no rows; getComment replaces the data with setNewData, and addComment
        // inserts new comments at index 0.
        commentRvAdapter = new CommentRvAdapter(null);
        rvComment.setAdapter(commentRvAdapter);
        commentRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, so a double tap does not
                // send two delete requests or open two reply screens.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                CommentListBean.DataBean.ItemsBean itemsBean = (CommentListBean.DataBean.ItemsBean) adapter.getItem(position);
                // A missing item at the tapped position is reported with a toast and nothing else
                // happens.
                if (itemsBean == null) {
                    ToastUtils.showLong("数据异常");
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_delete_self_comment:
                        //删除自己的评论
                        deleteSelfComment(itemsBean.getCommentId(), position);
                        break;
                    case R.id.tv_watch_more_comment_item:
                        //查看更多评论
                        startActivity(new Intent(WatchAticleCompanyActivity.this, ReplyActivity.class).putExtra("bean", itemsBean));
                        break;
                    default:
                        break;

                }
            }
        });
    }

    private void initJs() {
        WebSettings webSettings = webWatchArticle.getSettings();
        //允许JS
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its own declared width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(false);
        //启用内置的缩放
        webSettings.setBuiltInZoomControls(false);
        //显示内置的缩放工具
        webSettings.setDisplayZoomControls(true);

        //加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }

    /**
     * Because && binds tighter than ||, the four inequality tests guard only the range check right
     * after them, and the two later ranges are OR-ed on their own. For example, 0x9 fails the
     * first group and lies in neither later range, so it gives false; 0xE001 gives true through
     * the second range.
     */
    public boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) &&
                (codePoint != 0x9) &&
                (codePoint != 0xA) &&
                (codePoint != 0xD) &&
                ((codePoint < 0x20) || (codePoint > 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    private void initData() {
        articleId = getIntent().getStringExtra("articleId");
        token = SPUtils.getString(this, "TOKEN", "");
        // The same app id is used to create and register the API before any share; both share
        // options check its supported API level, and shareWxFriend sends through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        essayReadParam = new EssayReadParam();
        essayReadParam.setEssayId(articleId);
        // The same pattern formats the begin time here and the end time in onDestroy, so the
        // server gets both stamps in one format.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        //获取当前时间
        String beginTimeString = formatter.format(curDate);
        essayReadParam.setBeginTime(beginTimeString);
        // The detail request goes out here, before getComment is called from onCreate; the two
        // responses can still arrive in either order.
        getData();


    }

    private void getData() {
        // The essay id travels in the query string of a POST that has no body.
        String url = "https://api.learnapp.example:8021/api/Merge/EAEssayDetail?essayId=" + articleId;
        LogUtils.d("获取文章请求链接:" + url);
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取文章详情:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Article article = gson.fromJson(response.body(), Article.class);
                    if (article != null) {
                        int code = article.getCode();
                        if (code == 0) {
                            Article.DataBean data = article.getData();
                            if (data != null) {
                                title = data.getTitle();
                                tvTitleWatchArticle.setText(title);
                                //来源
                                tvAuthorWatchArticle.setText(data.getComeFrom());
                                //时间
                                tvTimeWatchArticle.setText(data.getCreateTime());
                                String essayContent = data.getEssayContent();
                                String thumbnail = data.getThumbnail();
                                if (!TextUtils.isEmpty(thumbnail)) {
                                    // The thumbnail field can list several URLs; only the first is
                                    // kept. For example, "a.jpg,b.jpg" gives "a.jpg".
                                    String[] split = thumbnail.split(",");
                                    //获取缩略图
                                    imageUrl = split[0];
                                }
                                //分享地址
                                shareUrl = data.getShareUrl();

                                //收藏状态
                                String collectStatus = data.getCollectStatus();
                                LogUtils.d("collectStatus:" + collectStatus);
                                // Any status other than exactly "collected", including null,
                                // counts as not collected; calling equals on the literal means a
                                // null status does not throw.
                                if ("collected".equals(collectStatus)) {
                                    isCollected = true;
                                    ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_collected_article));
                                } else {
                                    isCollected = false;
                                    ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_uncollect_article));
                                }


                                //文章详情
                                webWatchArticle.loadDataWithBaseURL(null, essayContent, "text/html", "utf-8", null);


                                //相关推荐
                                List<Article.DataBean.MerchandiseInfoListBean> mlist = data.getMerchandiseInfoList();
                                // A null or empty list hides the whole recommendation section
                                // instead of showing an empty list.
                                if (mlist != null && mlist.size() > 0) {
                                    RecommendCourseRvAdapter adapter = new RecommendCourseRvAdapter(mlist, WatchAticleCompanyActivity.this);
                                    rvRelatedRecommendation.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Article.DataBean.MerchandiseInfoListBean item = (Article.DataBean.MerchandiseInfoListBean) adapter.getItem(position);
                                            // The merchandise id arrives as a string and is parsed
                                            // to an int for the extra, so a non-numeric id throws
                                            // NumberFormatException on tap.
                                            startActivity(new Intent(WatchAticleCompanyActivity.this, WatchVideoNewActivity.class)
                                                    .putExtra("merchandiseId", Integer.parseInt(item.getMerchandiseId()))
                                                    .putExtra("name", item.getMerchandiseName()));
                                        }
                                    });

                                } else {
                                    lltRecommend.setVisibility(View.GONE);
                                }
                                //精选商品
                                List<Article.DataBean.ProductInfoListBean> plist = data.getProductInfoList();
                                if (plist != null && plist.size() > 0) {
                                    ChoicenessProductRvAdapter adapter = new ChoicenessProductRvAdapter(plist);
                                    rvChoicenessProduct.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (BtnFastClickUtils.isFastClick()) {
                                                return;
                                            }
                                            Article.DataBean.ProductInfoListBean item = (Article.DataBean.ProductInfoListBean) adapter.getItem(position);
                                            // The product's jump URL is handed to the shop screen
                                            // as the "url" extra.
                                            startActivity(new Intent(WatchAticleCompanyActivity.this, IntegralShopActivity.class)
                                                    .putExtra("url", item.getJumpUrl()));
                                        }
                                    });
                                } else {
                                    lltChoicenessProduct.setVisibility(View.GONE);
                                }
                            }

                        } else if (code == 3) {
                            //需要重新登录
                            ReLoginUtils.needReLogin(WatchAticleCompanyActivity.this, article.getMessage());
                        } else {
                            ToastUtils.showLong(article.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged; the title, lists and collect icon keep whatever the
                // layout shows.
                LogUtils.d("获取文章详情onError");
            }
        });

    }

    //获取评论
    private void getComment() {
        getCommetParam = new GetCommetParam();
        getCommetParam.setPageIndex(1);
        // Only page 1, with up to 200 comments, is requested, and no later page is fetched, so
        // commentSize, which is the server total, can be larger than the number of rows shown.
        getCommetParam.setPageSize(200);
        GetCommetParam.ParamBean bean = new GetCommetParam.ParamBean();
        bean.setEssayId(articleId);
        getCommetParam.setParam(bean);
        Gson gson = new Gson();
        String json = gson.toJson(getCommetParam);
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/GetEssayCommentInfoMore")
                .tag(this)
                .headers("token", token)
                .upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取文章评论:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    CommentListBean commentListBean = gson.fromJson(response.body(), CommentListBean.class);
                    if (commentListBean != null) {
                        int code = commentListBean.getCode();
                        if (code == 0) {
                            CommentListBean.DataBean data = commentListBean.getData();
                            if (data != null) {
                                // The total is stored even when the item list is empty, so a later
                                // add or delete counts from the server's number.
                                commentSize = data.getTotalItems();
                                List<CommentListBean.DataBean.ItemsBean> ilist = data.getItems();
                                if (ilist != null && ilist.size() > 0) {
                                    // The header text and count badge change only when at least
                                    // one comment came back; otherwise the header keeps its layout
                                    // text and the badge is hidden.
                                    tvCommentText.setText("评论(" + commentSize + "条)");
                                    commentRvAdapter.setNewData(ilist);
                                    tvCommentCountDetail.setVisibility(View.VISIBLE);
                                    tvCommentCountDetail.setText(commentSize + "");
                                } else {
                                    //没有评论
                                    tvCommentCountDetail.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(commentListBean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取文章评论onError");
            }
        });
    }

    //发表评论
    private void addComment(CommentParam addCommetParam) {
        Gson gson = new Gson();
        // The CommentParam built in showCommentDialog, holding the essay id and content, is sent
        // as the JSON body.
        String json = gson.toJson(addCommetParam);
        LogUtils.d("新增评论的请求参数:" + json);
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/CommentAdd")
                .tag(this)
                .headers("token", token)
                .upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("新增评论:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    CommentBean commentBean = gson.fromJson(response.body(), CommentBean.class);
                    if (commentBean != null) {
                        int code = commentBean.getCode();
                        if (code == 0) {
                            ToastUtils.showLong("新增评论成功");
                            // Clearing the draft and the input bar makes the next dialog open
                            // empty.
                            contentInput = "";
                            tvWriteComment.setText("");
                            // The count goes up locally instead of being fetched again; for
                            // example, 5 becomes 6 and the header reads "评论(6条)".
                            commentSize++;
                            tvCommentText.setText("评论(" + commentSize + "条)");
                            tvCommentCountDetail.setVisibility(View.VISIBLE);
                            tvCommentCountDetail.setText(commentSize + "");
                            CommentBean.DataBean data = commentBean.getData();
                            // The server's new comment is copied field by field into the list item
                            // type so it can be inserted at the top of the adapter.
                            CommentListBean.DataBean.ItemsBean itemsBean = new CommentListBean.DataBean.ItemsBean();
                            itemsBean.setAc_Name(data.getAc_Name());
                            itemsBean.setAc_Photo(data.getAc_Photo());
                            itemsBean.setAccountId(data.getAccountId());
                            itemsBean.setCommentContent(data.getCommentContent());
                            itemsBean.setCommentId(data.getCommentId());
                            itemsBean.setCreateTime(data.getCreateTime());
                            itemsBean.setDeleteFlag(data.getDeleteFlag());
                            itemsBean.setReplyTotal(data.getReplyTotal());
                            commentRvAdapter.addData(0, itemsBean);
                        } else if (code == 3) {
                            //需要重新登录
                            ReLoginUtils.needReLogin(WatchAticleCompanyActivity.this, commentBean.getMessage());
                        } else {
                            ToastUtils.showLong(commentBean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取文章详情onError");
            }
        });
    }

    //删除自己的评论
    private void deleteSelfComment(String commentId, int position) {
        // Deletion is a GET with the comment id in the query string.
        GetRequest request = OkGo.<String>get("https://api.learnapp.example:8021/api/Study/CommentDelete"
                + "?commentId=" + commentId)
                .tag(this)
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("删除回复:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            // The row is looked up by commentId and removed only after the
                            // server confirms.
                            commentSize--;
                            tvCommentText.setText("评论(" + commentSize + "条)");
                            tvCommentCountDetail.setText(commentSize + "");
                            if (commentSize <= 0) {
                                tvCommentCountDetail.setVisibility(View.GONE);
                            }
                            ToastUtils.showLong("删除成功");
                            // The search stops at the first matching id. With loaded ids [c7, c5,
                            // c2], deleting c5 removes index 1; an id that is not among the loaded
                            // rows leaves the list unchanged.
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
     * A single handler serves all the bound toolbar and comment-bar views, and the fast-click
     * guard below covers every one of them.
     */
    @OnClick({R.id.iv_back_watch_article, R.id.iv_collect_article, R.id.iv_share_article, R.id.llt_write_comment, R.id.rlt_watch_comment, R.id.tv_write_comment})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_watch_article:
                //判断MainActivity是否存活
                if (!AppManager.hasActivity(MainActivity.class)) {
                    //未存活重新创建
                    startActivity(new Intent(WatchAticleCompanyActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.iv_collect_article:
                //收藏资讯文章
                if (isCollected) {
                    //已经收藏了，就执行取消收藏
                    cancelCollect();
                } else {
                    //没有收藏就执行收藏
                    addCollect();
                }
                break;
            case R.id.iv_share_article:
                //分享文章
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both options need WeChat to report an API level of at least
                        // TIMELINE_SUPPORTED_SDK_INT; scene 0 sends to a chat and scene 1 to
                        // Moments.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // This static field is set before the request is sent.
                            MyApplication.shareType = "shareAticle";
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        //朋友圈
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "shareAticle";
                            shareWxFriend(1);
                            // Here the dialog closes as soon as the share starts, even while the
                            // thumbnail is still downloading; the chat option leaves closing to
                            // shareWxFriend or getBitmapImage.
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
            case R.id.llt_write_comment:
                //写评论
                showCommentDialog();
                break;
            case R.id.rlt_watch_comment:
                // The comment header's top inside its parent is used as the target, so the scroll
                // brings the comment section into view.
                int scrollY = tvCommentText.getTop();
                svWatchArticleDetail.smoothScrollTo(0, scrollY);
                break;
            case R.id.tv_write_comment:
                break;
            default:
                break;
        }
    }

    //微信分享
    private void shareWxFriend(int type) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        // Returning here means no request is sent and isForward stays false.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showLong("文章分享的链接为空");
            return;
        }
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Takes the value passed by the dialog: 0 for a chat, 1 for Moments.
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";


        if (TextUtils.isEmpty(imageUrl)) {
            // With no thumbnail URL, the bundled logo is compressed into thumbData and the request
            // is sent right away on this thread.
            msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
            api.sendReq(req);
            // The flag is set once the request is handed to WeChat, whether or not the user then
            // finishes the share there.
            isForward = true;
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            //网络图片转bitmap
            getBitmapImage(imageUrl, msg, req);
        }
    }

    /**
     * Glide's submit(100, 100) is blocked on in doInBackground, off the main thread; onPostExecute
     * runs on the main thread to fill the thumbnail, send the request and close the dialog.
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        AsyncTask<Void, Void, Bitmap> asyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                FutureTarget<Bitmap> futureTarget = Glide.with(WatchAticleCompanyActivity.this)
                        .asBitmap()
                        .load(imgUrl)
                        .submit(100, 100);
                try {
                    return futureTarget.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Load failure or interruption yields null. onPostExecute then sends the bundled
                // logo as the thumbnail.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // 在这里使用获取到的Bitmap
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }
                // A recycled bitmap cannot be compressed, so the bundled logo is used in its
                // place.
                if (bitmap.isRecycled()) {
                    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap1, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                api.sendReq(req);
                // Same bookkeeping as the path without a thumbnail URL: the share is marked as
                // sent and the dialog is closed if it is still open.
                isForward = true;
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        };
        // Starts the task on AsyncTask's default executor.
        asyncTask.execute();


    }

    //收藏文章
    private void addCollect() {
        // The flag and icon change only on code 0; any other code shows the server's message and
        // leaves the state as it was.
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/EssayCollectionAdd")
                .tag(this)
                .headers("token", token)
                .params("essayId", articleId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("收藏资讯文章:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            isCollected = true;
                            ToastUtils.showLong("收藏成功");
                            ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_collected_article));
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("收藏资讯文章onError");
            }
        });

    }

    //取消收藏文章
    private void cancelCollect() {
        // Mirrors addCollect: on code 0 the flag is cleared and the icon goes back to the
        // uncollected image.
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/EssayCollectionRemove")
                .tag(this)
                .headers("token", token)
                .params("essayId", articleId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("收藏资讯文章:" + response.body());
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            isCollected = false;
                            ToastUtils.showLong("已取消收藏");
                            ivCollectArticle.setImageDrawable(getDrawable(R.mipmap.ic_uncollect_article));
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("收藏资讯文章onError");
            }
        });
    }

    private void showCommentDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //创建DialogFragment的子类对象，并显示
        dialogFragment = new ForumDialogFragment(this, contentInput);
        dialogFragment.show(fragmentManager, "custom");
        dialogFragment.setOnClickListener(new ForumDialogFragment.OnClickListener() {
            @Override
            public void onSubmitClick(String content) {
                // Taps too close together are ignored; the content is sent exactly as typed.
                if (!BtnFastClickUtils.isFastClick()) {
                    CommentParam addCommetParam = new CommentParam();
                    addCommetParam.setEssayId(articleId);
                    addCommetParam.setCommentContent(content);
                    addComment(addCommetParam);
                }
            }

            @Override
            public void onAfterInput(String content) {
                // Each input change is kept as the draft and mirrored into the comment bar, so the
                // bar shows the text that is not yet posted.
                contentInput = content;
                tvWriteComment.setText(contentInput);
            }

            @Override
            public void selectImage() {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing while the screen is not in front; onResume
        // restarts it.
        webWatchArticle.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webWatchArticle.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the back icon and returns true, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断MainActivity是否存活
            if (!AppManager.hasActivity(MainActivity.class)) {
                //未存活重新创建
                startActivity(new Intent(WatchAticleCompanyActivity.this, MainActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // formatter and essayReadParam were set in initData during onCreate, so the end time can
        // be stamped here and the reading record posted.
        super.onDestroy();
        //时间
        Date curDate = new Date(System.currentTimeMillis());
        //获取当前时间
        String endTimeString = formatter.format(curDate);
        essayReadParam.setEndTime(endTimeString);
        //保存阅读时长
        saveTime();
        if (webWatchArticle != null) {
            // The WebView is blanked, its cache and history are cleared, and it is removed from
            // its parent before destroy, after which the field is set to null.
            webWatchArticle.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webWatchArticle.clearCache(true);
            webWatchArticle.clearHistory();
            ((ViewGroup) webWatchArticle.getParent()).removeView(webWatchArticle);
            webWatchArticle.destroy();
            webWatchArticle = null;
        }
        // Cancels every request tagged with this activity, so their callbacks do not touch the
        // views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    private void saveTime() {
        // The forward status is "yes" only if a share request was sent during this visit.
        if (isForward) {
            essayReadParam.setForwardStatus("yes");
        } else {
            essayReadParam.setForwardStatus("no");
        }
        Gson gson = new Gson();
        String json = gson.toJson(essayReadParam);
        LogUtils.d("保存阅读时长的请求参数:" + json);
        // not tagged with this activity, so cancelTag(this) in onDestroy does not cancel it
        PostRequest request = OkGo.<String>post("https://api.learnapp.example:8021/api/Study/EssayReading")
                .headers("token", token)
                .upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The server's answer is only logged, whatever code it carries.
                if (response.isSuccessful()) {
                    LogUtils.d("保存阅读时长:" + response.body());
                    Gson gson = new Gson();
                    CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d(commonResponse.getMessage());
                        } else {
                            LogUtils.d(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("阅读文章状态onError");
            }
        });
    }
}
