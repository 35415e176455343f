/*
 * Lists an EPUB's table of contents and lets the user pick a chapter. The book arrives in a sticky
 * EventBus event that is handed over while onCreate registers, so the views and the adapter must
 * exist before that call. onEvent fills the title and the list and keeps the event data.
 * openChapter uses that data to either set a result for the calling reader or start a new reader
 * at the chapter, and the page closes either way.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.eventbus.EpubCatalogInitEvent;
import com.mimevia.pttlearn.bean.eventbus.Event;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.EpubCatalogRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 电子书目录页面
 * The book comes in the sticky Event (code 4) carrying an EpubCatalogInitEvent, posted before this
 * page is started. A chosen entry is returned to the reader when the reader started this page for
 * a result, else the reader is opened at that chapter.
 */
public class EpubCatalogActivity extends BaseActivity {

    @BindView(R.id.tv_title_epub_catalog)
    TextView tvTitleEpubCatalog;
    @BindView(R.id.rv_epub_catalog)
    RecyclerView rvEpubCatalog;

    /**
     * Created empty in onCreate and filled by onEvent.
     */
    private EpubCatalogRvAdapter catalogRvAdapter;
    /**
     * Null until the sticky event arrives; openChapter does nothing while it is null.
     */
    private EpubCatalogInitEvent catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_epub_catalog);
        ButterKnife.bind(this);
        rvEpubCatalog.setLayoutManager(new LinearLayoutManager(this));
        catalogRvAdapter = new EpubCatalogRvAdapter(null);
        rvEpubCatalog.setAdapter(catalogRvAdapter);
        catalogRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that follows the previous one too closely is dropped, so one pick cannot
                // open two readers.
                if (!BtnFastClickUtils.isFastClick()) {
                    openChapter(position);
                }
            }
        });
        // The sticky event is delivered during register.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(Event event) {
        // Only code 4 carrying catalog data is taken; any other Event posted on the bus is ignored
        // here.
        if (event != null && event.getCode() == 4 && event.getData() instanceof EpubCatalogInitEvent) {
            catalog = (EpubCatalogInitEvent) event.getData();
            tvTitleEpubCatalog.setText(catalog.getName());
            if (catalog.getTocItemList() != null) {
                // The list is copied, so the adapter works on its own list and never changes the
                // one the reader holds.
                catalogRvAdapter.setNewData(new ArrayList<EpubTocItem>(catalog.getTocItemList()));
            }
        }
    }

    private void openChapter(int chapterIndex) {
        if (catalog == null) {
            return;
        }
        // getCallingActivity is non-null only when this page was started for a result, as
        // ReadActivity does from its catalog button.
        if (getCallingActivity() != null) {
            //从阅读页面进入,返回选中的章节
            setResult(RESULT_OK, new Intent().putExtra("read_key_chapter_index", chapterIndex));
        } else {
            Intent intent = new Intent(this, ReadActivity.class);
            // These keys are the ones ReadActivity.initData reads. Type 2 is also its default, and
            // positions 0 open the chapter at its top.
            intent.putExtra("read_key_novel_url", catalog.getNovelUrl());
            intent.putExtra("read_key_name", catalog.getName());
            intent.putExtra("ebookId", catalog.getEbookId());
            intent.putExtra("read_key_cover", catalog.getCover());
            intent.putExtra("read_key_type", 2);
            intent.putExtra("read_key_chapter_index", chapterIndex);
            intent.putExtra("read_key_position", 0);
            intent.putExtra("read_key_second_position", 0);
            intent.putExtra("freePage", catalog.getFreePage());
            startActivity(intent);
        }
        // Finishing in both branches returns control to the reader that asked for a result, or
        // leaves only the newly started reader.
        finish();
    }

    @OnClick(R.id.iv_back_epub_catalog)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping this finished page.
        EventBus.getDefault().unregister(this);
    }
}
