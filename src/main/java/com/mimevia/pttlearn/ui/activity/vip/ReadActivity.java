/*
 * Opens an unpacked EPUB and shows its chapters as plain text in a scroll view. initData reads the
 * intent extras, parses the package file and its table of contents, and shows the start chapter.
 * Every later move goes through showChapter, which alone sets chapterIndex: previous, next, or a
 * chapter chosen in EpubCatalogActivity and returned through onActivityResult. chapterText turns a
 * chapter's HTML file into text. The catalog gets the book from a sticky event posted just before
 * it starts, and onPause writes the chapter and scroll offset to the bookshelf database.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;
import com.mimevia.pttlearn.bean.eventbus.EpubCatalogInitEvent;
import com.mimevia.pttlearn.bean.eventbus.Event;
import com.mimevia.pttlearn.bean.read.BookshelfNovelDbData;
import com.mimevia.pttlearn.constant.Constant;
import com.mimevia.pttlearn.db.DatabaseManager;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.EpubUtils;
import com.mimevia.pttlearn.utils.EventBusUtil;
import com.mimevia.pttlearn.utils.LogUtils;

import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电子书阅读页面
 * Reads the EPUB unpacked under EPUB_SAVE_PATH/<file name>: one chapter (table-of-contents entry)
 * at a time, as text. The chapter and scroll position are kept in the bookshelf database. A trial
 * copy (freePage > 0) reads the first freePage chapters, then goes to the buy page; a full copy
 * ends on the read-finish page.
 */
public class ReadActivity extends BaseActivity {
    /**
     * Lets onActivityResult tell the catalog's answer apart from any other result.
     */
    private static final int REQUEST_CATALOG = 1;

    @BindView(R.id.tv_title_read)
    TextView tvTitleRead;
    @BindView(R.id.sv_read)
    ScrollView svRead;
    @BindView(R.id.tv_content_read)
    TextView tvContentRead;
    @BindView(R.id.tv_progress_read)
    TextView tvProgressRead;

    private String novelUrl;
    private String name;
    private String ebookId;
    private String cover;
    /**
     * Not used for reading; it is only written back with the bookshelf record.
     */
    private int type;
    /**
     * Taken from the intent and saved unchanged.
     */
    private int secondPosition;
    /**
     * 0 means the whole book may be read; a value above 0 is the number of free chapters.
     */
    private int freePage;
    //当前章节,-1表示还没有显示任何章节
    private int chapterIndex = -1;
    private OpfData opfData;
    /**
     * Starts empty, so a parse that throws leaves it empty and the isEmpty check below closes the
     * page.
     */
    private List<EpubTocItem> tocList = new ArrayList<>();
    private DatabaseManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_read);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        novelUrl = intent.getStringExtra("read_key_novel_url");
        name = intent.getStringExtra("read_key_name");
        ebookId = intent.getStringExtra("ebookId");
        cover = intent.getStringExtra("read_key_cover");
        type = intent.getIntExtra("read_key_type", 2);
        int startChapter = intent.getIntExtra("read_key_chapter_index", 0);
        int startPosition = intent.getIntExtra("read_key_position", 0);
        secondPosition = intent.getIntExtra("read_key_second_position", 0);
        freePage = intent.getIntExtra("freePage", 0);
        dbManager = DatabaseManager.getInstance();
        tvTitleRead.setText(name);

        //解压目录,和详情页解压时一致
        String savePath = Constant.EPUB_SAVE_PATH + "/" + new File(String.valueOf(novelUrl)).getName();
        // Either exception leaves tocList empty, which is handled right after.
        try {
            opfData = EpubUtils.parseOpf(EpubUtils.getOpfPath(savePath));
            tocList = EpubUtils.getTocData(opfData.getNcx());
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // chapterIndex is still -1 here, so the onPause that follows finish saves nothing.
        if (tocList.isEmpty()) {
            LogUtils.d("电子书打开失败:" + savePath);
            ToastUtils.showLong("电子书打开失败");
            finish();
            return;
        }
        showChapter(startChapter, startPosition);
    }

    /**
     * Shows chapter index scrolled to scrollY. In a trial copy a chapter past the free part opens
     * the buy page instead.
     */
    private void showChapter(int index, final int scrollY) {
        // The check runs before clamping, so with freePage 3 a request for index 3, or any index
        // past the list, opens the buy page while index 2 is shown.
        if (freePage > 0 && index >= freePage) {
            gotoBuy();
            return;
        }
        // Clamps into the list: with 10 chapters, 12 becomes 9 and -1 becomes 0.
        index = Math.max(0, Math.min(index, tocList.size() - 1));
        chapterIndex = index;
        tvContentRead.setText(chapterText(tocList.get(index).getPath()));
        tvProgressRead.setText((index + 1) + "/" + tocList.size());
        // Each chapter starts at the top unless a saved offset is applied below.
        svRead.scrollTo(0, 0);
        if (scrollY > 0) {
            // The new text has to be laid out before the scroll view can scroll into it.
            svRead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself makes the scroll happen once; otherwise every later layout
                    // would jump back to scrollY.
                    svRead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    svRead.scrollTo(0, scrollY);
                }
            });
        }
    }

    /**
     * The text of the chapter file's body (the #fragment of the path is dropped).
     */
    private CharSequence chapterText(String path) {
        if (path == null) {
            return "";
        }
        // The fragment is cut off, e.g. "Text/ch1.html#sec2" reads "Text/ch1.html", so entries
        // that point into one file all show the whole file.
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        String html = FileIOUtils.readFile2String(path, "UTF-8");
        if (html == null) {
            LogUtils.d("章节读取失败:" + path);
            return "";
        }
        // Drops script, style and title elements with their content, matching case and line
        // breaks, and the closing tag must name the same element. Without this, Html.fromHtml
        // would show their inner text.
        String body = html.replaceAll("(?is)<(script|style|title)[^>]*>.*?</\\1\\s*>", "");
        // The greedy group takes everything between the first <body> and the last </body>; without
        // a body tag the whole text is kept.
        Matcher matcher = Pattern.compile("(?is)<body[^>]*>(.*)</body\\s*>").matcher(body);
        if (matcher.find()) {
            body = matcher.group(1);
        }
        // without an image getter each picture would show as an object character
        return Html.fromHtml(body).toString().replace("\uFFFC", "").trim();
    }

    @OnClick({R.id.iv_back_read, R.id.tv_catalog_read, R.id.tv_prev_chapter_read, R.id.tv_next_chapter_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_read:
                finish();
                break;
            case R.id.tv_catalog_read:
                //目录
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // The event must be posted before the catalog starts, because the catalog reads it
                // when it registers. Code 4 is the code it checks for.
                EventBusUtil.sendStickyEvent(new Event<>(4, new EpubCatalogInitEvent(tocList, opfData, novelUrl, name, cover, freePage, ebookId)));
                startActivityForResult(new Intent(this, EpubCatalogActivity.class), REQUEST_CATALOG);
                break;
            case R.id.tv_prev_chapter_read:
                //上一章
                if (chapterIndex > 0) {
                    showChapter(chapterIndex - 1, 0);
                } else {
                    ToastUtils.showShort("已经是第一章了");
                }
                break;
            case R.id.tv_next_chapter_read:
                //下一章,最后一章之后是读完的页面
                if (chapterIndex < tocList.size() - 1) {
                    showChapter(chapterIndex + 1, 0);
                } else if (freePage > 0) {
                    gotoBuy();
                } else {
                    startActivity(new Intent(this, ReadFinishActivity.class).putExtra("ebookId", ebookId));
                    finish();
                }
                break;
        }
    }

    //试读结束,去购买
    private void gotoBuy() {
        startActivity(new Intent(this, ReadFinishNeedBuyActivity.class).putExtra("ebookId", ebookId));
        // finish runs onPause, which saves the chapter still shown, not the one that was refused.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //目录中选中的章节
        if (requestCode == REQUEST_CATALOG && resultCode == RESULT_OK && data != null) {
            // If the extra is missing, the current chapter is reloaded at its top; a chosen
            // chapter past the free part opens the buy page through showChapter.
            showChapter(data.getIntExtra("read_key_chapter_index", chapterIndex), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every way of leaving the page, including finish, so the place is kept however
        // the reader closes.
        saveReadPosition();
    }

    //阅读记录写入书架数据库(同一文件的记录被替换)
    private void saveReadPosition() {
        // Nothing is saved before any chapter has been shown or without a book path to key the
        // record.
        if (chapterIndex < 0 || novelUrl == null) {
            return;
        }
        // getScrollY is the current offset in pixels, which showChapter scrolls back to when the
        // book is reopened at this chapter.
        BookshelfNovelDbData bean = new BookshelfNovelDbData(novelUrl, name, cover, chapterIndex, svRead.getScrollY(), type);
        bean.setSecondPosition(secondPosition);
        dbManager.insertBookshelfNovel(bean);
    }
}
