/*
 * Carries the opened e-book's table of contents, OPF data, file location, name, cover, freePage
 * count and ebookId in one object. Every field is set once by the constructor and there are no
 * setters, so a receiver can only read what the sender built.
 */
package com.mimevia.pttlearn.bean.eventbus;

import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;

import java.util.List;

/**
 * Everything the catalogue screen needs about the opened e-book.
 */
public class EpubCatalogInitEvent {

    private List<EpubTocItem> tocItemList;
    private OpfData opfData;
    private String novelUrl;
    private String name;
    private String cover;
    private int freePage;
    private String ebookId;

    public EpubCatalogInitEvent(List<EpubTocItem> tocItemList, OpfData opfData, String novelUrl,
                                String name, String cover, int freePage, String ebookId) {
        // The list reference is stored as given, not copied, so later changes to that list show
        // through getTocItemList.
        this.tocItemList = tocItemList;
        this.opfData = opfData;
        this.novelUrl = novelUrl;
        this.name = name;
        this.cover = cover;
        this.freePage = freePage;
        this.ebookId = ebookId;
    }

    public List<EpubTocItem> getTocItemList() {
        return tocItemList;
    }

    public OpfData getOpfData() {
        return opfData;
    }

    public String getNovelUrl() {
        return novelUrl;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getFreePage() {
        return freePage;
    }

    public String getEbookId() {
        return ebookId;
    }
}
