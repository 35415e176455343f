/*
 * Holds one bookshelf entry in seven fields with getters and setters, and prints them all in
 * toString. DatabaseManager writes and reads it, one field per column of the bookshelf_novel
 * table.
 */
package com.mimevia.pttlearn.bean.read;

/**
 * One bookshelf row: the book file, its name and cover, and where reading stopped.
 */
public class BookshelfNovelDbData {

    /**
     * novelUrl is the table's primary key, so two objects with the same novelUrl overwrite each
     * other when inserted.
     */
    private String novelUrl;
    private String name;
    private String cover;
    private int chapterIndex;
    private int position;
    private int secondPosition;
    private int type;

    /**
     * The constructor takes six values and leaves secondPosition at 0, so code that needs it, as
     * DatabaseManager.queryAllBookshelfNovel does, must call setSecondPosition afterwards.
     */
    public BookshelfNovelDbData(String novelUrl, String name, String cover, int chapterIndex,
                                int position, int type) {
        this.novelUrl = novelUrl;
        this.name = name;
        this.cover = cover;
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.type = type;
    }

    public String getNovelUrl() {
        return novelUrl;
    }

    public void setNovelUrl(String novelUrl) {
        this.novelUrl = novelUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null rather than throwing, so
        // toString works on a half-filled object.
        return "BookshelfNovelDbData{novelUrl=" + novelUrl
                + ", name=" + name
                + ", cover=" + cover
                + ", chapterIndex=" + chapterIndex
                + ", position=" + position
                + ", secondPosition=" + secondPosition
                + ", type=" + type
                + '}';
    }
}
