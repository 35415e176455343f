/*
 * Holds a tree of mutable values. A top-level object carries two ints, a message string and one
 * DataBean. DataBean carries six ints and a list of ThreadListBean entries. Each entry can point
 * to a ForumBean, an ImageBean and a UserBean, and a UserBean can point to a GradeBean. No method
 * computes, checks or converts anything: each getter returns exactly the stored value or
 * reference, and each setter overwrites it. Reaching a grade therefore goes through getData,
 * getThread_list, an element, getUser and getGrade, and any link can be null when its setter was
 * never called.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * Top of the tree, built with the implicit no-argument constructor and filled by setters in any
 * order, since each setter touches only its own field. Before any setter call, code and count are
 * 0 and msg and data are null. A reader cannot tell a stored 0 from a never-assigned one, and must
 * null-check getData before walking further down.
 */
public class LatestThread {

    /**
     * Plain int with no range check: any value from -2147483648 to 2147483647 is stored and
     * returned unchanged, and an unset one reads 0.
     */
    private int code;
    /**
     * Null until setMsg is called. Calling msg.length() or similar on an unset instance throws
     * NullPointerException.
     */
    private String msg;
    /**
     * Stored by reference: setData keeps the caller's DataBean object itself, so later changes
     * made through either reference are seen by both.
     */
    private DataBean data;
    /**
     * This count sits on the outer object, not inside DataBean, and nothing ties it to the size of
     * thread_list. A list of 20 entries can sit beside a count of 0 or 500, so use
     * getData().getThread_list().size() when the number of loaded entries matters.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static nested class, so it can be created as new LatestThread.DataBean() without an outer
     * instance. Its six ints and the entry list are independent: setting one never changes
     * another.
     */
    public static class DataBean {

        /**
         * Unrelated to count on the enclosing object and to the list size. The class never
         * compares or syncs them, so each must be set on its own.
         */
        private int row;
        /**
         * An int, not a boolean, so any value can be stored. A test like has_more == 1 and a test
         * like has_more != 0 give different answers for a stored 2, so readers should agree on one
         * form.
         */
        private int has_more;
        /**
         * These four int fields are stored and returned unchanged with no range applied. A value
         * like 7 or -1 passes through as is, and any meaning given to a value is decided entirely
         * by the code that reads it.
         */
        private int information_flow_show;
        private int video_show_pattern;
        private int immersion_show_time;
        private int video_animated_cover;
        /**
         * Null until setThread_list is called. An empty list and a null list are different states,
         * and a for-each over a null one throws NullPointerException.
         */
        private List<ThreadListBean> thread_list;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getHas_more() {
            return has_more;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public int getInformation_flow_show() {
            return information_flow_show;
        }

        public void setInformation_flow_show(int information_flow_show) {
            this.information_flow_show = information_flow_show;
        }

        public int getVideo_show_pattern() {
            return video_show_pattern;
        }

        public void setVideo_show_pattern(int video_show_pattern) {
            this.video_show_pattern = video_show_pattern;
        }

        public int getImmersion_show_time() {
            return immersion_show_time;
        }

        public void setImmersion_show_time(int immersion_show_time) {
            this.immersion_show_time = immersion_show_time;
        }

        public int getVideo_animated_cover() {
            return video_animated_cover;
        }

        public void setVideo_animated_cover(int video_animated_cover) {
            this.video_animated_cover = video_animated_cover;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing elements through the
         * returned list changes this DataBean's contents. If the list passed in was unmodifiable,
         * mutating calls on it throw UnsupportedOperationException.
         */
        public List<ThreadListBean> getThread_list() {
            return thread_list;
        }

        /**
         * Keeps the caller's list reference. Passing null clears the field, and the caller's later
         * edits to that list show up here because both hold the same object.
         */
        public void setThread_list(List<ThreadListBean> thread_list) {
            this.thread_list = thread_list;
        }

        /**
         * One element of thread_list. Its fields are plain ints and Strings, several Object
         * fields, one boolean, one double and three nested bean references. Each field is written
         * only by its own setter, so no state is derived from or kept in step with another field.
         */
        public static class ThreadListBean {

            /**
             * Kept as a String while fid, author_uid and last_post_uid are int, so comparing it
             * with an int needs a conversion. Integer.parseInt("42") gives 42, while a null or
             * non-digit value makes parseInt throw NumberFormatException.
             */
            private String id;
            private int fid;
            /**
             * An int here, whereas ForumBean.type is a String. The two cannot be compared with ==
             * or equals without converting one side first.
             */
            private int type;
            private int false_view;
            /**
             * Like every is_ field in this class except is_support, this is an int, so values
             * other than 0 and 1 are accepted and returned unchanged.
             */
            private int is_announce;
            /**
             * Also a String, unlike the int fid and class_id beside it, and never checked against
             * id. The two may hold equal or different text.
             */
            private String post_id;
            /**
             * Fields named with time use three types in this class. push_time, create_time,
             * send_time, time and the three String *_end_time fields hold text. last_post_time,
             * update_time, light_end_time, recommend_end_time, last_reply_time and audio_time are
             * int, and video_url_time is double. Code that sorts or compares across them must
             * convert the String ones first.
             */
            private String push_time;
            private int read_perm;
            private int author_uid;
            private String title;
            private int is_weibo;
            /**
             * String field, default null, stored and returned without any format check.
             */
            private String oid;
            private int detail_top;
            private int index_top;
            private int is_new;
            private String create_time;
            /**
             * Declared Object, so any value can be stored. A reader must test with instanceof
             * before casting, since a cast to the wrong type throws ClassCastException. It shares
             * no storage with imageBean: setting one leaves the other unchanged.
             */
            private Object image;
            private String from;
            /**
             * An int, so it holds at most 2147483647. A larger number cannot be kept here without
             * widening the field and both of its accessors.
             */
            private int last_post_time;
            private int last_post_uid;
            private int update_time;
            /**
             * The view, reply, support, share and collect counts are independent ints. None is
             * updated when another changes, and nothing stops a negative value or keeps
             * reply_count matching any list size.
             */
            private int view_count;
            private int reply_count;
            private int class_id;
            /**
             * One of several String fields that hold cover-like text: cover, video_cover,
             * video_cover_pu and animated_cover. None falls back to another, so an unset one stays
             * null even when a sibling is set.
             */
            private String cover;
            private int status;
            private int sort;
            private int support_count;
            private int share_count;
            private int collect_count;
            private int high_light;
            /**
             * An int flag, so a stored 2 makes is_essence == 1 false but is_essence != 0 true.
             * Pick one test and use it everywhere this field is read.
             */
            private int is_essence;
            private int is_top;
            private int attachment_id;
            private int is_verify;
            private int stick_reply;
            private String summary;
            /**
             * pos is a String and position is an int, and setting one does not update the other. A
             * value of "3" in pos can coexist with 0 in position.
             */
            private String pos;
            private int position;
            private int is_massage;
            /**
             * The video and audio fields are separate Strings, each null until its own setter
             * runs. A non-null video_url does not imply that video_id or video_cover is set.
             */
            private String video_id;
            private String video_cover;
            private String video_url;
            private String audio_id;
            private String audio_url;
            /**
             * An int, while video_url_time is a double. Combining them needs care: adding an int
             * to a double yields a double, and casting back to int drops the fraction.
             */
            private int audio_time;
            private int light_end_time;
            private int is_recommend;
            private int recommend_end_time;
            private String index_top_end_time;
            private String detail_top_end_time;
            private String top_end_time;
            private String send_time;
            /**
             * The visibility-related fields are an int flag plus two Strings, see_user and
             * see_department. The class never checks that the Strings are set when the flag is, so
             * a reader should handle null Strings whatever the flag holds.
             */
            private int is_see;
            private String see_user;
            private String see_department;
            /**
             * Same pattern as the fields above: an int flag plus two independent Strings, at_user
             * and at_department, with no cross-check between them.
             */
            private int is_at;
            private String at_user;
            private String at_department;
            private int is_anonymity;
            private int is_share;
            private String official_url;
            private int is_attention_at;
            /**
             * Object-typed like image and share_content, so its runtime type is whatever the
             * setter received. Check it with instanceof before casting.
             */
            private Object at_attention_user;
            /**
             * Stored as given. This class never consults it when reading image or imageBean, so
             * any effect it has comes only from code that reads it.
             */
            private int image_show_type;
            /**
             * Null until setForum is called. getForum().getName() on an entry whose forum was
             * never set throws NullPointerException.
             */
            private ForumBean forum;
            /**
             * Holds the only ImageBean reference in the entry, filled only through setImageBean.
             * It is unrelated to the Object field image, even though the names are close.
             */
            private ImageBean imageBean;
            private int last_reply_time;
            /**
             * Reference to a UserBean, null until set. A chain such as
             * getUser().getGrade().getName() needs a null check at each step, because either link
             * may be unset.
             */
            private UserBean user;
            private String new_summary;
            /**
             * A String, while last_reply_time just above is an int. The class keeps no link
             * between them, so both can be set to values that disagree.
             */
            private String time;
            /**
             * Object-typed, so its content can be anything the setter was given. Check the type
             * before using it as text or as a map.
             */
            private Object share_content;
            private int is_collect;
            /**
             * Unlike the int is_ fields, this is a boolean and defaults to false. Its getter uses
             * the JavaBean boolean form isIs_support rather than getIs_support, so code that finds
             * getters by the get prefix alone will not see it.
             */
            private boolean is_support;
            private String video_cover_pu;
            private String animated_cover;
            private String psign;
            /**
             * The only double in the tree, defaulting to 0.0. Assigning it to an int needs an
             * explicit cast, which drops the fraction: (int) 12.5 is 12.
             */
            private double video_url_time;
            private Object video_cover_size;
            private Object video_cover_pu_size;
            private Object image_350_173;
            private Object image_170_170;
            private Object image_112_112;
            private Object image_pc_much;
            private Object image_cj_2;
            private Object image_cj;
            private Object image_falls;
            private Object animated_cover_size;
            private Object product_id;
            private Object topic;
            private Object column_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getFalse_view() {
                return false_view;
            }

            public void setFalse_view(int false_view) {
                this.false_view = false_view;
            }

            public int getIs_announce() {
                return is_announce;
            }

            public void setIs_announce(int is_announce) {
                this.is_announce = is_announce;
            }

            public String getPost_id() {
                return post_id;
            }

            public void setPost_id(String post_id) {
                this.post_id = post_id;
            }

            public String getPush_time() {
                return push_time;
            }

            public void setPush_time(String push_time) {
                this.push_time = push_time;
            }

            public int getRead_perm() {
                return read_perm;
            }

            public void setRead_perm(int read_perm) {
                this.read_perm = read_perm;
            }

            public int getAuthor_uid() {
                return author_uid;
            }

            public void setAuthor_uid(int author_uid) {
                this.author_uid = author_uid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIs_weibo() {
                return is_weibo;
            }

            public void setIs_weibo(int is_weibo) {
                this.is_weibo = is_weibo;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public int getDetail_top() {
                return detail_top;
            }

            public void setDetail_top(int detail_top) {
                this.detail_top = detail_top;
            }

            public int getIndex_top() {
                return index_top;
            }

            public void setIndex_top(int index_top) {
                this.index_top = index_top;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getImage() {
                return image;
            }

            public void setImage(Object image) {
                this.image = image;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public int getLast_post_time() {
                return last_post_time;
            }

            public void setLast_post_time(int last_post_time) {
                this.last_post_time = last_post_time;
            }

            public int getLast_post_uid() {
                return last_post_uid;
            }

            public void setLast_post_uid(int last_post_uid) {
                this.last_post_uid = last_post_uid;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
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

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getSupport_count() {
                return support_count;
            }

            public void setSupport_count(int support_count) {
                this.support_count = support_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(int collect_count) {
                this.collect_count = collect_count;
            }

            public int getHigh_light() {
                return high_light;
            }

            public void setHigh_light(int high_light) {
                this.high_light = high_light;
            }

            public int getIs_essence() {
                return is_essence;
            }

            public void setIs_essence(int is_essence) {
                this.is_essence = is_essence;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public int getAttachment_id() {
                return attachment_id;
            }

            public void setAttachment_id(int attachment_id) {
                this.attachment_id = attachment_id;
            }

            public int getIs_verify() {
                return is_verify;
            }

            public void setIs_verify(int is_verify) {
                this.is_verify = is_verify;
            }

            public int getStick_reply() {
                return stick_reply;
            }

            public void setStick_reply(int stick_reply) {
                this.stick_reply = stick_reply;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getIs_massage() {
                return is_massage;
            }

            public void setIs_massage(int is_massage) {
                this.is_massage = is_massage;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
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

            public String getAudio_id() {
                return audio_id;
            }

            public void setAudio_id(String audio_id) {
                this.audio_id = audio_id;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public void setAudio_url(String audio_url) {
                this.audio_url = audio_url;
            }

            public int getAudio_time() {
                return audio_time;
            }

            public void setAudio_time(int audio_time) {
                this.audio_time = audio_time;
            }

            public int getLight_end_time() {
                return light_end_time;
            }

            public void setLight_end_time(int light_end_time) {
                this.light_end_time = light_end_time;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public int getRecommend_end_time() {
                return recommend_end_time;
            }

            public void setRecommend_end_time(int recommend_end_time) {
                this.recommend_end_time = recommend_end_time;
            }

            public String getIndex_top_end_time() {
                return index_top_end_time;
            }

            public void setIndex_top_end_time(String index_top_end_time) {
                this.index_top_end_time = index_top_end_time;
            }

            public String getDetail_top_end_time() {
                return detail_top_end_time;
            }

            public void setDetail_top_end_time(String detail_top_end_time) {
                this.detail_top_end_time = detail_top_end_time;
            }

            public String getTop_end_time() {
                return top_end_time;
            }

            public void setTop_end_time(String top_end_time) {
                this.top_end_time = top_end_time;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public int getIs_see() {
                return is_see;
            }

            public void setIs_see(int is_see) {
                this.is_see = is_see;
            }

            public String getSee_user() {
                return see_user;
            }

            public void setSee_user(String see_user) {
                this.see_user = see_user;
            }

            public String getSee_department() {
                return see_department;
            }

            public void setSee_department(String see_department) {
                this.see_department = see_department;
            }

            public int getIs_at() {
                return is_at;
            }

            public void setIs_at(int is_at) {
                this.is_at = is_at;
            }

            public String getAt_user() {
                return at_user;
            }

            public void setAt_user(String at_user) {
                this.at_user = at_user;
            }

            public String getAt_department() {
                return at_department;
            }

            public void setAt_department(String at_department) {
                this.at_department = at_department;
            }

            public int getIs_anonymity() {
                return is_anonymity;
            }

            public void setIs_anonymity(int is_anonymity) {
                this.is_anonymity = is_anonymity;
            }

            public int getIs_share() {
                return is_share;
            }

            public void setIs_share(int is_share) {
                this.is_share = is_share;
            }

            public String getOfficial_url() {
                return official_url;
            }

            public void setOfficial_url(String official_url) {
                this.official_url = official_url;
            }

            public int getIs_attention_at() {
                return is_attention_at;
            }

            public void setIs_attention_at(int is_attention_at) {
                this.is_attention_at = is_attention_at;
            }

            public Object getAt_attention_user() {
                return at_attention_user;
            }

            public void setAt_attention_user(Object at_attention_user) {
                this.at_attention_user = at_attention_user;
            }

            public int getImage_show_type() {
                return image_show_type;
            }

            public void setImage_show_type(int image_show_type) {
                this.image_show_type = image_show_type;
            }

            /**
             * Returns the stored ForumBean reference, or null when setForum was never called.
             * Edits to the returned object change this entry's forum.
             */
            public ForumBean getForum() {
                return forum;
            }

            public void setForum(ForumBean forum) {
                this.forum = forum;
            }

            /**
             * Returns the same ImageBean object that was stored, or null when unset. It never
             * reads or converts the Object field image.
             */
            public ImageBean getImageBean() {
                return imageBean;
            }

            public void setImageBean(ImageBean imageBean) {
                this.imageBean = imageBean;
            }

            public int getLast_reply_time() {
                return last_reply_time;
            }

            public void setLast_reply_time(int last_reply_time) {
                this.last_reply_time = last_reply_time;
            }

            /**
             * Returns the stored UserBean itself, or null when unset. Changing its fields through
             * this reference changes what every holder of the same object sees.
             */
            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getNew_summary() {
                return new_summary;
            }

            public void setNew_summary(String new_summary) {
                this.new_summary = new_summary;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public Object getShare_content() {
                return share_content;
            }

            public void setShare_content(Object share_content) {
                this.share_content = share_content;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            /**
             * Follows the JavaBean naming rule for boolean properties, which is why it starts with
             * is rather than get.
             */
            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            public String getVideo_cover_pu() {
                return video_cover_pu;
            }

            public void setVideo_cover_pu(String video_cover_pu) {
                this.video_cover_pu = video_cover_pu;
            }

            public String getAnimated_cover() {
                return animated_cover;
            }

            public void setAnimated_cover(String animated_cover) {
                this.animated_cover = animated_cover;
            }

            public String getPsign() {
                return psign;
            }

            public void setPsign(String psign) {
                this.psign = psign;
            }

            public double getVideo_url_time() {
                return video_url_time;
            }

            public void setVideo_url_time(double video_url_time) {
                this.video_url_time = video_url_time;
            }

            /**
             * Three fields with id as int and name and type as Strings, defaults 0, null and null.
             * It can be created on its own as new
             * LatestThread.DataBean.ThreadListBean.ForumBean().
             */
            public static class ForumBean {

                private int id;
                private String name;
                private String type;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * All four fields are Strings, including width and height, so layout math needs
             * parsing. Integer.parseInt("640") and Integer.parseInt("360") give 640 and 360, a
             * ratio of 640 / 360.0, about 1.78. An unset (null) or non-numeric value makes
             * parseInt throw NumberFormatException.
             */
            public static class ImageBean {

                private String width;
                private String height;
                private String format;
                /**
                 * The same name as ThreadListBean.image but typed String here, so a value moved
                 * from one to the other needs a type check first.
                 */
                private String image;

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * Its fields are independent of each other and of the enclosing entry.
             * UserBean.status, support_count and is_collect are distinct from the same-named
             * ThreadListBean fields, so setting one level leaves the other at its own value.
             */
            public static class UserBean {

                private int uid;
                /**
                 * String, null until set. No trimming or length limit is applied by this class.
                 */
                private String nickname;
                private String avatar;
                private int sign_num;
                private int status;
                private int level;
                /**
                 * A String, while level, status and the counts around it are ints. Compare it with
                 * equals, not ==, because == on Strings tests identity.
                 */
                private String user_type;
                private int pay_count;
                private int fans;
                private int follow;
                private int sex;
                /**
                 * Stored as a single int with no date parsing or validation. Any int, including 0
                 * when unset, is returned as is.
                 */
                private int birthday;
                private String signature;
                private int total_sign;
                private int support_count;
                private String introduction;
                private int forum_count;
                private int post_count;
                /**
                 * These ints are stored and returned unchanged. Each is reached only through its
                 * own getter and setter named after the field, so renaming a field means renaming
                 * that accessor pair too.
                 */
                private int exp;
                private int fly;
                private int gong;
                private int buy;
                private int one;
                private int two;
                private int three;
                private int four;
                private int five;
                private int is_collect;
                private String mark;
                /**
                 * Object here, while GradeBean.icon is a String. Reading getIcon() as a String
                 * needs an instanceof check first, or the cast throws ClassCastException.
                 */
                private Object icon;
                private int is_red;
                private int collect;
                private int cate_id;
                private String user_background;
                /**
                 * Six avatar variants sit beside avatar, each a separate String. Nothing fills one
                 * from another, so an unset variant stays null even when avatar is set, and a
                 * caller wanting a fallback must choose it.
                 */
                private String avatar_64;
                private String avatar_35;
                private String avatar_128;
                private String avatar_256;
                private String pc_avatar_40;
                private String pc_avatar_120;
                private int forum_admin_one;
                private int forum_admin_two;
                /**
                 * A String kept under this name as is. It is stored and returned unchanged,
                 * default null.
                 */
                private String rztx;
                private String attestation_icon;
                /**
                 * Null until setGrade is called. It is the only path to GradeBean, so a reader
                 * must null-check it before calling any grade getter.
                 */
                private GradeBean grade;
                /**
                 * Object-typed, so its runtime type depends entirely on what was passed to the
                 * setter.
                 */
                private Object member_info;
                /**
                 * A boolean with an isIs_follow getter, while is_black and is_red beside it are
                 * int. Mixing the two forms in one condition needs a conversion on the int side,
                 * such as is_black != 0.
                 */
                private boolean is_follow;
                private int is_black;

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

                public int getSign_num() {
                    return sign_num;
                }

                public void setSign_num(int sign_num) {
                    this.sign_num = sign_num;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getUser_type() {
                    return user_type;
                }

                public void setUser_type(String user_type) {
                    this.user_type = user_type;
                }

                public int getPay_count() {
                    return pay_count;
                }

                public void setPay_count(int pay_count) {
                    this.pay_count = pay_count;
                }

                public int getFans() {
                    return fans;
                }

                public void setFans(int fans) {
                    this.fans = fans;
                }

                public int getFollow() {
                    return follow;
                }

                public void setFollow(int follow) {
                    this.follow = follow;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getBirthday() {
                    return birthday;
                }

                public void setBirthday(int birthday) {
                    this.birthday = birthday;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public int getTotal_sign() {
                    return total_sign;
                }

                public void setTotal_sign(int total_sign) {
                    this.total_sign = total_sign;
                }

                public int getSupport_count() {
                    return support_count;
                }

                public void setSupport_count(int support_count) {
                    this.support_count = support_count;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public int getForum_count() {
                    return forum_count;
                }

                public void setForum_count(int forum_count) {
                    this.forum_count = forum_count;
                }

                public int getPost_count() {
                    return post_count;
                }

                public void setPost_count(int post_count) {
                    this.post_count = post_count;
                }

                public int getExp() {
                    return exp;
                }

                public void setExp(int exp) {
                    this.exp = exp;
                }

                public int getFly() {
                    return fly;
                }

                public void setFly(int fly) {
                    this.fly = fly;
                }

                public int getGong() {
                    return gong;
                }

                public void setGong(int gong) {
                    this.gong = gong;
                }

                public int getBuy() {
                    return buy;
                }

                public void setBuy(int buy) {
                    this.buy = buy;
                }

                public int getOne() {
                    return one;
                }

                public void setOne(int one) {
                    this.one = one;
                }

                public int getTwo() {
                    return two;
                }

                public void setTwo(int two) {
                    this.two = two;
                }

                public int getThree() {
                    return three;
                }

                public void setThree(int three) {
                    this.three = three;
                }

                public int getFour() {
                    return four;
                }

                public void setFour(int four) {
                    this.four = four;
                }

                public int getFive() {
                    return five;
                }

                public void setFive(int five) {
                    this.five = five;
                }

                public int getIs_collect() {
                    return is_collect;
                }

                public void setIs_collect(int is_collect) {
                    this.is_collect = is_collect;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public Object getIcon() {
                    return icon;
                }

                public void setIcon(Object icon) {
                    this.icon = icon;
                }

                public int getIs_red() {
                    return is_red;
                }

                public void setIs_red(int is_red) {
                    this.is_red = is_red;
                }

                public int getCollect() {
                    return collect;
                }

                public void setCollect(int collect) {
                    this.collect = collect;
                }

                public int getCate_id() {
                    return cate_id;
                }

                public void setCate_id(int cate_id) {
                    this.cate_id = cate_id;
                }

                public String getUser_background() {
                    return user_background;
                }

                public void setUser_background(String user_background) {
                    this.user_background = user_background;
                }

                public String getAvatar_64() {
                    return avatar_64;
                }

                public void setAvatar_64(String avatar_64) {
                    this.avatar_64 = avatar_64;
                }

                public String getAvatar_35() {
                    return avatar_35;
                }

                public void setAvatar_35(String avatar_35) {
                    this.avatar_35 = avatar_35;
                }

                public String getAvatar_128() {
                    return avatar_128;
                }

                public void setAvatar_128(String avatar_128) {
                    this.avatar_128 = avatar_128;
                }

                public String getAvatar_256() {
                    return avatar_256;
                }

                public void setAvatar_256(String avatar_256) {
                    this.avatar_256 = avatar_256;
                }

                public String getPc_avatar_40() {
                    return pc_avatar_40;
                }

                public void setPc_avatar_40(String pc_avatar_40) {
                    this.pc_avatar_40 = pc_avatar_40;
                }

                public String getPc_avatar_120() {
                    return pc_avatar_120;
                }

                public void setPc_avatar_120(String pc_avatar_120) {
                    this.pc_avatar_120 = pc_avatar_120;
                }

                public int getForum_admin_one() {
                    return forum_admin_one;
                }

                public void setForum_admin_one(int forum_admin_one) {
                    this.forum_admin_one = forum_admin_one;
                }

                public int getForum_admin_two() {
                    return forum_admin_two;
                }

                public void setForum_admin_two(int forum_admin_two) {
                    this.forum_admin_two = forum_admin_two;
                }

                public String getRztx() {
                    return rztx;
                }

                public void setRztx(String rztx) {
                    this.rztx = rztx;
                }

                public String getAttestation_icon() {
                    return attestation_icon;
                }

                public void setAttestation_icon(String attestation_icon) {
                    this.attestation_icon = attestation_icon;
                }

                /**
                 * Returns the stored GradeBean or null. Note that getGrade().getGrade() reads the
                 * int inside GradeBean, not this reference again.
                 */
                public GradeBean getGrade() {
                    return grade;
                }

                public void setGrade(GradeBean grade) {
                    this.grade = grade;
                }

                public Object getMember_info() {
                    return member_info;
                }

                public void setMember_info(Object member_info) {
                    this.member_info = member_info;
                }

                public boolean isIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(boolean is_follow) {
                    this.is_follow = is_follow;
                }

                public int getIs_black() {
                    return is_black;
                }

                public void setIs_black(int is_black) {
                    this.is_black = is_black;
                }

                /**
                 * Deepest level of the tree. Its int grade field shares a name with the enclosing
                 * UserBean.grade reference, but the two differ in type and storage.
                 */
                public static class GradeBean {

                    /**
                     * id and true_id are separate ints, and no code keeps them equal or related,
                     * so each must be set on its own.
                     */
                    private int id;
                    private String name;
                    private int grade;
                    /**
                     * Plain ints. Nothing here computes diff from grade or next, so a stored diff
                     * of 5 is returned as 5 whatever the other two hold.
                     */
                    private int diff;
                    private int next;
                    private String icon;
                    private String pc_icon;
                    /**
                     * String, null until set, and unrelated to ThreadListBean.image and
                     * ImageBean.image despite the shared name.
                     */
                    private String image;
                    private int true_id;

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

                    public int getGrade() {
                        return grade;
                    }

                    public void setGrade(int grade) {
                        this.grade = grade;
                    }

                    public int getDiff() {
                        return diff;
                    }

                    public void setDiff(int diff) {
                        this.diff = diff;
                    }

                    public int getNext() {
                        return next;
                    }

                    public void setNext(int next) {
                        this.next = next;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getPc_icon() {
                        return pc_icon;
                    }

                    public void setPc_icon(String pc_icon) {
                        this.pc_icon = pc_icon;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public int getTrue_id() {
                        return true_id;
                    }

                    public void setTrue_id(int true_id) {
                        this.true_id = true_id;
                    }
                }
            }
        }
    }
}
