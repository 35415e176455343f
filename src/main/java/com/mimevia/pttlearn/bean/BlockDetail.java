/*
 * Wraps one forum block as a code, a message and a DataBean holding an id, name, logo and follow
 * flag. All values pass through plain getters and setters with no checks.
 */
package com.mimevia.pttlearn.bean;

/**
 * 论坛版块详情 (osapi/com/forumGet).
 */
public class BlockDetail {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String logo;
        /**
         * Unlike the follow field in BlockTop, this one is a boolean, so it reads false when never
         * set. Its accessor follows the isX pattern as isIs_follow.
         */
        private boolean is_follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
