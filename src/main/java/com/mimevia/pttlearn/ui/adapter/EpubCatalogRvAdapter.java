/*
 * Binds each table-of-contents entry to one row of item_rv_epub_catalog and shows its title there;
 * BaseQuickAdapter inflates the layout given to super and calls convert once for each row it
 * shows.
 */
package com.mimevia.pttlearn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.epub.EpubTocItem;

import java.util.List;

/**
 * One row of an e-book's table of contents: the entry's title.
 */
public class EpubCatalogRvAdapter extends BaseQuickAdapter<EpubTocItem, BaseViewHolder> {

    public EpubCatalogRvAdapter(List<EpubTocItem> data) {
        super(R.layout.item_rv_epub_catalog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpubTocItem item) {
        helper.setText(R.id.tv_title_epub_catalog_item, item.getTitle());
    }
}
