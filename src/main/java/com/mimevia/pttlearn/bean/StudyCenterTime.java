/*
 * Holds a response with a code, a message and a DataBean that describes one account's study total
 * and ranking along with a list of ranking entries. The entry type repeats the same seven fields
 * and accessors, but the two classes share no code, so a field added to one does not appear in the
 * other. The class only stores values; it does not sort the list or check that ranking numbers are
 * unique or in order.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyCenterTime {

    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * AccId and ranking are ints that default to 0, while StudyTimeSum is a String, so
         * comparing or ordering by study time needs parsing.
         */
        private int AccId;
        private String StudyTimeSum;
        private String Ac_Name;
        private int ranking;
        private String Ac_Photo;
        private String Cou_ID;
        private String Cou_Name;
        /**
         * Stored and returned by reference, and null until set. Nothing here relates the outer
         * ranking value to the positions of entries in this list.
         */
        private List<StudyRankingResultBean> studyRankingResult;

        public int getAccId() {
            return AccId;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is needed for the
         * value to be stored.
         */
        public void setAccId(int AccId) {
            this.AccId = AccId;
        }

        public String getStudyTimeSum() {
            return StudyTimeSum;
        }

        public void setStudyTimeSum(String StudyTimeSum) {
            this.StudyTimeSum = StudyTimeSum;
        }

        public String getAc_Name() {
            return Ac_Name;
        }

        public void setAc_Name(String Ac_Name) {
            this.Ac_Name = Ac_Name;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getAc_Photo() {
            return Ac_Photo;
        }

        public void setAc_Photo(String Ac_Photo) {
            this.Ac_Photo = Ac_Photo;
        }

        public String getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(String Cou_ID) {
            this.Cou_ID = Cou_ID;
        }

        public String getCou_Name() {
            return Cou_Name;
        }

        public void setCou_Name(String Cou_Name) {
            this.Cou_Name = Cou_Name;
        }

        public List<StudyRankingResultBean> getStudyRankingResult() {
            return studyRankingResult;
        }

        public void setStudyRankingResult(List<StudyRankingResultBean> studyRankingResult) {
            this.studyRankingResult = studyRankingResult;
        }

        /**
         * Static nested, so entries can be built without a DataBean instance; each unset int reads
         * 0 and each unset String reads null.
         */
        public static class StudyRankingResultBean {

            private int AccId;
            private String StudyTimeSum;
            private String Ac_Name;
            /**
             * Not derived from the entry's index in studyRankingResult; it holds whatever value
             * was set.
             */
            private int ranking;
            private String Ac_Photo;
            private String Cou_ID;
            private String Cou_Name;

            public int getAccId() {
                return AccId;
            }

            public void setAccId(int AccId) {
                this.AccId = AccId;
            }

            public String getStudyTimeSum() {
                return StudyTimeSum;
            }

            public void setStudyTimeSum(String StudyTimeSum) {
                this.StudyTimeSum = StudyTimeSum;
            }

            public String getAc_Name() {
                return Ac_Name;
            }

            public void setAc_Name(String Ac_Name) {
                this.Ac_Name = Ac_Name;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getAc_Photo() {
                return Ac_Photo;
            }

            public void setAc_Photo(String Ac_Photo) {
                this.Ac_Photo = Ac_Photo;
            }

            public String getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(String Cou_ID) {
                this.Cou_ID = Cou_ID;
            }

            public String getCou_Name() {
                return Cou_Name;
            }

            public void setCou_Name(String Cou_Name) {
                this.Cou_Name = Cou_Name;
            }
        }
    }
}
