package com.mimevia.pttlearn.bean;

public class FocusUserBlock {
    public static class DataBean {
        public static class UserBean {
            private String avatar;
            private String nickname;
            private int is_follow;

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
