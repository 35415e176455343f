/*
 * Holds one reply-list response as a status code, a message and a list of replies, and each reply
 * carries its own author record nested inside it. Every type is a plain mutable holder: setters
 * store what they are given with no checks, and getters hand back the same references, so a caller
 * that changes a returned list changes the one held here. Until set, code reads 0 and every
 * reference field reads null, so readers must null-check data and user before walking into them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * 帖子的回复列表 (osapi/com/threadReply).
 */
public class ThreadReply {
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

    /**
     * One reply. create_time stays a raw string, so any formatting or parsing is left to the
     * caller.
     */
    public static class DataBean {
        private String id;
        private String content;
        private String create_time;
        private UserBean user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Author of a single reply. uid is a primitive, so an absent value reads as 0 rather than
         * null.
         */
        public static class UserBean {
            private int uid;
            private String nickname;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
