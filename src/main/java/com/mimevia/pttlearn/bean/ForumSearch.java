/*
 * Models a search reply whose data splits results into four lists: forums, users, threads and a
 * second thread-shaped list held in the weibo field. Each element type is nested in DataBean, and
 * the thread types nest their own image and user types, so the same simple name stands for a
 * different class depending on where it is written. Getters return the stored references and
 * setters keep what they are given, with no copying or checks, so a caller must test each level
 * for null before walking down from getData().
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ForumSearch {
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
     * Each of the four lists stays null until its setter runs, and an empty list and a null list
     * are separate states that readers must both handle.
     */
    public static class DataBean {
        private List<ForumBean> forum;
        private List<UserBean> user;
        private List<ThreadBean> thread;
        /**
         * The field is named weibo while its element type is ThreadWeiboBean, so the getter and
         * setter follow the field name rather than the type name.
         */
        private List<ThreadWeiboBean> weibo;

        public List<ForumBean> getForum() {
            return forum;
        }

        public void setForum(List<ForumBean> forum) {
            this.forum = forum;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public List<ThreadBean> getThread() {
            return thread;
        }

        public void setThread(List<ThreadBean> thread) {
            this.thread = thread;
        }

        public List<ThreadWeiboBean> getWeibo() {
            return weibo;
        }

        public void setWeibo(List<ThreadWeiboBean> weibo) {
            this.weibo = weibo;
        }

        /**
         * One forum hit. Its is_follow is a boolean, unlike the int is_follow carried by
         * DataBean.UserBean, so code that reads both must treat them differently.
         */
        public static class ForumBean {
            private int id;
            private String logo;
            private String name;
            private boolean is_follow;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The JavaBeans is-prefix for a boolean is added to a field already called is_follow,
             * which gives the doubled name isIs_follow.
             */
            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }
        }

        /**
         * One thread hit. Inside this class the simple names ImageBean and UserBean resolve to its
         * own nested types, so its user carries only an avatar and a nickname, with no uid or
         * follow flag.
         */
        public static class ThreadBean {
            /**
             * The id is a String here, while the forum and user ids in this reply are ints, so
             * thread ids cannot be compared with those directly.
             */
            private String id;
            /**
             * Holds a list of wrapper objects, each with one image string, rather than a list of
             * strings. The separate cover field is a single string.
             */
            private List<ImageBean> image;
            private String cover;
            private String title;
            private UserBean user;
            /**
             * The creation time is kept as an unparsed String, so any date arithmetic needs
             * parsing first.
             */
            private String create_time;
            private String summary;
            /**
             * The three counts are ints that read 0 when never set, so a zero count and an absent
             * count look the same.
             */
            private int view_count;
            private int reply_count;
            private int support_count;
            /**
             * This is a plain boolean, so it returns false both when it was set false and when it
             * was never set.
             */
            private boolean is_support;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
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

            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            /**
             * Wraps one image string. This type is distinct from ThreadWeiboBean.ImageBean even
             * though both hold the same single field, so an instance cannot move between the two
             * lists without copying.
             */
            public static class ImageBean {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * Within ThreadBean this type shadows DataBean.UserBean, so a value from the search
             * user list cannot be passed to setUser without copying avatar and nickname across.
             */
            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }

        /**
         * Has the same fields, types and accessors as ThreadBean but is a separate class with its
         * own nested ImageBean and UserBean. A ThreadBean and a ThreadWeiboBean are therefore not
         * assignable to each other, and code handling both lists must either be written twice or
         * copy fields.
         */
        public static class ThreadWeiboBean {
            private String id;
            /**
             * As in ThreadBean, this is a list of wrapper objects, each holding one image string.
             */
            private List<ImageBean> image;
            private String cover;
            private String title;
            private UserBean user;
            private String create_time;
            private String summary;
            /**
             * The counts read 0 when unset, the same as in ThreadBean.
             */
            private int view_count;
            private int reply_count;
            private int support_count;
            private boolean is_support;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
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

            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            public static class ImageBean {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * Inside ThreadWeiboBean the simple name UserBean resolves to this type, shadowing
             * DataBean.UserBean there.
             */
            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }

        /**
         * One user hit. This is the type behind DataBean.getUser(), and the simple name refers to
         * it only outside the two thread classes.
         */
        public static class UserBean {
            /**
             * The uid is an int that reads 0 when unset.
             */
            private int uid;
            private String avatar;
            private String nickname;
            /**
             * Unlike ForumBean.is_follow, this flag is an int, so its meaning is carried by
             * whatever integer is stored rather than by true or false.
             */
            private int is_follow;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
