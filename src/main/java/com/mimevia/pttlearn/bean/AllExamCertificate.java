/*
 * Models a result whose data is a plain list of DataBean entries, each holding a certificate URL,
 * a name, a creation time and a score, rather than a paged wrapper with a total count. All four
 * entry fields are strings, and they are set and read without checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class AllExamCertificate {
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

    public static class DataBean {
        private String certificateUrl;
        private String tp_Name;
        private String createTime;
        /**
         * Held as a string, so comparing scores as numbers needs parsing first.
         */
        private String score;

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public String getTp_Name() {
            return tp_Name;
        }

        public void setTp_Name(String tp_Name) {
            this.tp_Name = tp_Name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
