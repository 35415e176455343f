/*
 * Holds an in-memory tree of plain values. A ThreadCollect carries an int code, a String msg, an
 * int count and a list of DataBean records. Each DataBean can point to one ForumBean and one
 * UserBean, and a UserBean can point to one GradeBean. None of these classes has logic: each
 * getter returns its field as stored and each setter overwrites it, with no checks, copying or
 * derived values. The only order that matters is to set a value before reading it, since until
 * then ints read 0, booleans false and references null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * The four top-level fields are independent, so nothing here keeps count equal to data.size(). For
 * example, after setData with a 5-element list and no setCount call, getCount still returns 0, and
 * after setCount(5) with no setData, getData still returns null.
 */
public class ThreadCollect {

    /**
     * An int field defaults to 0 when never set, so a reader cannot tell an explicit 0 from a
     * value that was never assigned. The same holds for every int field in the nested classes
     * below.
     */
    private int code;
    /**
     * Null until setMsg is called, so calling a method on getMsg() without a null check throws
     * NullPointerException on a fresh object.
     */
    private String msg;
    private int count;
    /**
     * Stored by reference: setData keeps the caller's list object and getData hands that same
     * object back. Adding to or clearing either the original list or the returned one changes what
     * this object holds, and passing null makes getData return null again.
     */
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so a DataBean can be created with new ThreadCollect.DataBean()
     * without any ThreadCollect instance. It groups many flat scalar fields with the nested forum
     * and user objects and several lists. Like the outer class, it computes nothing: every value
     * comes in through a setter.
     */
    public static class DataBean {

        /**
         * id is a String, while fid, post_id and author_uid in the same class are int. Comparing
         * id with any of them needs an explicit conversion; for example, Integer.parseInt("42")
         * gives 42, and a non-numeric id makes parseInt throw NumberFormatException.
         */
        private String id;
        private int fid;
        private int type;
        private int false_view;
        /**
         * The is_ fields in DataBean are int, not boolean, so they can hold any int value and are
         * tested with comparisons such as getIs_announce() == 1 rather than used directly as
         * conditions. Only is_support, declared further down, is a boolean.
         */
        private int is_announce;
        private int post_id;
        private int read_perm;
        private int author_uid;
        private String title;
        private int is_weibo;
        /**
         * oid is a String that sits next to the int fields above; no code here links it to id or
         * to any other field.
         */
        private String oid;
        private int detail_top;
        private int index_top;
        private int is_new;
        /**
         * Time-like fields are split between two types. create_time, time, send_time, push_time
         * and the three top_end_time fields are Strings, while update_time, last_post_time,
         * last_reply_time, light_end_time and recommend_end_time are int. Code that sorts or
         * compares across these must convert one side first, and nothing here checks the String
         * format.
         */
        private String create_time;
        private String new_summary;
        private String time;
        /**
         * Declared as Object, so it can hold any value, including null. A reader must check the
         * runtime type with instanceof before casting, because casting to the wrong type throws
         * ClassCastException.
         */
        private Object share_content;
        private int is_collect;
        private String summary;
        /**
         * pos is a String and position is an int. They are two separate fields, so setPos does not
         * change position and setPosition does not change pos.
         */
        private String pos;
        private int position;
        private int is_massage;
        private String video_id;
        private String video_cover;
        private String video_url;
        private String audio_id;
        private String audio_url;
        /**
         * audio_time is an int, while audio_id and audio_url are Strings; setting one of the three
         * leaves the other two as they were.
         */
        private int audio_time;
        private int light_end_time;
        private int is_recommend;
        private int recommend_end_time;
        private String index_top_end_time;
        private String detail_top_end_time;
        private String top_end_time;
        private String send_time;
        private int is_see;
        private String see_user;
        private String see_department;
        private int is_at;
        private String at_user;
        private String at_department;
        private int is_attention_at;
        private String at_attention_user;
        /**
         * Null until setForum is called. A chain such as getForum().getName() throws
         * NullPointerException on a DataBean whose forum was never set.
         */
        private ForumBean forum;
        private int last_reply_time;
        /**
         * Null until setUser is called, which has the same NullPointerException risk as forum. The
         * nested UserBean.grade adds a third level that can also be null.
         */
        private UserBean user;
        /**
         * The counter fields are plain ints, capped at 2147483647. They change only through their
         * setters; nothing here increments them or keeps them consistent with one another.
         */
        private int view_count;
        private int reply_count;
        private int support_count;
        private int share_count;
        private int collect_count;
        private int high_light;
        private int is_essence;
        private int status;
        private int is_top;
        private int class_id;
        private int sort;
        private int is_verify;
        private int attachment_id;
        private String cover;
        private int update_time;
        private int last_post_time;
        private int last_post_uid;
        private String from;
        private String push_time;
        /**
         * Wildcard lists: elements are read as Object. At compile time, a List<?> taken from the
         * getter accepts no add call except add(null), so changing the contents means building a
         * new list and passing it to the setter. The image_ variants are independent fields, and
         * setting one does not fill the others.
         */
        private List<?> image;
        private List<?> image_cj;
        private List<?> image_cj_2;
        private List<?> image_350_173;
        private List<?> image_170_170;
        private List<?> image_112_112;
        private List<?> image_falls;
        private List<?> image_pc_much;
        /**
         * A list of lists. Each element is itself an untyped list, so reading one value takes two
         * indexes. For example, getColumn_id().get(0).get(1) returns the second entry of the first
         * inner list, and either get throws IndexOutOfBoundsException when its index is at or past
         * that list's size.
         */
        private List<List<?>> column_id;
        private List<List<?>> product_id;
        /**
         * The only boolean flag in DataBean. Its getter is named isIs_support, following the
         * boolean "is" getter convention applied to a field name that already starts with is_.
         */
        private boolean is_support;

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

        /**
         * The accessors keep the snake_case field names after get/set. Under the JavaBeans naming
         * rules, getFalse_view therefore maps to the property false_view, matching the field name.
         * Renaming a field without also renaming its accessors would break that match.
         */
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

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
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

        /**
         * The returned list is the stored object itself, not a copy. The same applies to the
         * getters of every image_ list, column_id and product_id.
         */
        public List<?> getImage() {
            return image;
        }

        public void setImage(List<?> image) {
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

        /**
         * This field is declared after its own accessors, which Java allows. The field still
         * starts at 0 like the others, and declaration order within the class has no effect on
         * behaviour.
         */
        private int stick_reply;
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

        /**
         * The same shape as column_id: a list whose elements are untyped inner lists, so reading a
         * single value takes two get calls and a null check on the outer list.
         */
        public List<List<?>> getProduct_id() {
            return product_id;
        }

        public void setProduct_id(List<List<?>> product_id) {
           this.product_id = product_id;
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

        public int getIs_attention_at() {
            return is_attention_at;
        }

        public void setIs_attention_at(int is_attention_at) {
            this.is_attention_at = is_attention_at;
        }

        public String getAt_attention_user() {
            return at_attention_user;
        }

        public void setAt_attention_user(String at_attention_user) {
            this.at_attention_user = at_attention_user;
        }

        public ForumBean getForum() {
            return forum;
        }

        public void setForum(ForumBean forum) {
            this.forum = forum;
        }

        public int getLast_reply_time() {
            return last_reply_time;
        }

        public void setLast_reply_time(int last_reply_time) {
            this.last_reply_time = last_reply_time;
        }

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

        public List<?> getImage_cj() {
            return image_cj;
        }

        public void setImage_cj(List<?> image_cj) {
            this.image_cj = image_cj;
        }

        public List<?> getImage_cj_2() {
            return image_cj_2;
        }

        public void setImage_cj_2(List<?> image_cj_2) {
            this.image_cj_2 = image_cj_2;
        }

        public List<?> getImage_350_173() {
            return image_350_173;
        }

        public void setImage_350_173(List<?> image_350_173) {
            this.image_350_173 = image_350_173;
        }

        public List<?> getImage_170_170() {
            return image_170_170;
        }

        public void setImage_170_170(List<?> image_170_170) {
            this.image_170_170 = image_170_170;
        }

        public List<?> getImage_112_112() {
            return image_112_112;
        }

        public void setImage_112_112(List<?> image_112_112) {
            this.image_112_112 = image_112_112;
        }

        public List<?> getImage_falls() {
            return image_falls;
        }

        public void setImage_falls(List<?> image_falls) {
            this.image_falls = image_falls;
        }

        public List<?> getImage_pc_much() {
            return image_pc_much;
        }

        public void setImage_pc_much(List<?> image_pc_much) {
            this.image_pc_much = image_pc_much;
        }

        public List<List<?>> getColumn_id() {
            return column_id;
        }

        public void setColumn_id(List<List<?>> column_id) {
            this.column_id = column_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns the stored Object unchanged. Callers must test its type before use, as described
         * at the field.
         */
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
         * Returns false when setIs_support was never called, since a boolean field defaults to
         * false.
         */
        public boolean isIs_support() {
            return is_support;
        }

        public void setIs_support(boolean is_support) {
            this.is_support = is_support;
        }

        public String getPush_time() {
            return push_time;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }

        /**
         * Nested two levels deep, so code outside this file refers to it as
         * ThreadCollect.DataBean.ForumBean. Its type field is a String while DataBean.type is an
         * int; the two are unrelated fields that only share a name.
         */
        public static class ForumBean {

            /**
             * An int here, whereas DataBean.id is a String, so matching a forum id against a
             * DataBean id needs a conversion on one side.
             */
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
         * Reached from a DataBean through getUser(). It holds many independent scalar fields plus
         * one nested GradeBean. Setting a UserBean on a DataBean does not copy or update anything
         * on the DataBean: author_uid and uid stay separate values.
         */
        public static class UserBean {

            /**
             * An int, like DataBean.author_uid. No code here ties the two together, so they can
             * disagree if they are set from different sources.
             */
            private int uid;
            private String nickname;
            private String avatar;
            private int exp;
            /**
             * Each avatar variant is a separate String. Setting avatar does not fill avatar_128,
             * avatar_256, avatar_64, avatar_35 or the pc_avatar fields, so a reader wanting any
             * avatar must check each for null.
             */
            private String avatar_128;
            private String avatar_256;
            private String pc_avatar_40;
            private String pc_avatar_120;
            private int is_red;
            private String user_background;
            /**
             * The only boolean in UserBean. is_red, is_black and is_collect are ints, so they are
             * compared against numbers, while this one is read through isIs_follow.
             */
            private boolean is_follow;
            private int is_black;
            private int level;
            private String attestation_icon;
            private String rztx;
            private int pay_count;
            private int forum_count;
            private int post_count;
            private int follow;
            private int fans;
            private int sign_num;
            private String signature;
            private String mark;
            /**
             * An Object in UserBean but a String in GradeBean.icon. Reading this one needs an
             * instanceof check before any cast.
             */
            private Object icon;
            private int sex;
            /**
             * birthday is held as an int, unlike the String time fields in DataBean; nothing here
             * validates or converts it.
             */
            private int birthday;
            /**
             * Like share_content, this field can hold any object type, and casting it needs a
             * prior type check.
             */
            private Object member_info;
            /**
             * Separate from DataBean.support_count: the two fields are never synchronised, and
             * each changes only through its own setter.
             */
            private int support_count;
            private int total_sign;
            private int forum_admin_one;
            private int forum_admin_two;
            private int status;
            /**
             * Null until setGrade is called. GradeBean itself has an int field also named grade,
             * so the full read is getGrade().getGrade() and fails with NullPointerException if the
             * object was never set.
             */
            private GradeBean grade;
            private String user_type;
            private String introduction;
            private int fly;
            private int gong;
            private int buy;
            /**
             * Five separate int fields, one through five, each with its own accessor. Nothing here
             * sums them or enforces a relation among them.
             */
            private int one;
            private int two;
            private int three;
            private int four;
            private int five;
            /**
             * A distinct field from DataBean.is_collect, even though both are int and share a
             * name; setting one does not touch the other.
             */
            private int is_collect;
            private int collect;
            private int cate_id;
            private String avatar_64;
            private String avatar_35;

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

            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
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

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }

            public String getUser_background() {
                return user_background;
            }

            public void setUser_background(String user_background) {
                this.user_background = user_background;
            }

            /**
             * Returns false until setIs_follow is called, because boolean fields default to false.
             */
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

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getAttestation_icon() {
                return attestation_icon;
            }

            public void setAttestation_icon(String attestation_icon) {
                this.attestation_icon = attestation_icon;
            }

            public String getRztx() {
                return rztx;
            }

            public void setRztx(String rztx) {
                this.rztx = rztx;
            }

            public int getPay_count() {
                return pay_count;
            }

            public void setPay_count(int pay_count) {
                this.pay_count = pay_count;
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

            public int getSign_num() {
                return sign_num;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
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

            public Object getMember_info() {
                return member_info;
            }

            public void setMember_info(Object member_info) {
                this.member_info = member_info;
            }

            public int getSupport_count() {
                return support_count;
            }

            public void setSupport_count(int support_count) {
                this.support_count = support_count;
            }

            public int getTotal_sign() {
                return total_sign;
            }

            public void setTotal_sign(int total_sign) {
                this.total_sign = total_sign;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the stored GradeBean reference, or null. Changes made through the returned
             * object are visible through this UserBean, since no copy is made.
             */
            public GradeBean getGrade() {
                return grade;
            }

            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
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

            /**
             * The deepest nested type, referred to from outside as
             * ThreadCollect.DataBean.UserBean.GradeBean. It is static, so it can be created on its
             * own without any enclosing object.
             */
            public static class GradeBean {

                private int id;
                private String name;
                /**
                 * An int field whose name matches its class's role in UserBean.grade. This gives
                 * the call chain getGrade().getGrade() when read from a UserBean.
                 */
                private int grade;
                /**
                 * diff and next are stored as given; no code here derives either one from grade or
                 * from the other, so they stay consistent only if whatever calls the setters keeps
                 * them so.
                 */
                private int diff;
                private int next;
                /**
                 * A String here, while UserBean.icon is an Object. The two fields are unrelated
                 * despite sharing a name.
                 */
                private String icon;
                private String pc_icon;
                /**
                 * A single String, unlike DataBean.image, which is a list; code moving values
                 * between the two must convert.
                 */
                private String image;
                /**
                 * true_id is kept apart from id. Setting one leaves the other unchanged, and both
                 * default to 0.
                 */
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
