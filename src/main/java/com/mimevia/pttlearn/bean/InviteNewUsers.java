/*
 * Holds a code and a list of entries, each pairing an isMember value with an avatar String; unlike
 * its neighbours, it has no message field.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class InviteNewUsers {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A boxed Integer, so null is possible; a test like getIsMember() == 1 unboxes it and
         * fails with NullPointerException when it is null.
         */
        private Integer isMember;
        private String avatar;

        public Integer getIsMember() {
            return isMember;
        }

        public void setIsMember(Integer isMember) {
            this.isMember = isMember;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
