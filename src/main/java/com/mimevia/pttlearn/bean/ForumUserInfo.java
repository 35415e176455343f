/*
 * Holds a reply carrying a code, a message and one user record with a uid, a nickname, an avatar
 * string, six int counts and a boolean follow flag. Callers reach every field through getData(),
 * which is null until setData runs. Each count reads 0 when never set, so a missing count and a
 * real zero cannot be told apart.
 */
package com.mimevia.pttlearn.bean;

/**
 * 论坛个人中心头部 (osapi/User/infoGet): a forum user and the counts the centre shows.
 */
public class ForumUserInfo {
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
     * The counts post_count, forum_count, follow, fans, collect and support_count are plain ints,
     * and their setters store any int given, including negative values.
     */
    public static class DataBean {
        private int uid;
        private String nickname;
        private String avatar;
        private int post_count;
        private int forum_count;
        private int follow;
        private int fans;
        private int collect;
        private int support_count;
        /**
         * is_follow is a boolean here, while the search user records keep is_follow as an int, so
         * one cannot be copied into the other without a conversion.
         */
        private boolean is_follow;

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

        public int getPost_count() {
            return post_count;
        }

        public void setPost_count(int post_count) {
            this.post_count = post_count;
        }

        public int getForum_count() {
            return forum_count;
        }

        public void setForum_count(int forum_count) {
            this.forum_count = forum_count;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getSupport_count() {
            return support_count;
        }

        public void setSupport_count(int support_count) {
            this.support_count = support_count;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
