/*
 * Mutable holder for a tag and its sub-entries: code and message around a DataBean. The DataBean
 * carries the tag's logo, name, study number and score plus a list of LstInfoBean entries. Each
 * entry repeats those four fields and adds its own tagId and tagIntro. Nothing here sums entry
 * values or checks them against the parent's.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SpecialSubjectChapter {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The parent has no tagId of its own; only the entries in lstInfo carry one, so an id
         * lookup must go through the list.
         */
        private String tagLogo;
        private String tagName;
        /**
         * studyNumber and score are Strings at both levels, so any total or ranking across entries
         * needs parsing by the caller.
         */
        private String studyNumber;
        private String score;
        /**
         * Null until set; the setter keeps the caller's list itself, so later edits to that list
         * show through getLstInfo.
         */
        private List<LstInfoBean> lstInfo;

        public String getTagLogo() {
            return tagLogo;
        }

        public void setTagLogo(String tagLogo) {
            this.tagLogo = tagLogo;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getStudyNumber() {
            return studyNumber;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<LstInfoBean> getLstInfo() {
            return lstInfo;
        }

        public void setLstInfo(List<LstInfoBean> lstInfo) {
            this.lstInfo = lstInfo;
        }

        /**
         * Shares tagLogo, tagName, studyNumber and score with DataBean but is a separate class, so
         * values move between them only by copying each field.
         */
        public static class LstInfoBean {

            /**
             * A String id that stays null until set.
             */
            private String tagId;
            private String tagLogo;
            private String tagName;
            private String tagIntro;
            private String studyNumber;
            private String score;

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagLogo() {
                return tagLogo;
            }

            public void setTagLogo(String tagLogo) {
                this.tagLogo = tagLogo;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getTagIntro() {
                return tagIntro;
            }

            public void setTagIntro(String tagIntro) {
                this.tagIntro = tagIntro;
            }

            public String getStudyNumber() {
                return studyNumber;
            }

            public void setStudyNumber(String studyNumber) {
                this.studyNumber = studyNumber;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
