/*
 * Wraps an integer code and a message around a list of entries, each holding url, thumbUrl, id and
 * createTime strings plus int rank, width and height. The list is stored and returned as the same
 * instance. It is null until set, so an unset list and an empty one are different cases for a
 * reader.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class PictureLive {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Width and height are plain ints with 0 as the unset default. A ratio computed as width /
     * height must therefore guard against a zero height. For 400 by 300, the double ratio 400.0 /
     * 300 is about 1.33.
     */
    public static class DataBean {

        private String url;
        private String createTime;
        private String id;
        private int rank;
        private String thumbUrl;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
