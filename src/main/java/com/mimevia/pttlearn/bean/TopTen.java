/*
 * Wraps a status code, a message and a list of entries, each pairing a numeric merchandise id with
 * a logo string and a name. No setter validates or copies its argument, so the list returned by
 * getData is the stored one, and it stays null until setData is called.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class TopTen {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry. merchandiseId is an int and reads 0 when never set, which callers cannot tell
     * apart from a real id of 0.
     */
    public static class DataBean {

        private int merchandiseId;
        private String merchandiseLogo;
        private String merchandiseName;

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public String getMerchandiseLogo() {
            return merchandiseLogo;
        }

        public void setMerchandiseLogo(String merchandiseLogo) {
            this.merchandiseLogo = merchandiseLogo;
        }

        public String getMerchandiseName() {
            return merchandiseName;
        }

        public void setMerchandiseName(String merchandiseName) {
            this.merchandiseName = merchandiseName;
        }
    }
}
