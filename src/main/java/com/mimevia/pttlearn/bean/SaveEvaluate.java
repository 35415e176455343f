/*
 * Bundles two independent parameter records that share merchandise, camp and period identifiers, a
 * score, a free-text field and a list of content identifiers; one carries TeachId and the other
 * orgId. The outer object only holds references to the two nested records and neither creates nor
 * validates them. A caller must build each nested record, fill it through its setters and attach
 * it before the whole object is usable. Nothing here keeps the shared identifiers in the two
 * records equal.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SaveEvaluate {

    /**
     * Starts null, so getLogTeacherParam returns null until setLogTeacherParam has been called.
     */
    private LogTeacherParamBean logTeacherParam;
    private MerchandisescoreParamBean merchandisescoreParam;

    public LogTeacherParamBean getLogTeacherParam() {
        return logTeacherParam;
    }

    public void setLogTeacherParam(LogTeacherParamBean logTeacherParam) {
        this.logTeacherParam = logTeacherParam;
    }

    public MerchandisescoreParamBean getMerchandisescoreParam() {
        return merchandisescoreParam;
    }

    public void setMerchandisescoreParam(MerchandisescoreParamBean merchandisescoreParam) {
        this.merchandisescoreParam = merchandisescoreParam;
    }

    /**
     * Static nested, so it can be created without an outer SaveEvaluate instance; unset int fields
     * read 0 and the String and list read null.
     */
    public static class LogTeacherParamBean {

        private int TeachId;
        private int merchandiseId;
        private int campId;
        private int periodId;
        private int tscore;
        private String tPropose;
        /**
         * The setter stores the caller's list reference as is, so later changes made to that list
         * through another reference show up through getContentId.
         */
        private List<String> ContentId;

        public int getTeachId() {
            return TeachId;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is needed; without it
         * the assignment would write the parameter to itself and the field would stay 0.
         */
        public void setTeachId(int TeachId) {
            this.TeachId = TeachId;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public int getPeriodId() {
            return periodId;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public int getTscore() {
            return tscore;
        }

        public void setTscore(int tscore) {
            this.tscore = tscore;
        }

        public String getTPropose() {
            return tPropose;
        }

        public void setTPropose(String tPropose) {
            this.tPropose = tPropose;
        }

        public List<String> getContentId() {
            return ContentId;
        }

        public void setContentId(List<String> contentId) {
            ContentId = contentId;
        }
    }

    /**
     * Matches LogTeacherParamBean except that it carries orgId instead of TeachId and
     * score/Propose instead of tscore/tPropose. The two classes share no code, so a change to one
     * is not reflected in the other.
     */
    public static class MerchandisescoreParamBean {

        private int merchandiseId;
        private int orgId;
        private int campId;
        private int periodId;
        private int score;
        private String Propose;
        /**
         * Like the list in LogTeacherParamBean, it is stored and returned by reference without
         * copying and starts null.
         */
        private List<String> ContentId;

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public int getPeriodId() {
            return periodId;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPropose() {
            return Propose;
        }

        public void setPropose(String propose) {
            Propose = propose;
        }

        public List<String> getContentId() {
            return ContentId;
        }

        public void setContentId(List<String> contentId) {
            ContentId = contentId;
        }
    }
}
