/*
 * Holds a thread response as nested beans: the top level has code, msg and data. DataBean carries
 * the thread's text, video strings, five int counters, two is_ flags and nested UserBean and
 * ForumBean objects. Unlike the other responses here, the text field is msg rather than message,
 * so code that reads getMessage on the other types must call getMsg here. Every type only stores
 * and returns values; nothing computes counts or links user and forum.
 */
package com.mimevia.pttlearn.bean;

/**
 * 论坛帖子详情 (osapi/com/threadInfo): the thread, its author and its block.
 */
public class ThreadInfo {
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
        /**
         * id is a String here, while ForumBean.id and UserBean.uid are ints, so comparing ids
         * across these types needs a conversion.
         */
        private String id;
        private String title;
        private String content;
        private String summary;
        /**
         * create_time, video_url and video_cover are plain Strings with no date parsing or URL
         * check, and each reads null when unset.
         */
        private String create_time;
        private String video_url;
        private String video_cover;
        /**
         * The five counters are ints defaulting to 0, so an unset count and a real zero look the
         * same. They are never adjusted here: setting support_count to 3 and then is_support to
         * true still leaves the count at 3.
         */
        private int view_count;
        private int reply_count;
        private int support_count;
        private int collect_count;
        private int share_count;
        /**
         * is_support is a boolean while is_collect is an int, so the two flags are tested
         * differently. isIs_support() returns true or false, while getIs_collect() returns a
         * number whose meaning is set by whoever fills it.
         */
        private boolean is_support;
        private int is_collect;
        /**
         * user and forum stay null until set, so a chained call such as getUser().getNickname()
         * needs a null check on the middle step.
         */
        private UserBean user;
        private ForumBean forum;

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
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

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        /**
         * The boolean getter applies the is-prefix rule to the field name, giving isIs_support
         * rather than getIs_support.
         */
        public boolean isIs_support() {
            return is_support;
        }

        public void setIs_support(boolean is_support) {
            this.is_support = is_support;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ForumBean getForum() {
            return forum;
        }

        public void setForum(ForumBean forum) {
            this.forum = forum;
        }

        /**
         * User fields: an int uid, nickname and avatar Strings, and a boolean is_follow that reads
         * false when unset and is exposed as isIs_follow.
         */
        public static class UserBean {
            private int uid;
            private String nickname;
            private String avatar;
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

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }
        }

        /**
         * Forum fields: an int id, distinct from the String id of DataBean, plus name and logo
         * Strings that read null until set.
         */
        public static class ForumBean {
            private int id;
            private String name;
            private String logo;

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
        }
    }
}
