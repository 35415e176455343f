/*
 * Holds a code, a message and a list of DataBean entries, each with ac_photo, ac_name, an
 * accountId, an int ranking and two String figures, studyTime and avgScore. All fields are plain
 * and set through setters with no checks.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class CompanyStudyRank {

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

        private String ac_photo;
        private String ac_name;
        private String accountId;
        /**
         * ranking is the only int; the list keeps whatever order setData was given and nothing
         * here sorts it, so code wanting rank order must sort by this field rather than rely on
         * list position.
         */
        private int ranking;
        /**
         * studyTime and avgScore are Strings, so numeric comparison needs parsing first.
         */
        private String studyTime;
        private String avgScore;

        public String getAc_photo() {
            return ac_photo;
        }

        public void setAc_photo(String ac_photo) {
            this.ac_photo = ac_photo;
        }

        public String getAc_name() {
            return ac_name;
        }

        public void setAc_name(String ac_name) {
            this.ac_name = ac_name;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }
    }
}
