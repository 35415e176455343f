/*
 * Holds a ranking list beside a code and message, where each DataBean entry gives a ranking
 * position, a name, a study-time total and a small logo. The class does not sort entries or check
 * that ranking values are unique or contiguous, so the order is whatever the list was given.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class BranchStudyRank {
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
        private int ranking;
        private String cou_Name;
        /**
         * Study time is kept as text, so totals must be parsed before they can be added or
         * compared.
         */
        private String studyTimeSum;
        private String cou_LogoSmall;

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getCou_Name() {
            return cou_Name;
        }

        public void setCou_Name(String cou_Name) {
            this.cou_Name = cou_Name;
        }

        public String getStudyTimeSum() {
            return studyTimeSum;
        }

        public void setStudyTimeSum(String studyTimeSum) {
            this.studyTimeSum = studyTimeSum;
        }

        public String getCou_LogoSmall() {
            return cou_LogoSmall;
        }

        public void setCou_LogoSmall(String cou_LogoSmall) {
            this.cou_LogoSmall = cou_LogoSmall;
        }
    }
}
