/*
 * Shows the detail page for one e-book named by the "ebookId" extra. It fetches the book's
 * details, the recommendations and the membership state over HTTP, fills the views, and decides
 * whether the full book or the trial copy applies. A read or catalogue click resolves a local
 * .epub under the download directory. A missing file is downloaded; an unextracted file is
 * unzipped and its OPF parsed; a bookshelf row is written; then either the reader opens or a
 * sticky catalogue event is posted before the catalogue screen starts. Access flags set by setData
 * and checkIsVip are read later by the click handlers, so a click before the detail response
 * arrives works with default values.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookAddComment;
import com.mimevia.pttlearn.bean.EbookMyFavorite;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;
import com.mimevia.pttlearn.bean.eventbus.EpubCatalogInitEvent;
import com.mimevia.pttlearn.bean.eventbus.Event;
import com.mimevia.pttlearn.bean.read.BookshelfNovelDbData;
import com.mimevia.pttlearn.bean.read.EbookDetail;
import com.mimevia.pttlearn.constant.Constant;
import com.mimevia.pttlearn.db.DatabaseManager;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.adapter.EbookDetailCommentRvAdapter;
import com.mimevia.pttlearn.ui.adapter.GuessYouLikeEbookRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.EpubUtils;
import com.mimevia.pttlearn.utils.EventBusUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.RatingBar;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity stays registered on the default EventBus from onCreate until onDestroy, so onEvent
 * can add newly posted comments to the list while the page is open. Network requests are tagged
 * with the activity instance, so they can all be cancelled together.
 */
public class EbookDetailActivityNew extends BaseActivity {
    @BindView(R.id.iv_ebook_logo_detail)
    ImageView ivEbookLogoDetail;
    @BindView(R.id.tv_ebook_title_detail)
    TextView tvEbookTitleDetail;
    @BindView(R.id.tv_author_ebook_detail)
    TextView tvAuthorEbookDetail;
    @BindView(R.id.tv_price_ebook_detail)
    TextView tvPriceEbookDetail;
    @BindView(R.id.tv_vip_free_ebook_detail)
    TextView tvVipFreeEbookDetail;
    @BindView(R.id.tv_read_ebook_detail)
    TextView tvReadEbookDetail;
    @BindView(R.id.tv_read_book_top)
    TextView tvReadBookTop;
    @BindView(R.id.tv_average_score_ebook_detail)
    TextView tvAverageScoreEbookDetail;
    @BindView(R.id.star_ebook_deatil)
    RatingBar starEbookDeatil;
    @BindView(R.id.tv_read_count_ebook_detail)
    TextView tvReadCountEbookDetail;
    @BindView(R.id.tv_words_count_ebook_detail)
    TextView tvWordsCountEbookDetail;
    //简介
    @BindView(R.id.tv_intro_ebook_detail)
    TextView tvIntroEbookDetail;
    //展开的简介
    @BindView(R.id.tv_intro_ebook_detail_long)
    TextView tvIntroEbookDetailLong;
    //展开或收起简介
    @BindView(R.id.tv_show_or_hide_more_intro)
    TextView tvShowOrHideMoreIntro;
    //底部评分
    @BindView(R.id.tv_score_bottom)
    TextView tvScoreBottom;
    //底部星级
    @BindView(R.id.star_ebook_deatil_bottom)
    RatingBar starEbookDeatilBottom;
    @BindView(R.id.rlt_click_set_score)
    RelativeLayout rltClickSetScore;
    //评论条的数
    @BindView(R.id.tv_total_count_ebook_comment)
    TextView tvTotalCountEbookComment;
    //5分条
    @BindView(R.id.pb_five)
    ProgressBar pbFive;
    //4分条
    @BindView(R.id.pb_four)
    ProgressBar pbFour;
    //3分条
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    //2分条
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    //1分条
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    //评论rv
    @BindView(R.id.rv_comment_ebook_detail)
    MyRecyclerView rvCommentEbookDetail;
    //查看更多评论
    @BindView(R.id.tv_watch_all_comment_ebook_detail)
    TextView tvWatchAllCommentEbookDetail;
    //猜你喜欢
    @BindView(R.id.tv_guess_you_like_this_txt)
    TextView tvGuessYouLikeThisTxt;
    @BindView(R.id.rv_guess_you_like_this)
    MyRecyclerView rvGuessYouLikeThis;
    //没有购买时
    @BindView(R.id.llt_bottom_ebook_detail)
    LinearLayout lltBottomEbookDetail;
    //购买一本
    @BindView(R.id.tv_buy_one_ebook_detail)
    TextView tvBuyOneEbookDetail;

    /**
     * Holds the title from the detail response. It is used as the share title, as the purchase
     * extra and as the content name in the history row written in onDestroy. It stays null until
     * the detail arrives.
     */
    private String eBookName;
    private String author;
    private String eBookIntro;
    private String bigLogo;
    /**
     * Read from preferences under "TOKEN", with an empty default. It is sent as a header with the
     * detail and recommendation requests; the membership request sends no token.
     */
    private String token;
    /**
     * Holds the bookshelf row for the book last resolved. startRead takes the URL, type, chapter
     * and positions from it; while it is null, reading starts at chapter 0, position 0.
     */
    private BookshelfNovelDbData currentBean;
    /**
     * Holds the result of the last getOpfData call. A parse failure skips the assignment, so the
     * field can still hold data parsed earlier.
     */
    private OpfData mOpfData;
    private DatabaseManager mDbManager;
    /**
     * Records when the page was created; onDestroy subtracts it from the current time to get the
     * time spent on the page.
     */
    private long inTimeMills;
    private String ebookId;
    /**
     * False while the short intro is shown and true while the long one is shown; the toggle click
     * flips it.
     */
    private boolean isShowMoreIntro;
    private EbookDetailCommentRvAdapter commentRvAdapter;
    /**
     * The full-book URL. Its last path segment, URL-decoded and without ".epub", becomes
     * ebookNameDownload, which is the local file name and the bookshelf name.
     */
    private String downLoadUrl;
    /**
     * The trial page limit passed to the reader and to the catalogue event. setData forces it to 0
     * whenever the user has full access.
     */
    private int freePage;
    /**
     * The trial-copy URL. Its last path segment gives ebookTrySeeNameDownload by the same decoding
     * rule as the full URL.
     */
    private String downloadUrlFree;
    /**
     * Set to true while the download dialog is on screen, and back to false when the download
     * succeeds or fails.
     */
    private boolean needForbid;
    /**
     * Set by the read and catalogue clicks to whichever URL the access rule picks. downLoadEbook
     * applies the same rule again to choose what it fetches.
     */
    private String tureDownloadUrl;
    /**
     * True after a catalogue click and false after a read click. startRead returns early while it
     * is true, and unZipEpub posts the catalogue event only while it is true, so this one flag
     * steers every later async step.
     */
    private boolean gotoCatagory;
    /**
     * A value of 1 marks a book gated by purchase or membership. Any other value opens the full
     * book with no price and no trial limit.
     */
    private int isMemberBook;
    private double price;
    private int isBuy;
    private boolean needBuy;
    /**
     * Starts from the "IS_VIP" preference in setData (member books only) and is overwritten by
     * checkIsVip. States 1 and 3 grant the full book in the click and download logic.
     */
    private int vipState;
    /**
     * The membership purchase URL chosen by checkIsVip from the member-info response.
     */
    private String buyVipUrl;
    private Bitmap bmp;
    private IWXAPI api;
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * The local base name of the full book, without extension. checkIsExist appends ".epub" to it
     * under the download directory.
     */
    private String ebookNameDownload;
    /**
     * The local base name of the trial copy, derived like ebookNameDownload, so the trial and full
     * files are stored side by side.
     */
    private String ebookTrySeeNameDownload;
    /**
     * Copied from the membership response in checkIsVip.
     */
    private int jumpCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_detail);
        ButterKnife.bind(this);
        // Registration comes before the requests start, so a comment event posted while they are
        // pending is not missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initImmersionBar();
        // initData starts the detail and recommendation requests, and checkIsVip then starts the
        // membership request. All three run concurrently and may finish in any order. Because
        // setData reads vipState from the preference that checkIsVip writes, the value used
        // depends on which response lands first.
        initData();
        checkIsVip();
    }

    private void initData() {
        inTimeMills = System.currentTimeMillis();
        ebookId = getIntent().getStringExtra("ebookId");
        token = SPUtils.getString(this, "TOKEN", "");
        // Creates the WeChat API handle and registers the app id. Both share paths later use this
        // handle to query the installed WeChat version and to send requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mDbManager = DatabaseManager.getInstance();
        getEbookDetail();
        getEbookMyFavorite();
    }

    //获取电子书详情
    private void getEbookDetail() {
        // Posts with the book id in the query string and the token as a header. Code 0 with data
        // fills the page through setData, code 3 hands the server message to the re-login flow,
        // and any other code is shown as a toast. The same method runs again after a successful
        // purchase to refresh the access flags.
        OkGo.<String>post("https://api.example:8021/api/Member/EBookDetailGet?eBookId=" + ebookId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书详情:" + response.body());
                            // A successful HTTP status is still checked against the JSON code,
                            // because the server reports business errors inside a 200 body.
                            EbookDetail ebookDetail = new Gson().fromJson(response.body(), EbookDetail.class);
                            if (ebookDetail != null) {
                                int code = ebookDetail.getCode();
                                if (code == 0) {
                                    EbookDetail.DataBean bean = ebookDetail.getData();
                                    if (bean != null) {
                                        setData(bean);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EbookDetailActivityNew.this, ebookDetail.getMessage());
                                } else {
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

    //电子书猜你喜欢的内容
    private void getEbookMyFavorite() {
        // Loads the horizontal "guess you like" row. An empty or missing list hides both the
        // header text and the list, and a non-zero code only shows its message.
        OkGo.<String>post("https://api.example:8021/api/Member/EBookMyFavorite")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书猜你喜欢的内容:" + response.body());
                            EbookMyFavorite ebookMyFavorite = new Gson().fromJson(response.body(), EbookMyFavorite.class);
                            if (ebookMyFavorite != null) {
                                int code = ebookMyFavorite.getCode();
                                if (code == 0) {
                                    List<EbookMyFavorite.DataBean> data = ebookMyFavorite.getData();
                                    if (data != null && data.size() > 0) {
                                        rvGuessYouLikeThis.setLayoutManager(new LinearLayoutManager(EbookDetailActivityNew.this, LinearLayoutManager.HORIZONTAL, false));
                                        GuessYouLikeEbookRvAdapter adapter = new GuessYouLikeEbookRvAdapter(data, EbookDetailActivityNew.this);
                                        rvGuessYouLikeThis.setAdapter(adapter);
                                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // The fast-click guard stops a double tap from
                                                // opening two detail pages.
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    EbookMyFavorite.DataBean dataBean = (EbookMyFavorite.DataBean) adapter.getItem(position);
                                                    if (dataBean != null) {
                                                        // Opens a new detail page for the chosen book and
                                                        // finishes this one, so going back skips the earlier
                                                        // book's page.
                                                        startActivity(new Intent(EbookDetailActivityNew.this, EbookDetailActivityNew.class).putExtra("ebookId", dataBean.getEBookId()));
                                                        finish();
                                                    }
                                                }
                                            }
                                        });

                                    } else {
                                        tvGuessYouLikeThisTxt.setVisibility(View.GONE);
                                        rvGuessYouLikeThis.setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtils.showLong(ebookMyFavorite.getMessage());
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

    //给控件赋值
    private void setData(EbookDetail.DataBean bean) {
        //海报
        bigLogo = bean.getBigLogo();
        // Glide refuses to start a load for a destroyed activity, so the cover is skipped when the
        // response arrives after the page has closed.
        if (ActivityUtils.isActivityAlive(this)) {
            Glide.with(this).load(bigLogo).into(ivEbookLogoDetail);
        }
        //标题
        eBookName = bean.getEBookName();
        tvEbookTitleDetail.setText(eBookName);
        //出版社
        String publisher = bean.getPublisher();
        //作者
        author = bean.getAuthor();
        // With a publisher the line reads, for example, "Author 著/Press"; without one it reads
        // "Author 著".
        if (TextUtils.isEmpty(publisher)) {
            tvAuthorEbookDetail.setText(author + " 著");
        } else {
            tvAuthorEbookDetail.setText(author + " 著" + "/" + publisher);
        }
        //是否是会员电子书
        isMemberBook = bean.getIsMemberBook();
        //是否已购买
        isBuy = bean.getIsBuy();
        //价格
        price = bean.getPrice();
        // Decides the price area and the read label. A purchased member book, or one viewed at
        // member level 1 or 2, shows "阅读", hides the buy bar and strikes through the price.
        // Otherwise a member book shows "试读" and a visible buy bar. For example, price 29.9 gives
        // "¥ 29.9元购买" and "¥ 29.9元". A non-member book hides the bar and shows no price.
        if (isMemberBook == 1) {
            // The membership state is taken from the preference here, and only for member books;
            // checkIsVip may replace it later in the field.
            vipState = SPUtils.getInt(EbookDetailActivityNew.this, "IS_VIP", 0);
            int memberLevel = SPUtils.getInt(EbookDetailActivityNew.this, "MEMBER_LEVEL", 0);
            if (isBuy == 1) {
                needBuy = false;
                lltBottomEbookDetail.setVisibility(View.GONE);
                tvReadEbookDetail.setText("阅读");
                SpanUtils.with(tvPriceEbookDetail).append(" ¥" + price).setStrikethrough().create();
            } else {
                if (memberLevel == 1 || memberLevel == 2) {
                    needBuy = false;
                    lltBottomEbookDetail.setVisibility(View.GONE);
                    tvReadEbookDetail.setText("阅读");
                    SpanUtils.with(tvPriceEbookDetail).append(" ¥" + price).setStrikethrough().create();
                } else {
                    tvReadEbookDetail.setText("试读");
                    needBuy = true;
                    lltBottomEbookDetail.setVisibility(View.VISIBLE);
                    tvBuyOneEbookDetail.setText("¥ " + price + "元购买");
                    tvPriceEbookDetail.setText("¥ " + price + "元");
                }
            }
        } else {
            lltBottomEbookDetail.setVisibility(View.GONE);
            tvPriceEbookDetail.setText("");
            tvReadEbookDetail.setText("阅读");
        }

        //免费页数
        freePage = bean.getFreePage();
        //如果有VIP或者已购买的权限，将免费页数设为0
        if (isMemberBook == 1) {
            if (isBuy == 1) {
                freePage = 0;
            } else {
                if (vipState == 1 || vipState == 3) {
                    freePage = 0;
                }
            }
        } else {
            freePage = 0;
        }
        //平均分
        float score = bean.getScore();
        // An average of exactly 0, which a book with no ratings would give, is shown as a full
        // five-star score in both the header and the footer.
        if (score == 0) {
            score = 5;
        }
        tvAverageScoreEbookDetail.setText(score + "");
        //底部平均分
        tvScoreBottom.setText(score + "");
        //平均星级
        starEbookDeatil.setStar(score);
        //底部星级
        starEbookDeatilBottom.setStar(score);
        //阅读人数
        tvReadCountEbookDetail.setText(bean.getReadingCount() + "人");
        //字数
        double words = ArithUtil.div(bean.getWordsCount(), 1000, 1);
        tvWordsCountEbookDetail.setText(words + "千字");
        //简介
        eBookIntro = bean.getEBookIntro();
        tvIntroEbookDetail.setText(eBookIntro);
        tvIntroEbookDetailLong.setText(eBookIntro);
        int lineCount = tvIntroEbookDetail.getLineCount();
        LogUtils.d("lineCount:" + lineCount);
        // The expand toggle appears only when the short intro reports exactly 5 lines; any other
        // count hides it.
        if (lineCount == 5) {
            tvShowOrHideMoreIntro.setVisibility(View.VISIBLE);
        } else {
            tvShowOrHideMoreIntro.setVisibility(View.GONE);
        }

        //下载路径
        downLoadUrl = bean.getViewUrl();
        // Derives the local file name from the URL's last segment. For example,
        // ".../files/My%20Book.epub" decodes to "My Book.epub" and then becomes "My Book". When
        // the URL is empty, the name keeps its previous value, which is null at first.
        if (!TextUtils.isEmpty(downLoadUrl)) {
            String[] split = downLoadUrl.split("/");
            String eBookUrlName = split[split.length - 1];
            try {
                ebookNameDownload = URLDecoder.decode(eBookUrlName, "utf-8").replace(".epub", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("downLoadUrl为空");
        }

        //试读路径
        downloadUrlFree = bean.getViewUrlFree();
        // Same derivation for the trial copy, so the trial file gets its own local name and its
        // own bookshelf entry.
        if (!TextUtils.isEmpty(downloadUrlFree)) {
            String[] split = downloadUrlFree.split("/");
            String eBookUrlName = split[split.length - 1];
            try {
                ebookTrySeeNameDownload = URLDecoder.decode(eBookUrlName, "utf-8").replace(".epub", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("downloadUrlFree为空");
        }

        //评论
        List<EbookDetail.DataBean.EBookCommentsListBean> eBookCommentsList = bean.getEBookCommentsList();
        // Shows at most the first three comments, but counts every comment in the total and in the
        // histogram. For example, scores 5, 5, 4 and 2 give "4个评分", with the five bar at 2/4, the
        // four bar at 1/4 and the two bar at 1/4. A score that is not exactly 1 to 5, such as 4.5,
        // counts toward the total but fills no bar.
        if (eBookCommentsList != null && eBookCommentsList.size() > 0) {
            int size = eBookCommentsList.size();
            rvCommentEbookDetail.setVisibility(View.VISIBLE);
            rvCommentEbookDetail.setLayoutManager(new LinearLayoutManager(this));
            List<EbookDetail.DataBean.EBookCommentsListBean> targetlist = new ArrayList<>();
            if (size > 3) {
                for (int i = 0; i < 3; i++) {
                    targetlist.add(eBookCommentsList.get(i));
                }
            } else {
                targetlist.addAll(eBookCommentsList);
            }

            commentRvAdapter = new EbookDetailCommentRvAdapter(targetlist);
            rvCommentEbookDetail.setAdapter(commentRvAdapter);
            tvTotalCountEbookComment.setText(size + "个评分");
            int num1 = 0, num2 = 0, num3 = 0, num4 = 0, num5 = 0;
            for (int i = 0; i < eBookCommentsList.size(); i++) {
                double score1 = eBookCommentsList.get(i).getScore();
                if (score1 == 1) {
                    num1++;
                } else if (score1 == 2) {
                    num2++;
                } else if (score1 == 3) {
                    num3++;
                } else if (score1 == 4) {
                    num4++;
                } else if (score1 == 5) {
                    num5++;
                }
            }
            // Every bar uses the total comment count as its maximum, so each bar shows that
            // score's share of all comments.
            pbOne.setMax(size);
            pbOne.setProgress(num1);

            pbTwo.setMax(size);
            pbTwo.setProgress(num2);

            pbThree.setMax(size);
            pbThree.setProgress(num3);

            pbFour.setMax(size);
            pbFour.setProgress(num4);

            pbFive.setMax(size);
            pbFive.setProgress(num5);

        } else {
            // With no comments only the list is hidden; the total text and the bars keep their
            // layout defaults.
            rvCommentEbookDetail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back_ebook_detail,
            R.id.tv_read_book_top,
            R.id.iv_share_ebook,
            R.id.tv_listen_ebook_detail,
            R.id.tv_read_ebook_detail,
            R.id.tv_watch_all_catalogue,
            R.id.tv_watch_all_score_and_comment,
            R.id.rlt_click_set_score,
            R.id.tv_watch_all_comment_ebook_detail,
            R.id.tv_buy_one_ebook_detail,
            R.id.tv_buy_vip_ebook_detail,
            R.id.tv_show_or_hide_more_intro})
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so a download or screen is not
        // started twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_ebook_detail:
                finish();
                break;
            // Falls through on purpose: both the comment link and the score link open the full
            // comment list for this book.
            case R.id.tv_watch_all_comment_ebook_detail:
                //查看更多电子书评论
            case R.id.tv_watch_all_score_and_comment:
                //查看更多综合评分
                startActivity(new Intent(this, WatchAllEbookCommentActivity.class).putExtra("eBookId", ebookId));
                break;
            case R.id.rlt_click_set_score:
                //点击设置评分
                startActivity(new Intent(this, EbookSetScoreActivity.class).putExtra("eBookId",ebookId));
                break;
            case R.id.tv_watch_all_catalogue:
                //查看全部目录
                gotoCatagory = true;
                if (isMemberBook == 1) {
                    if (isBuy == 1) {
                        tureDownloadUrl = downLoadUrl;
                        checkIsExist(ebookNameDownload);
                    } else {
                        if (vipState == 1 || vipState == 3) {
                            //有VIP的权限阅读全本
                            tureDownloadUrl = downLoadUrl;
                            checkIsExist(ebookNameDownload);
                        } else {
                            tureDownloadUrl = downloadUrlFree;
                            checkIsExist(ebookTrySeeNameDownload);
                        }
                    }
                } else {
                    tureDownloadUrl = downLoadUrl;
                    checkIsExist(ebookNameDownload);
                }

                break;

            case R.id.tv_read_ebook_detail:
            case R.id.tv_read_book_top:
                //阅读
                gotoCatagory = false;
                if (isMemberBook == 1) {
                    if (isBuy == 1) {
                        tureDownloadUrl = downLoadUrl;
                        checkIsExist(ebookNameDownload);
                    } else {
                        if (vipState == 1 || vipState == 3) {
                            //有VIP的权限阅读全本
                            tureDownloadUrl = downLoadUrl;
                            checkIsExist(ebookNameDownload);
                        } else {
                            //只可试读
                            tureDownloadUrl = downloadUrlFree;
                            checkIsExist(ebookTrySeeNameDownload);
                        }
                    }
                } else {
                    tureDownloadUrl = downLoadUrl;
                    checkIsExist(ebookNameDownload);
                }

                break;
            case R.id.tv_buy_vip_ebook_detail:
                //购买VIP
                startActivity(new Intent(this, VipRightsActivity.class));
                break;
            case R.id.tv_show_or_hide_more_intro:
                //展开或收起
                if (isShowMoreIntro) {
                    tvIntroEbookDetail.setVisibility(View.VISIBLE);
                    tvIntroEbookDetailLong.setVisibility(View.GONE);
                    isShowMoreIntro = false;
                    tvShowOrHideMoreIntro.setText("展开");
                } else {
                    tvIntroEbookDetail.setVisibility(View.GONE);
                    tvIntroEbookDetailLong.setVisibility(View.VISIBLE);
                    isShowMoreIntro = true;
                    tvShowOrHideMoreIntro.setText("收起");
                }
                break;
            case R.id.tv_buy_one_ebook_detail:
                //购买一本
                startActivityForResult(new Intent(this, BuyCourseActivity.class)
                        .putExtra("id", ebookId)
                        .putExtra("amount", price + "")
                        .putExtra("orderType", 2)
                        .putExtra("name", eBookName)
                        .putExtra("teacher", author)
                        .putExtra("logo", bigLogo), 777);
                break;
        }
    }

    /**
     * Handles three cases. With no local file, it downloads. With the file and a bookshelf row, a
     * read click finds the row by name and opens the reader; a catalogue click goes on to
     * unZipEpub. With the file but no row, unZipEpub extracts and inserts the row.
     */
    private void checkIsExist(String eBookName) {
        // 检查阅读记录
        String path = Constant.EPUB_DOWNLOAD_PATH + eBookName + ".epub";

        LogUtils.d("checkIsExist中的path:" + path);
        if (FileUtils.isFileExists(path)) {
            LogUtils.d("电子书存在");
            if (mDbManager.isExistInBookshelfNovel(path)) {
                LogUtils.d("该小说已导入");
                List<BookshelfNovelDbData> books = mDbManager.queryAllBookshelfNovel();
                // Scans every row and keeps the first whose name equals the requested name. The
                // name has to match because the existence check is by path, and the reader
                // position comes from the matched row. If no row matches, currentBean keeps its
                // earlier value.
                for (int i = 0; i < books.size(); i++) {
                    BookshelfNovelDbData bookshelfNovelDbData = books.get(i);
                    if (bookshelfNovelDbData != null) {
                        LogUtils.d("取数据库历史记录:" + bookshelfNovelDbData.toString());
                        String name = bookshelfNovelDbData.getName();
                        //注意必须判断name
                        LogUtils.d("eBookName:" + eBookName + ",数据库存的name:" + name);
                        if (eBookName.equals(name)) {
                            currentBean = bookshelfNovelDbData;
                            LogUtils.d("currentBean:" + currentBean);
                            break;
                        }
                    }
                }
                if (!gotoCatagory) {
                    startRead(eBookName);
                    return;
                }
            }
            // Reached for the catalogue path, and for a file that has no row yet.
            unZipEpub(path);

        } else {
            // downLoadEbook applies the access rule again and saves the file under the same
            // directory and name, so the next check finds it.
            downLoadEbook();
        }
    }


    // 解压并读取，写入书架数据库
    private void unZipEpub(String filePath) {
        // The file name keeps its ".epub" extension, so the extraction folder is
        // EPUB_SAVE_PATH/<name>.epub, one folder per downloaded file.
        String eBookName = new File(filePath).getName();
        LogUtils.d("fileName:" + eBookName);
        String savePath = Constant.EPUB_SAVE_PATH + "/" + eBookName;
        File saveFile = new File(savePath);
        // An existing folder means the file was extracted before, so the OPF is parsed on the
        // calling thread without unzipping again. unZipEpubSuccess then inserts a row and calls
        // startRead, which returns at once on the catalogue path.
        if (saveFile.exists()) {
            getOpfData(savePath);
            if (mOpfData != null) {
                // 写入书架数据库
                unZipEpubSuccess(filePath, mOpfData);
            }

            if (gotoCatagory) {
                List<EpubTocItem> ncxTocList = new ArrayList<>();
                // The OPF is parsed a second time for the catalogue. The table of contents comes
                // from the NCX it names, and a TOC parse error ends the flow without opening the
                // catalogue.
                getOpfData(savePath);
                if (mOpfData != null) {
                    try {
                        ncxTocList = EpubUtils.getTocData(mOpfData.getNcx());
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // When the OPF could not be read, the catalogue still opens, with an empty
                    // table of contents.
                    LogUtils.d("mOpfData == null");
                }

                String path = Constant.EPUB_DOWNLOAD_PATH + eBookName;
                String eBookName1 = eBookName.replace(".epub", "");
                //跳转到目录页面
                EventBusUtil.sendStickyEvent(new Event<>(4, new EpubCatalogInitEvent(ncxTocList, mOpfData, path, eBookName1, bigLogo, freePage, ebookId)));
                startActivity(new Intent(this, EpubCatalogActivity.class));
            }
            return;
        }

        // A folder that does not exist yet is filled on a new thread. An extraction error is
        // logged and ends the flow, so neither the reader nor the catalogue opens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d("filepath:" + filePath + ",savePath:" + saveFile);
                    EpubUtils.unZip(filePath, savePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.d("解压失败:" + e.getMessage());
                    LogUtils.d("解压失败，可能文件被加密");
                    return;
                }

                // After extraction the steps match the cached branch above: parse the OPF, insert
                // the bookshelf row, then, for the catalogue path, read the TOC and post the
                // sticky event.
                getOpfData(savePath);
                if (mOpfData != null) {
                    unZipEpubSuccess(filePath, mOpfData);
                }
                if (gotoCatagory) {
                    List<EpubTocItem> ncxTocList = new ArrayList<>();
                    getOpfData(savePath);
                    if (mOpfData != null) {
                        try {
                            ncxTocList = EpubUtils.getTocData(mOpfData.getNcx());
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        LogUtils.d("mOpfData == null");
                    }

                    String filePath1 = Constant.EPUB_DOWNLOAD_PATH + eBookName;
                    String eBookName1 = eBookName.replace(".epub", "");
                    //跳转到目录页面
                    EpubCatalogInitEvent event = new EpubCatalogInitEvent(ncxTocList, mOpfData, filePath1, eBookName1, bigLogo, freePage, ebookId);
                    EventBusUtil.sendStickyEvent(new Event<>(4, event));
                    startActivity(new Intent(EbookDetailActivityNew.this, EpubCatalogActivity.class));
                }
            }
        }).start();
    }

    private void unZipEpubSuccess(String filePath, OpfData mOpfData) {
        // Drops ".epub" so the stored name equals the name that checkIsExist compares against,
        // such as ebookNameDownload.
        String eBookName = new File(filePath).getName().replace(".epub", "");
        LogUtils.d("详情页写入数据库的名称:" + eBookName);
        //入库
        BookshelfNovelDbData nd = new BookshelfNovelDbData(filePath, eBookName, bigLogo, 0, 0, 2);
        mDbManager.insertBookshelfNovel(nd);

        LogUtils.d("unZipEpubSuccess: opfData = " + mOpfData);
        LogUtils.d("导入成功");
        currentBean = nd;
        startRead(eBookName);
    }

    /**
     * Does nothing on the catalogue path. Otherwise it starts the reader with the position stored
     * in currentBean, or with type 2 and chapter 0, position 0 when there is no row. An empty
     * stored URL falls back to the download path plus name plus ".epub". freePage is passed along
     * so a trial copy keeps its page limit.
     */
    private void startRead(String eBookName) {
        if (gotoCatagory) {
            return;
        }
        String novelUrl = "";
        int type = 2;
        int chapterIndex = 0;
        int position = 0;
        int secondPosition = 0;
        if (currentBean != null) {
            novelUrl = currentBean.getNovelUrl();
            type = currentBean.getType();
            chapterIndex = currentBean.getChapterIndex();
            position = currentBean.getPosition();
            secondPosition = currentBean.getSecondPosition();
        }
        if (TextUtils.isEmpty(novelUrl)) {
            novelUrl = Constant.EPUB_DOWNLOAD_PATH + eBookName + ".epub";
        }
        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("read_key_novel_url", novelUrl);
        intent.putExtra("read_key_name", eBookName);
        intent.putExtra("ebookId", ebookId);
        intent.putExtra("read_key_cover", bigLogo);
        intent.putExtra("read_key_type", type);
        intent.putExtra("read_key_chapter_index", chapterIndex);
        intent.putExtra("read_key_position", position);
        intent.putExtra("read_key_second_position", secondPosition);
        intent.putExtra("freePage", freePage);
        startActivity(intent);
    }


    // 获取OPF文件路径并解析
    private void getOpfData(String filePath) {
        try {
            String opfPath = EpubUtils.getOpfPath(filePath);
            LogUtils.d("unZipEpub: opfPath = " + opfPath);
            mOpfData = EpubUtils.parseOpf(opfPath);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            LogUtils.d("解压失败，Xml 解析出错");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("解压失败，I/O 错误");
        }
    }


    private void downLoadEbook() {
        // The dialog cannot be cancelled, so the user waits until the download succeeds or fails.
        // It is closed in both callbacks.
        DownloadProgressDialog downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        needForbid = true;
        String downloadUrl = "";
        String ebookName = "";
        // Same access rule as the click handlers: full URL and name when the book is bought, open
        // to everyone, or vipState is 1 or 3; otherwise the trial URL and name.
        if (isMemberBook == 1) {
            if (isBuy == 1) {
                downloadUrl = downLoadUrl;
                ebookName = ebookNameDownload;
            } else {
                if (vipState == 1 || vipState == 3) {
                    downloadUrl = downLoadUrl;
                    ebookName = ebookNameDownload;
                } else {
                    //只可试读
                    downloadUrl = downloadUrlFree;
                    ebookName = ebookTrySeeNameDownload;
                }
            }
        } else {
            downloadUrl = downLoadUrl;
            ebookName = ebookNameDownload;
        }
        String finalEbookName = ebookName;
        // FileCallback writes to EPUB_DOWNLOAD_PATH/<name>.epub, the path checkIsExist looks for.
        // The request is tagged with the activity, so onDestroy cancels a download still in
        // progress.
        OkGo.<File>get(downloadUrl)
                .tag(this)
                .execute(new FileCallback(Constant.EPUB_DOWNLOAD_PATH, finalEbookName + ".epub") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String filePath = response.body().getAbsolutePath();
                        LogUtils.d("下载电子书:成功" + ",filePath:" + filePath);
                        // Once the dialog is closed, the downloaded path goes to unZipEpub, or
                        // through checkIsExist again when a row for it already exists.
                        if (response != null && response.isSuccessful()) {
                            downLoadDialog.cancelDialog();
                            needForbid = false;
                            // When a bookshelf row already exists for this path, the file is
                            // resolved again through checkIsExist to open the reader or catalog.
                            if (mDbManager.isExistInBookshelfNovel(filePath)) {
                                LogUtils.d("该小说已导入");
                                checkIsExist(finalEbookName);
                            } else {
                                unZipEpub(filePath);
                            }
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载电子书Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                        // Each progress callback hands the current and total sizes to the dialog
                        // so it can show them.
                        downLoadDialog.setData(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtils.d("下载电子书onError:" + response.body());
                        // A failed download shows a network-error toast and closes the dialog; no
                        // retry happens.
                        needForbid = false;
                        ToastUtils.showLong("网络异常,下载失败");
                        downLoadDialog.dismiss();
                    }
                });
    }

    private void checkIsVip() {
        // Looks up membership by the account id stored under "ACC_ID", with no token header. Code
        // 0 stores the state both in the field and in the "IS_VIP" preference that setData reads.
        OkGo.<String>post("https://member.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + SPUtils.getString(EbookDetailActivityNew.this, "ACC_ID", ""))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否为VIP:" + response.body());
                            IsVip isVip = new Gson().fromJson(response.body(), IsVip.class);
                            if (isVip != null) {
                                int code = isVip.getCode();
                                if (code == 0) {
                                    IsVip.DataBean data = isVip.getData();
                                    if (data != null) {
                                        vipState = data.getState();
                                        SPUtils.putInt(EbookDetailActivityNew.this, "IS_VIP", vipState);
                                        IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                        String memberEndDate = data.getMemberEndDate();
                                        String firstUrl = data.getFirstUrl();
                                        jumpCard = data.getJumpCard();
                                        // Picks the purchase URL. With home member info and a
                                        // non-empty end date, it uses that info's URL; with no end
                                        // date, or with no home member info, it uses firstUrl.
                                        if (homeMemberInfo != null) {
                                            String url = homeMemberInfo.getUrl();
                                            if (TextUtils.isEmpty(memberEndDate)) {
                                                buyVipUrl = firstUrl;
                                            } else {
                                                buyVipUrl = url;
                                            }
                                        } else {
                                            buyVipUrl = firstUrl;
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(isVip.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否为VIP:" + response.body());
                    }
                });
    }

    /**
     * Lets the user choose between a chat share (scene 0) and a Moments share (scene 1). Both
     * require the installed WeChat API level to be at least TIMELINE_SUPPORTED_SDK_INT and set
     * MyApplication.shareType before sharing. An older version only gets a toast asking the user
     * to upgrade.
     */
    private void wxShare() {
        typeSelectDialog = new ShareTypeSelectDialog(EbookDetailActivityNew.this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "integralStore";
                    shareWxFriend(0);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "integralStore";
                    shareWxFriend(1);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });

    }

    /**
     * Builds a webpage message titled with the book name, with the current time in milliseconds as
     * the transaction id. Without a cover URL it sends at once with the bundled logo as the
     * thumbnail; otherwise getBitmapImage fetches the cover and sends when it is ready.
     */
    private void shareWxFriend(int type) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = eBookName;                    // 标题
        mediaMessage.description = "";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        // In the WeChat SDK, scene 0 is a chat session and scene 1 is Moments, which matches the
        // two dialog choices.
        req.scene = type;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        if (TextUtils.isEmpty(bigLogo)) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            mediaMessage.thumbData = WxUtil.bmpToByteArray(logo, true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            getBitmapImage(bigLogo, mediaMessage, req);
        }
    }

    /**
     * Loads the cover at 100 by 100 on a background thread with a blocking Glide get, then sends
     * on the main thread. A failed load returns null, and then nothing is sent and the dialog
     * stays open. A recycled bitmap is replaced by the bundled logo.
     */
    public void getBitmapImage(final String imgUrl, final WXMediaMessage msg, final SendMessageToWX.Req req) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    FutureTarget<Bitmap> futureTarget =
                            Glide.with(EbookDetailActivityNew.this)
                                    .asBitmap()
                                    .load(imgUrl)
                                    .submit(100, 100);
                    return futureTarget.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(logo, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(resource, true);
                }
                api.sendReq(req);
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        };
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //购买一本
        if (requestCode == 777 && resultCode == 778) {
            getEbookDetail();
        }

    }

    /**
     * Runs on the main thread when another screen posts a new comment. If the page had no
     * comments, it first creates the adapter and layout manager. The comment is inserted at the
     * top of the list, while the total count and the score bars keep their values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbookAddComment.DataBean bean) {
        if (bean != null) {
            EbookDetail.DataBean.EBookCommentsListBean bean1 = new EbookDetail.DataBean.EBookCommentsListBean();
            bean1.setAc_name(bean.getAc_name());
            bean1.setAc_photo(bean.getAc_photo());
            bean1.setAccountId(bean.getAccountId());
            bean1.setCommentContent(bean.getCommentContent());
            bean1.setIsAbleDelete(bean.getIsAbleDelete());
            bean1.setScore(bean.getScore());
            if (commentRvAdapter == null) {
                rvCommentEbookDetail.setLayoutManager(new LinearLayoutManager(this));
                commentRvAdapter = new EbookDetailCommentRvAdapter(new ArrayList<EbookDetail.DataBean.EBookCommentsListBean>());
                rvCommentEbookDetail.setAdapter(commentRvAdapter);
            }
            rvCommentEbookDetail.setVisibility(View.VISIBLE);
            commentRvAdapter.addData(0, bean1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 存入数据库
        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        contentTable.setContentId(ebookId);
        contentTable.setContentName(eBookName);
        contentTable.setAccountId(MyApplication.accId);
        contentTable.setCategory("ebook");
        contentTable.setCompanyId(MyApplication.companyId);
        contentTable.setRemark("");
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - inTimeMills;
        long lifeId = currentTimeMillis / 1000;
        contentTable.setTimestamp(lifeId + "");
        // The stored duration is the elapsed milliseconds divided by 1000 at a scale of 3. For
        // example, opening at 1000000 ms and closing at 1012345 ms gives 12345 ms, stored as
        // "12.345".
        contentTable.setSecond(ArithUtil.div(time, 1000, 3) + "");
        contentTable.setLifeId(MyApplication.accId + "-" + lifeId);
        contentTableDao.insert(contentTable);
        // Cancels every request tagged with this activity, including a running download, so no
        // callback touches views after the page is gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


}
