package com.mimevia.pttlearn.bean.epub;

/**
 * One entry of an EPUB's table of contents: its title and the chapter file it points to.
 */
public class EpubTocItem {

    private String title;
    private String path;

    public EpubTocItem() {
    }

    public EpubTocItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
