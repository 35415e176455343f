/*
 * Pairs two independent score records in one object: one with merchandiseId, orgId, score, Propose
 * and a list of ContentId strings, the other with TeachId, merchandiseId, tscore, tPropose and its
 * own ContentId list. Nothing here creates either half, so both start null and either may be left
 * null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class EvaluateParam {

    /**
     * Each nested bean carries its own merchandiseId; nothing here keeps the two values equal, so
     * a caller filling both halves must set each one.
     */
    private MerchandisescoreParamBean merchandisescoreParam;
    private LogTeacherParamBean logTeacherParam;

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

    public static class MerchandisescoreParamBean {

        private int merchandiseId;
        private int orgId;
        private int score;
        private String Propose;
        /**
         * Stored by reference: the setter keeps the list it is given and the getter returns that
         * same list, so later changes the caller makes to it show up here.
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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPropose() {
            return Propose;
        }

        public void setPropose(String Propose) {
            this.Propose = Propose;
        }

        public List<String> getContentId() {
            return ContentId;
        }

        public void setContentId(List<String> ContentId) {
            this.ContentId = ContentId;
        }
    }

    public static class LogTeacherParamBean {

        private int TeachId;
        private int merchandiseId;
        private int tscore;
        /**
         * The accessors are getTPropose and setTPropose, so JavaBeans introspection names the
         * property TPropose rather than tPropose.
         */
        private String tPropose;
        private List<String> ContentId;

        public int getTeachId() {
            return TeachId;
        }

        public void setTeachId(int TeachId) {
            this.TeachId = TeachId;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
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

        public void setContentId(List<String> ContentId) {
            this.ContentId = ContentId;
        }
    }
}
