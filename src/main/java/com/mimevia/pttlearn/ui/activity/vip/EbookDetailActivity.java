/*
 * Shows one e-book's detail page and leads the user into reading it, buying it or browsing its
 * catalogue. On start it sends three requests that run side by side: the book detail, the
 * recommendation list and the member state. The detail response fills the page and sets the shared
 * fields (name, cover, price, download URL) that the reading path needs later. A read or catalogue
 * tap sets gotoCatagory, then checks for the local epub; if it is missing the book is downloaded,
 * then unpacked, its OPF parsed and a bookshelf record written, and finally the reader or the
 * catalogue opens. New comments arrive through EventBus while the page is registered, between
 * onCreate and onDestroy.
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
import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;
import com.mimevia.pttlearn.bean.eventbus.EpubCatalogInitEvent;
import com.mimevia.pttlearn.bean.eventbus.Event;
import com.mimevia.pttlearn.bean.read.BookshelfNovelDbData;
import com.mimevia.pttlearn.bean.read.EbookDetail;
import com.mimevia.pttlearn.constant.Constant;
import com.mimevia.pttlearn.db.DatabaseManager;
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
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.RatingBar;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 电子书详情页面
 */

public class EbookDetailActivity extends BaseActivity {
    @BindView(R.id.iv_ebook_logo_detail)
    ImageView ivEbookLogoDetail;
    @BindView(R.id.tv_ebook_title_detail)
    TextView tvEbookTitleDetail;
    @BindView(R.id.tv_author_ebook_detail)
    TextView tvAuthorEbookDetail;
    @BindView(R.id.tv_vip_free_ebook_detail)
    TextView tvVipFreeEbookDetail;
    @BindView(R.id.tv_price_ebook_detail)
    TextView tvPriceEbookDetail;
    @BindView(R.id.tv_read_ebook_detail)
    TextView tvReadEbookDetail;
    @BindView(R.id.tv_average_score_ebook_detail)
    TextView tvAverageScoreEbookDetail;
    /**
     * The top and bottom star widgets both show the same average score, set together in setData.
     */
    @BindView(R.id.star_ebook_deatil)
    RatingBar starEbookDeatil;
    @BindView(R.id.tv_read_count_ebook_detail)
    TextView tvReadCountEbookDetail;
    @BindView(R.id.tv_words_count_ebook_detail)
    TextView tvWordsCountEbookDetail;
    @BindView(R.id.tv_publication_date_ebook_detail)
    TextView tvPublicationDateEbookDetail;
    @BindView(R.id.tv_intro_ebook_detail)
    TextView tvIntroEbookDetail;
    @BindView(R.id.tv_intro_ebook_detail_long)
    TextView tvIntroEbookDetailLong;
    @BindView(R.id.tv_show_or_hide_more_intro)
    TextView tvShowOrHideMoreIntro;
    @BindView(R.id.tv_total_count_ebook_comment)
    TextView tvTotalCountEbookComment;
    @BindView(R.id.tv_watch_all_comment_ebook_detail)
    TextView tvWatchAllCommentEbookDetail;
    @BindView(R.id.rv_guess_you_like_this)
    MyRecyclerView rvGuessYouLikeThis;
    @BindView(R.id.tv_guess_you_like_this_txt)
    TextView tvGuessYouLikeThisTxt;
    @BindView(R.id.llt_bottom_ebook_detail)
    LinearLayout lltBottomEbookDetail;
    @BindView(R.id.tv_buy_one_ebook_detail)
    TextView tvBuyOneEbookDetail;
    /**
     * The five bars pbOne..pbFive form the score histogram; setData gives each bar a maximum equal
     * to the total comment count.
     */
    @BindView(R.id.pb_five)
    ProgressBar pbFive;
    @BindView(R.id.pb_four)
    ProgressBar pbFour;
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.rv_comment_ebook_detail)
    MyRecyclerView rvCommentEbookDetail;
    @BindView(R.id.rlt_click_set_score)
    RelativeLayout rltClickSetScore;
    @BindView(R.id.tv_read_book_top)
    TextView tvReadBookTop;
    @BindView(R.id.star_ebook_deatil_bottom)
    RatingBar starEbookDeatilBottom;
    @BindView(R.id.tv_score_bottom)
    TextView tvScoreBottom;
    /**
     * Created in setData only when the detail has comments; otherwise it stays null until onEvent
     * creates it for the first added comment.
     */
    private EbookDetailCommentRvAdapter commentRvAdapter;
    /**
     * Cover URL from the detail response; it is reused for the header image, the purchase extras,
     * the bookshelf record, the reader intent and the share thumbnail.
     */
    private String bigLogo;
    /**
     * The local epub file name is built from this name, and checkIsExist matches bookshelf records
     * against it, so it must be set by setData before any read or catalogue action.
     */
    private String eBookName;
    private String author;
    private String eBookIntro;
    /**
     * True while the long intro is visible; it starts false, so the first tap on the toggle
     * expands.
     */
    private boolean isShowMoreIntro;
    /**
     * Set by checkIsVip to either the first-purchase URL or the member URL, depending on the
     * response.
     */
    private String buyVipUrl;
    private String ebookId;
    /**
     * Read once in initData; it is sent as a header on the detail and recommendation requests but
     * not on the member query.
     */
    private String token;
    /**
     * Taken from the detail's viewUrl; it is null until the detail response has been applied.
     */
    private String downLoadUrl;
    private IWXAPI api;
    private Bitmap bmp;
    /**
     * A value above 0 marks a paid book; it is also passed as a string amount to the purchase
     * page.
     */
    private double price;
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Last OPF parsed by getOpfData; a failed parse leaves the previous value in place.
     */
    private OpfData mOpfData;
    /**
     * Set by onClick before checkIsExist: true opens the catalogue, false opens the reader, and
     * startRead returns at once while it is true.
     */
    private boolean gotoCatagory;
    /**
     * Bookshelf record of this book, either found by name in checkIsExist or newly inserted in
     * unZipEpubSuccess; startRead takes the saved reading position from it.
     */
    private BookshelfNovelDbData currentBean;
    private DatabaseManager mDbManager;
    private int jumpCard;
    /**
     * Set only for paid books: true when the stored member state is neither 1 nor 3, false
     * otherwise.
     */
    private boolean needBuy;
    /**
     * True from the start of a download until its success or error callback runs.
     */
    private boolean needForbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_detail);
        ButterKnife.bind(this);
        // Registered before any request is sent so onEvent can receive comment events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initImmersionBar();
        initData();
        // The member query and the detail request run concurrently, so whether setData sees the
        // IS_VIP value written by this call depends on which response arrives first.
        checkIsVip();
    }

    private void initData() {
        // The same extra key is used when a recommendation relaunches this activity for another
        // book.
        ebookId = getIntent().getStringExtra("ebookId");
        token = SPUtils.getString(this, "TOKEN", "");

        // The WeChat API object is created and registered here once; the share methods below use
        // it to check support and to send requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        mDbManager = DatabaseManager.getInstance();

        getEbookDetail();
        getEbookMyFavorite();
    }

    /**
     * 电子书详情
     */
    private void getEbookDetail() {
        // The book id goes into the query string; tag(this) lets onDestroy cancel the request if
        // the page closes first.
        OkGo.<String>post("https://api.example:8021/api/Member/EBookDetailGet?eBookId=" + ebookId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP success is parsed. Response code 0 fills the page, 3 hands
                        // the message to the re-login flow, and any other code is shown as a
                        // toast; a network error is only logged, so the page stays unfilled.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书详情:" + response.body());
                            EbookDetail ebookDetail = new Gson().fromJson(response.body(), EbookDetail.class);
                            if (ebookDetail != null) {
                                int code = ebookDetail.getCode();
                                if (code == 0) {
                                    EbookDetail.DataBean data = ebookDetail.getData();
                                    if (data != null) {
                                        setData(data);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EbookDetailActivity.this, ebookDetail.getMessage());
                                } else ToastUtils.showLong(ebookDetail.getMessage());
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

    /**
     * 电子书-获取用户猜你喜欢的内容
     */
    private void getEbookMyFavorite() {
        OkGo.<String>post("https://api.example:8021/api/Member/EBookMyFavorite")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取电子书猜你喜欢的内容:" + response.body());
                            EbookMyFavorite ebook = new Gson().fromJson(response.body(), EbookMyFavorite.class);
                            if (ebook != null) {
                                if (ebook.getCode() == 0) {
                                    List<EbookMyFavorite.DataBean> ebookList = ebook.getData();
                                    // A non-empty list is shown as a horizontal strip; a null or
                                    // empty list hides both the strip and its label.
                                    if (ebookList != null && ebookList.size() > 0) {
                                        rvGuessYouLikeThis.setLayoutManager(new LinearLayoutManager(EbookDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                        GuessYouLikeEbookRvAdapter rvAdapter = new GuessYouLikeEbookRvAdapter(ebookList, EbookDetailActivity.this);
                                        rvGuessYouLikeThis.setAdapter(rvAdapter);
                                        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Ignores taps that come too quickly after the
                                                // previous one, so a double tap cannot open two
                                                // pages.
                                                if (BtnFastClickUtils.isFastClick()) {
                                                    return;
                                                }
                                                EbookMyFavorite.DataBean bean = (EbookMyFavorite.DataBean) adapter.getItem(position);
                                                if (bean != null) {
                                                    // Opens a new detail page for the chosen book and
                                                    // finishes this one, so these jumps do not pile up
                                                    // pages in the back stack.
                                                    startActivity(new Intent(EbookDetailActivity.this, EbookDetailActivity.class).putExtra("ebookId", bean.getEBookId()));
                                                    finish();
                                                }
                                            }
                                        });
                                    } else {
                                        tvGuessYouLikeThisTxt.setVisibility(View.GONE);
                                        rvGuessYouLikeThis.setVisibility(View.GONE);
                                    }
                                } else ToastUtils.showLong(ebook.getMessage());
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

    private void setData(EbookDetail.DataBean data) {
        bigLogo = data.getBigLogo();
        // The response can arrive after the page has closed; Glide is only called while the
        // activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            Glide.with(this).load(bigLogo).into(ivEbookLogoDetail);
        }
        eBookName = data.getEBookName();
        tvEbookTitleDetail.setText(eBookName);
        String publisher = data.getPublisher();
        author = data.getAuthor();
        if (TextUtils.isEmpty(publisher)) {
            tvAuthorEbookDetail.setText(author + " 著");
        } else {
            tvAuthorEbookDetail.setText(author + " 著" + "/" + publisher);
        }
        price = data.getPrice();
        // Example: price 9.9 with stored state 0 shows "试读", the buy bar and "¥ 9.9元购买"; with
        // state 1 or 3 the bar is hidden and the price is struck through; with price 0 the price
        // text is empty and the bar hidden.
        if (price > 0) {
            int vip = SPUtils.getInt(this, "IS_VIP", 0);
            if (vip != 1 && vip != 3) {
                tvReadEbookDetail.setText("试读");
                needBuy = true;
                lltBottomEbookDetail.setVisibility(View.VISIBLE);
                tvBuyOneEbookDetail.setText("¥ " + price + "元购买");
                tvPriceEbookDetail.setText("¥ " + price + "元");
            } else {
                needBuy = false;
                lltBottomEbookDetail.setVisibility(View.GONE);
                tvReadEbookDetail.setText("阅读");
                SpanUtils.with(tvPriceEbookDetail)
                        .append(" ¥" + price)
                        .setStrikethrough()
                        .create();
            }
        } else {
            lltBottomEbookDetail.setVisibility(View.GONE);
            tvPriceEbookDetail.setText("");
            tvReadEbookDetail.setText("阅读");
        }

        float star = data.getScore();
        // A score of 0 is displayed as 5, so a book with no ratings shows full stars.
        if (star == 0) star = 5;
        tvAverageScoreEbookDetail.setText("" + star);
        tvScoreBottom.setText("" + star);
        starEbookDeatil.setStar(star);
        starEbookDeatilBottom.setStar(star);
        tvReadCountEbookDetail.setText(data.getReadingCount() + "人");
        // The word count is shown in thousands to one decimal place, so 45000 words shows as
        // 45.0千字.
        tvWordsCountEbookDetail.setText(ArithUtil.div(data.getWordsCount(), 1000.0, 1) + "千字");
        eBookIntro = data.getEBookIntro();
        tvIntroEbookDetail.setText(eBookIntro);
        tvIntroEbookDetailLong.setText(eBookIntro);
        // The toggle appears only when the short intro reports exactly five lines; any other
        // count, including 0, hides it.
        int lineCount = tvIntroEbookDetail.getLineCount();
        LogUtils.d("lineCount:" + lineCount);
        if (lineCount == 5) {
            tvShowOrHideMoreIntro.setVisibility(View.VISIBLE);
        } else {
            tvShowOrHideMoreIntro.setVisibility(View.GONE);
        }
        // This URL is what downLoadEbook fetches when the epub is not yet on disk.
        downLoadUrl = data.getViewUrl();
        List<EbookDetail.DataBean.EBookCommentsListBean> commentList = data.getEBookCommentsList();
        if (commentList != null && commentList.size() > 0) {
            int size = commentList.size();
            rvCommentEbookDetail.setVisibility(View.VISIBLE);
            rvCommentEbookDetail.setLayoutManager(new LinearLayoutManager(this));
            List<EbookDetail.DataBean.EBookCommentsListBean> tempCommentList = new ArrayList<>();
            // Only the first three comments are listed, but the count text and the histogram use
            // the full list: with 7 comments, 3 rows show, the text reads "7个评分" and each bar's
            // maximum is 7.
            if (size > 3) {
                for (int i = 0; i < 3; i++) {//只显示前三条
                    tempCommentList.add(commentList.get(i));
                }
            } else {
                tempCommentList.addAll(commentList);
            }
            commentRvAdapter = new EbookDetailCommentRvAdapter(tempCommentList);
            rvCommentEbookDetail.setAdapter(commentRvAdapter);
            tvTotalCountEbookComment.setText(size + "个评分");
            int count1 = 0;
            int count2 = 0;
            int count3 = 0;
            int count4 = 0;
            int count5 = 0;
            for (int i = 0; i < commentList.size(); i++) {
                // Only exact whole scores 1.0 to 5.0 are counted; a score such as 3.5 or 0 falls
                // into no bar, so the bars can add up to less than the total.
                double score = commentList.get(i).getScore();
                if (score == 1.0) count1++;
                else if (score == 2.0) count2++;
                else if (score == 3.0) count3++;
                else if (score == 4.0) count4++;
                else if (score == 5.0) count5++;
            }
            pbOne.setMax(size);
            pbOne.setProgress(count1);

            pbTwo.setMax(size);
            pbTwo.setProgress(count2);

            pbThree.setMax(size);
            pbThree.setProgress(count3);

            pbFour.setMax(size);
            pbFour.setProgress(count4);

            pbFive.setMax(size);
            pbFive.setProgress(count5);
        } else {
            // The adapter is left null here; onEvent builds it if a comment is added later.
            rvCommentEbookDetail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back_ebook_detail,
            R.id.tv_read_ebook_detail,
            R.id.tv_show_or_hide_more_intro,
            R.id.tv_buy_vip_ebook_detail,
            R.id.tv_watch_all_comment_ebook_detail,
            R.id.tv_watch_all_score_and_comment,
            R.id.rlt_click_set_score,
            R.id.tv_buy_one_ebook_detail,
            R.id.tv_read_book_top,
            R.id.tv_watch_all_catalogue,
            R.id.iv_share_ebook,
            R.id.tv_listen_ebook_detail})
    public void onClick(View view) {
        // Every button shares the fast-click guard; a tap too soon after the previous one does
        // nothing.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_ebook_detail:
                finish();
                break;
            case R.id.tv_read_ebook_detail://阅读
            case R.id.tv_read_book_top:
                // The flag must be set before checkIsExist, because the later steps, which may run
                // on a background thread, read it to choose the reader or the catalogue.
                gotoCatagory = false;
                checkIsExist();
                break;
            case R.id.tv_show_or_hide_more_intro://展开or收起
                // Swaps between the short and long intro views and flips the toggle label to match
                // the new state.
                if (isShowMoreIntro) { //收起，显示简短简介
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
            case R.id.tv_buy_vip_ebook_detail://购买会员
                startActivity(new Intent(this, VipRightsActivity.class));
                break;
            case R.id.tv_watch_all_comment_ebook_detail:
            case R.id.tv_watch_all_score_and_comment://查看所有评论
                // These screens receive the id under the key "eBookId", unlike the "ebookId" key
                // this page reads.
                startActivity(new Intent(this, WatchAllEbookCommentActivity.class).putExtra("eBookId", ebookId));
                break;
            case R.id.rlt_click_set_score://点击评分
                startActivity(new Intent(this, EbookSetScoreActivity.class).putExtra("eBookId", ebookId));
                break;
            case R.id.tv_buy_one_ebook_detail://立即购买
                // The amount is the price as a string, so 9.9 is sent as "9.9"; orderType is 2 for
                // this page.
                startActivity(new Intent(this, BuyCourseActivity.class)
                        .putExtra("id", ebookId)
                        .putExtra("amount", price + "")
                        .putExtra("orderType", 2)
                        .putExtra("name", eBookName)
                        .putExtra("teacher", author)
                        .putExtra("logo", bigLogo));
                break;
            case R.id.tv_watch_all_catalogue://查看目录
                gotoCatagory = true;
                checkIsExist();
                break;
        }
    }

    private void checkIsExist() {
        // The local path is the download folder plus the name-derived file, so the same book name
        // always maps to the same file.
        String filePath = Constant.EPUB_DOWNLOAD_PATH + getEpubFileName();
        boolean exist = FileUtils.isFileExists(filePath);
        if (exist) {
            LogUtils.d("电子书存在");
            // The bookshelf is checked by file path; a file on disk without a record is sent on to
            // unZipEpub, which inserts the record.
            boolean isExist = mDbManager.isExistInBookshelfNovel(filePath);
            if (isExist) {
                LogUtils.d("该小说已导入");
                // Records are matched by book name and the first match wins; if none matches,
                // currentBean keeps whatever value it already had, possibly null.
                List<BookshelfNovelDbData> dbDataList = mDbManager.queryAllBookshelfNovel();
                for (int i = 0; i < dbDataList.size(); i++) {
                    BookshelfNovelDbData bean = dbDataList.get(i);
                    if (bean != null) {
                        LogUtils.d("取数据库历史记录:" + bean.toString());
                        String name = bean.getName();
                        LogUtils.d("eBookName:" + eBookName + ",数据库存的name:" + name);
                        if (eBookName.equals(name)) {//找到当前记录
                            currentBean = bean;
                            LogUtils.d("currentBean:" + currentBean);
                            break;//退出循环
                        }
                    }
                }
                // For reading, an existing record goes straight to the reader; the catalogue path
                // falls through to unZipEpub, which reuses an already extracted folder.
                if (!gotoCatagory) {
                    startRead();
                    return;//只跳转到阅读页面时
                }
            }
            //解压epub文件
            unZipEpub(filePath);
        } else {
            // No local file: download it first; the download callback then continues into
            // unZipEpub.
            downLoadEbook();
        }
    }

    /**
     * 解压epub文件
     *
     * @param filePath
     */
    private void unZipEpub(String filePath) {
        //解压zip文件
        File file = new File(filePath);
        LogUtils.d("fileName:" + file.getName());

        //解压到的目标文件夹
        String savePath = Constant.EPUB_SAVE_PATH + "/" + file.getName();
        File saveFile = new File(savePath);
        // An existing folder means the book was extracted before, so parsing runs here on the
        // calling thread and no new extraction is done.
        if (saveFile.exists()) {
            getOpfData(savePath);

            if (mOpfData != null) {
                // Inserts the bookshelf record and calls startRead, which does nothing on the
                // catalogue path.
                unZipEpubSuccess(filePath, mOpfData);
            }

            // The OPF is parsed again and the table of contents read from its NCX; a parse failure
            // returns without opening the catalogue, while a null OPF still sends an empty list.
            if (gotoCatagory) {//跳转到目录页面
                List<EpubTocItem> tocList = new ArrayList<>();
                getOpfData(savePath);
                if (mOpfData != null) {
                    try {
                        tocList = EpubUtils.getTocData(mOpfData.getNcx());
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
                String filePath1 = Constant.EPUB_DOWNLOAD_PATH + getEpubFileName();
                // The catalogue data is posted through EventBusUtil's sticky path before the
                // catalogue activity starts, so it is waiting for that activity.
                EventBusUtil.sendStickyEvent(new Event(
                        4,
                        new EpubCatalogInitEvent(tocList, mOpfData, filePath1, eBookName, bigLogo, 0, ebookId)
                ));
                Intent intent = new Intent(this, EpubCatalogActivity.class);
                startActivity(intent);
            }
            return;
        }

        // Extraction and every step after it run on this new thread; an IOException while
        // extracting stops the chain after logging, and nothing is shown to the user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d("filepath:" + filePath + ",savePath:" + saveFile);
                    EpubUtils.unZip(filePath, savePath);//解压
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.d("解压失败:" + e.getMessage());
                    LogUtils.d("解压失败，可能文件被加密");
                    return;
                }

                // Same order as the existing-folder branch: parse, record and read, then the
                // catalogue if it was requested.
                getOpfData(savePath);
                if (mOpfData != null) {
                    unZipEpubSuccess(filePath, mOpfData);
                }

                if (gotoCatagory) {//跳转到目录页面
                    List<EpubTocItem> tocList = new ArrayList<>();
                    getOpfData(savePath);
                    if (mOpfData != null) {
                        try {
                            tocList = EpubUtils.getTocData(mOpfData.getNcx());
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
                    String filePath1 = Constant.EPUB_DOWNLOAD_PATH + getEpubFileName();
                    EventBusUtil.sendStickyEvent(new Event(
                            4,
                            new EpubCatalogInitEvent(tocList, mOpfData, filePath1, eBookName, bigLogo, 0, ebookId)
                    ));
                    Intent intent = new Intent(EbookDetailActivity.this, EpubCatalogActivity.class);
                    startActivity(intent);
                }
            }
        }).start();
    }

    /**
     * 电子书解压成功
     * 保存数据库
     * 开始阅读
     *
     * @param filePath:zip文件路径
     * @param opfData:opf中的数据
     */
    private void unZipEpubSuccess(String filePath, OpfData opfData) {
        File file = new File(filePath);
        // A new record holds the epub path, its file name, the cover, zero progress and type 2,
        // the value startRead treats as e-book reading.
        BookshelfNovelDbData bean = new BookshelfNovelDbData(filePath, file.getName(), bigLogo, 0, 0, 2);
        mDbManager.insertBookshelfNovel(bean);
        LogUtils.d("unZipEpubSuccess: opfData = " + opfData);
        LogUtils.d("导入成功");
        // currentBean points at the new record, so startRead opens the reader at chapter 0,
        // position 0.
        currentBean = bean;
        startRead();
    }

    /**
     * 开始阅读
     */
    private void startRead() {
        // The catalogue path shares the unpacking code with reading, so this early return keeps it
        // from also opening the reader.
        if (gotoCatagory) return;
        int chapterIndex = 0;
        int position = 0; //阅读位置
        int secondPosition = 0;
        int type = 2;//电子书阅读
        String url = "";

        // Without a record the reader opens at the start with type 2 and an empty URL, which the
        // next step replaces.
        if (currentBean != null) {
            url = currentBean.getNovelUrl();//epub文件路径
            type = currentBean.getType();
            chapterIndex = currentBean.getChapterIndex();
            position = currentBean.getPosition();
            secondPosition = currentBean.getSecondPosition();
        }

        // A record with an empty path falls back to the name-derived download path.
        if (TextUtils.isEmpty(url)) {
            url = Constant.EPUB_DOWNLOAD_PATH + getEpubFileName();//epub文件路径
        }

        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("read_key_novel_url", url);
        intent.putExtra("read_key_name", eBookName);
        intent.putExtra("ebookId", ebookId);
        intent.putExtra("read_key_cover", bigLogo);
        intent.putExtra("read_key_type", type);
        intent.putExtra("read_key_chapter_index", chapterIndex);
        intent.putExtra("read_key_position", position);
        intent.putExtra("read_key_second_position", secondPosition);
        startActivity(intent);
    }

    /**
     * 电子书名称对应的epub文件名(不含目录分隔符)
     */
    private String getEpubFileName() {
        // Slashes and backslashes become underscores so the name cannot form sub-directories:
        // "A/B\C" becomes "A_B_C.epub", and a null name becomes "null.epub".
        return String.valueOf(eBookName).replace('/', '_').replace('\\', '_') + ".epub";
    }

    /**
     * 根据epub文件路径获取生成的对应文件夹中的opf文件
     *
     * @param savePath
     */
    private void getOpfData(String savePath) {
        // Locates the OPF inside the extracted folder and parses it; on either exception mOpfData
        // keeps its previous value and only a log is written.
        try {
            String opfPath = EpubUtils.getOpfPath(savePath);//获取opf路径
            LogUtils.d("unZipEpub: opfPath = " + opfPath);
            mOpfData = EpubUtils.parseOpf(opfPath);//解析opf
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            LogUtils.d("解压失败，Xml 解析出错");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("解压失败，I/O 错误");
        }
    }

    /**
     * 下载电子书
     */
    private void downLoadEbook() {
        // The dialog cannot be cancelled by the user; it closes only on success or error, and
        // downloadProgress updates it along the way.
        DownloadProgressDialog downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        needForbid = true;
        // The file is saved under the download folder with the same name that checkIsExist looks
        // for, so a later tap finds it.
        OkGo.<File>get(downLoadUrl)
                .tag(this)
                .execute(new FileCallback(Constant.EPUB_DOWNLOAD_PATH, getEpubFileName()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Absolute path of the saved file; it is checked against the bookshelf and
                        // then passed on to unZipEpub.
                        String filePath = response.body().getAbsolutePath();
                        LogUtils.d("下载电子书:成功,filePath:" + filePath);
                        if (response != null && response.isSuccessful()) {
                            downLoadDialog.cancelDialog();
                            needForbid = false;

                            // A downloaded file that is already on the bookshelf goes through
                            // checkIsExist, which opens the reader or the catalogue from its record.
                            boolean isExist = mDbManager.isExistInBookshelfNovel(filePath);
                            if (isExist) {
                                LogUtils.d("该小说已导入");
                                checkIsExist();
                                return;
                            }
                            //解压epub文件
                            unZipEpub(filePath);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载电子书Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                        downLoadDialog.setData(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // An error resets the download flag, shows a network toast and closes the
                        // dialog; nothing is retried.
                        LogUtils.d("下载电子书onError:" + response.body());
                        needForbid = false;
                        ToastUtils.showLong("网络异常,下载失败");
                        downLoadDialog.dismiss();
                    }
                });
    }

    /**
     * 判断是否是VIP会员
     */
    private void checkIsVip() {
        // The account id from preferences goes into the query string; this request carries no
        // token header.
        OkGo.<String>post("https://member.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + SPUtils.getString(this, "ACC_ID", ""))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否为VIP:" + response.body());
                            IsVip vip = new Gson().fromJson(response.body(), IsVip.class);
                            if (vip != null) {
                                if (vip.getCode() == 0) {
                                    IsVip.DataBean data = vip.getData();
                                    if (data != null) {
                                        int state = data.getState();
                                        // Stored under IS_VIP, which setData reads; states 1 and 3
                                        // count as member there.
                                        SPUtils.putInt(EbookDetailActivity.this, "IS_VIP", state);
                                        IsVip.DataBean.HomeMemberInfoBean memberInfo = data.getHomeMemberInfo();
                                        String memberEndDate = data.getMemberEndDate();
                                        String url = data.getFirstUrl();

                                        jumpCard = data.getJumpCard();
                                        if (memberInfo != null) {
                                            String url1 = memberInfo.getUrl();
                                            // buyVipUrl is firstUrl when there is no member info
                                            // or no end date, otherwise the member info URL.
                                            if (TextUtils.isEmpty(memberEndDate)) {//非会员
                                                buyVipUrl = url;//第一次购买会员的地址
                                            } else {
                                                buyVipUrl = url1;
                                            }
                                        } else {
                                            buyVipUrl = url;
                                        }
                                    }
                                } else ToastUtils.showLong(vip.getMessage());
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
     * 微信分享
     */
    private void wxShare() {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {//分享好友
                // Both share choices check the installed WeChat's supported API level against the
                // timeline constant before sending anything.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "integralStore";
                    shareWxFriend(0);
                } else ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
            }

            @Override
            public void onClickShareWxSquare() {//分享朋友圈
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "integralStore";
                    shareWxFriend(1);
                    // The timeline choice closes the dialog here; the friend choice leaves it to
                    // shareWxFriend or getBitmapImage after the request is sent.
                    typeSelectDialog.dismiss();
                } else ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
            }
        });
    }

    /**
     * 微信分享
     */
    private void shareWxFriend(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = eBookName;
        msg.description = "";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The flag is used directly as the WeChat scene: 0 for a chat with a friend, 1 for the
        // timeline.
        req.scene = flag;
        req.userOpenId = "YOUR_WX_APP_ID";//微信appId
        // Without a cover the bundled logo is used and the request is sent at once; with a cover
        // the thumbnail is loaded first and the request is sent when it is ready.
        if (TextUtils.isEmpty(bigLogo)) {
            msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else getBitmapImage(bigLogo, msg, req);
    }

    public void getBitmapImage(final String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Glide's submit(100, 100).get() blocks the background thread until a 100x100
                    // bitmap loads; either exception leaves the bitmap null.
                    bitmap = Glide.
                            with(EbookDetailActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // When loading fails the bundled logo is sent as the thumbnail.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }
                // A recycled bitmap cannot be encoded, so the bundled logo is used instead.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                // The request is only sent once the thumbnail bytes are set on the message.
                api.sendReq(req);
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }

            }
        };
        task.execute(); // 开始执行任务
    }

    /**
     * 新增评论后插入到评论列表顶部
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbookAddComment.DataBean bean) {
        // A new comment is added at the top; when the detail response had no comment, the list
        // and its adapter are made here first.
        if (bean != null) {
            // Only the author, photo, account, text, delete flag and score are copied; other
            // fields of the new list item keep their defaults.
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
            // Inserted at position 0, so the newest comment shows first; the total count text and
            // the score bars are not recalculated.
            commentRvAdapter.addData(0, bean1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including a running download, so no
        // callback touches the page after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}
