/*
 * Carries a list of users under a code, a msg string and one DataBean; the list sits under the
 * field user rather than list as in Fans. Each UserBean row has the same four fields as a Fans
 * row: uid, avatar, nickname and an int is_follow. The two types are separate, so a row from one
 * cannot be passed where the other is expected without copying the fields.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class FocusUserBlock {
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
        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public static class UserBean {
            private int uid;
            private String avatar;
            private String nickname;
            /**
             * Left unset it reads 0; the setter accepts any int, not only 0 or 1.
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
