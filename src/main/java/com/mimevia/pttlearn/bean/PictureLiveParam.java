/*
 * Holds query values: an int merchandiseId, size, rank and timeOrderby, plus createTime and id
 * strings. Int fields default to 0 and strings to null, so a field never set reads as 0 or null
 * rather than being absent. The rank, createTime and id fields share their names with those in
 * PictureLive.DataBean.
 */
package com.mimevia.pttlearn.bean;

public class PictureLiveParam {

    private int merchandiseId;
    private int size;
    private int rank;
    private int timeOrderby;
    private String createTime;
    private String id;

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTimeOrderby() {
        return timeOrderby;
    }

    public void setTimeOrderby(int timeOrderby) {
        this.timeOrderby = timeOrderby;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
