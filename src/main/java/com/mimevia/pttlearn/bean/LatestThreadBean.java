/*
 * Holds a page of thread posts: an int code and msg text sit beside a DataBean with a has_more int
 * and the thread_list. Each ThreadListBean stores ids, media strings, counters and a support flag,
 * plus nested ForumBean, ImageBean and UserBean objects holding a forum name, each picture string
 * and a user's avatar, nickname and tag names. ThreadListBean implements MultiItemEntity, so a
 * multi-type adapter can ask each post for its layout type, which is decided by video_url alone.
 */
package com.mimevia.pttlearn.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LatestThreadBean {
    private int code;
    /**
     * Named msg here, while other classes in this package such as LatestCourse use message, so
     * code handling both shapes must call the matching getter.
     */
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
         * An int, not a boolean; this class gives its values no meaning, so callers decide which
         * number stands for further pages.
         */
        private int has_more;
        /**
         * Null until setThread_list runs; the getter returns this same list, so edits made through
         * it reach this object.
         */
        private List<ThreadListBean> thread_list;

        public int getHas_more() {
            return has_more;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public List<ThreadListBean> getThread_list() {
            return thread_list;
        }

        public void setThread_list(List<ThreadListBean> thread_list) {
            this.thread_list = thread_list;
        }

        public static class ThreadListBean implements MultiItemEntity {
            private String id;
            /**
             * A list of ImageBean wrappers, each holding one image string, rather than bare
             * strings as in topic.
             */
            private List<ImageBean> image;
            private String cover;
            private String video_cover;
            private String video_url;
            private String title;
            private ForumBean forum;
            /**
             * topic and UserBean.tag_names are lists of plain strings and stay null when never
             * set.
             */
            private List<String> topic;
            private UserBean user;
            private String create_time;
            private String summary;
            /**
             * The three counters default to 0 and is_support to false when never set.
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

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ForumBean getForum() {
                return forum;
            }

            public void setForum(ForumBean forum) {
                this.forum = forum;
            }

            public List<String> getTopic() {
                return topic;
            }

            public void setTopic(List<String> topic) {
                this.topic = topic;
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

            /**
             * The accessors follow the boolean bean pattern, so tools that go by accessors see a
             * property named is_support through isIs_support and setIs_support.
             */
            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            // Type 2 is a post with a video, type 1 one with pictures or none.
            @Override
            public int getItemType() {
                // Worked cases: null or "" gives 1; any non-empty text, even a single space, gives
                // 2 because isEmpty does not trim; image and cover are not consulted, so a post
                // with both pictures and a video is type 2.
                return video_url != null && !video_url.isEmpty() ? 2 : 1;
            }

            /**
             * Wraps only a name string, null when never set.
             */
            public static class ForumBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Each entry wraps one image string, so a caller reads getImage() on every element of
             * the list to get the picture strings.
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
             * Groups avatar and nickname strings with a tag_names list, and every field starts
             * null.
             */
            public static class UserBean {
                private String avatar;
                private String nickname;
                private List<String> tag_names;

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

                public List<String> getTag_names() {
                    return tag_names;
                }

                public void setTag_names(List<String> tag_names) {
                    this.tag_names = tag_names;
                }
            }
        }
    }
}
