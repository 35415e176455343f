/*
 * Carries a single topic rather than a list: a status code, a message, and one data record holding
 * the topic text, its counters, a follow flag and a nested author. All three levels are plain
 * holders whose setters store arguments as given, so nothing here enforces that counts are
 * non-negative or that an id is present. Primitive fields start at 0 or false and object fields at
 * null before any setter runs.
 */
package com.mimevia.pttlearn.bean;

/**
 * 话题详情 (osapi/com/topic_detail).
 */
public class TopicDetail {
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

    /**
     * The three counters are ints, so a count above Integer.MAX_VALUE cannot be held, while id and
     * create_time stay strings.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String create_time;
        private int view_count;
        private int reply_count;
        private int support_count;
        private boolean is_follow;
        private UserBean user;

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

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public int getSupport_count() {
            return support_count;
        }

        public void setSupport_count(int support_count) {
            this.support_count = support_count;
        }

        /**
         * Reads false when never set, so an unset value cannot be told apart from an explicit
         * false.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Author of the topic, shaped like the author record nested in ThreadReply but a separate
         * class, so the two cannot be passed in place of each other.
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
