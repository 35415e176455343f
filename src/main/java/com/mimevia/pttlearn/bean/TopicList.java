/*
 * Holds a status code, a message and a list of topic summaries that carry only an id and a title.
 * TopicDetail.DataBean has the same id and title fields plus more, but the two types are
 * unrelated, so no conversion happens between them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * 话题列表 (osapi/com/topic_list).
 */
public class TopicList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
