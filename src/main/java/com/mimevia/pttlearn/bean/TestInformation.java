/*
 * Wraps a response whose data is a list of DataBean records, each a flat set of fields prefixed
 * Tp_, Sbj_, Org_, Th_ and Cou_ plus OutlineId. The fields come in three kinds: ints, Strings, and
 * booleans read through isTp_ getters. No method derives, validates or relates values; each getter
 * returns what its setter last stored, so no relation between, for example, Tp_PassScore and
 * Tp_Total is checked here.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class TestInformation {

    private int code;
    private String message;
    /**
     * Null until setData is called; callers iterating it must handle that case and the empty list
     * separately.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Int ids read as 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int Tp_Id;
        private String Tp_Name;
        private int Tp_Type;
        private String Tp_Intro;
        private String Tp_Logo;
        private String Tp_Author;
        private int Tp_Total;
        private int Tp_Count;
        /**
         * Both times are Strings with no parsing or format check, so comparing them as dates needs
         * conversion first; plain String comparison orders them correctly only if every value uses
         * the same fixed-width layout.
         */
        private String Tp_CrtTime;
        private String Tp_Lasttime;
        private int Sbj_ID;
        private String Sbj_Name;
        private int Tp_Diff;
        /**
         * These three booleans read as false when never set, which cannot be told apart from an
         * explicit false.
         */
        private boolean Tp_IsRec;
        private boolean Tp_IsBuild;
        private boolean Tp_IsUse;
        private int Tp_Span;
        private String Tp_UID;
        /**
         * Tp_Diff2 is a separate int from Tp_Diff with its own accessors; nothing links one value
         * to the other.
         */
        private int Tp_Diff2;
        private int Org_ID;
        private String Org_Name;
        private int Th_ID;
        private String Th_Name;
        /**
         * Stored as an int alongside Tp_Total and Tp_Count; no comparison between them happens
         * here.
         */
        private int Tp_PassScore;
        /**
         * Cou_ID is an int here while StudyTime's Cou_ID is a String, so matching records across
         * the two needs a conversion such as Integer.toString(12) giving "12".
         */
        private int Cou_ID;
        private String Tp_Remind;
        private String Tp_SubName;
        private int Tp_FromType;
        /**
         * Kept as an opaque String that is null until set; any structure inside it is left for
         * callers to parse.
         */
        private String Tp_FromConfig;
        private String Cou_Name;
        /**
         * Reads as 0 when never set, like the other int fields of this record.
         */
        private int OutlineId;

        public int getTp_Id() {
            return Tp_Id;
        }

        public void setTp_Id(int Tp_Id) {
            this.Tp_Id = Tp_Id;
        }

        public String getTp_Name() {
            return Tp_Name;
        }

        public void setTp_Name(String Tp_Name) {
            this.Tp_Name = Tp_Name;
        }

        public int getTp_Type() {
            return Tp_Type;
        }

        public void setTp_Type(int Tp_Type) {
            this.Tp_Type = Tp_Type;
        }

        public String getTp_Intro() {
            return Tp_Intro;
        }

        public void setTp_Intro(String Tp_Intro) {
            this.Tp_Intro = Tp_Intro;
        }

        public String getTp_Logo() {
            return Tp_Logo;
        }

        public void setTp_Logo(String Tp_Logo) {
            this.Tp_Logo = Tp_Logo;
        }

        public String getTp_Author() {
            return Tp_Author;
        }

        public void setTp_Author(String Tp_Author) {
            this.Tp_Author = Tp_Author;
        }

        public int getTp_Total() {
            return Tp_Total;
        }

        public void setTp_Total(int Tp_Total) {
            this.Tp_Total = Tp_Total;
        }

        public int getTp_Count() {
            return Tp_Count;
        }

        public void setTp_Count(int Tp_Count) {
            this.Tp_Count = Tp_Count;
        }

        public String getTp_CrtTime() {
            return Tp_CrtTime;
        }

        public void setTp_CrtTime(String Tp_CrtTime) {
            this.Tp_CrtTime = Tp_CrtTime;
        }

        public String getTp_Lasttime() {
            return Tp_Lasttime;
        }

        public void setTp_Lasttime(String Tp_Lasttime) {
            this.Tp_Lasttime = Tp_Lasttime;
        }

        public int getSbj_ID() {
            return Sbj_ID;
        }

        public void setSbj_ID(int Sbj_ID) {
            this.Sbj_ID = Sbj_ID;
        }

        public String getSbj_Name() {
            return Sbj_Name;
        }

        public void setSbj_Name(String Sbj_Name) {
            this.Sbj_Name = Sbj_Name;
        }

        public int getTp_Diff() {
            return Tp_Diff;
        }

        public void setTp_Diff(int Tp_Diff) {
            this.Tp_Diff = Tp_Diff;
        }

        public boolean isTp_IsRec() {
            return Tp_IsRec;
        }

        public void setTp_IsRec(boolean Tp_IsRec) {
            this.Tp_IsRec = Tp_IsRec;
        }

        public boolean isTp_IsBuild() {
            return Tp_IsBuild;
        }

        public void setTp_IsBuild(boolean Tp_IsBuild) {
            this.Tp_IsBuild = Tp_IsBuild;
        }

        public boolean isTp_IsUse() {
            return Tp_IsUse;
        }

        public void setTp_IsUse(boolean Tp_IsUse) {
            this.Tp_IsUse = Tp_IsUse;
        }

        public int getTp_Span() {
            return Tp_Span;
        }

        public void setTp_Span(int Tp_Span) {
            this.Tp_Span = Tp_Span;
        }

        public String getTp_UID() {
            return Tp_UID;
        }

        public void setTp_UID(String Tp_UID) {
            this.Tp_UID = Tp_UID;
        }

        public int getTp_Diff2() {
            return Tp_Diff2;
        }

        public void setTp_Diff2(int Tp_Diff2) {
            this.Tp_Diff2 = Tp_Diff2;
        }

        public int getOrg_ID() {
            return Org_ID;
        }

        public void setOrg_ID(int Org_ID) {
            this.Org_ID = Org_ID;
        }

        public String getOrg_Name() {
            return Org_Name;
        }

        public void setOrg_Name(String Org_Name) {
            this.Org_Name = Org_Name;
        }

        public int getTh_ID() {
            return Th_ID;
        }

        public void setTh_ID(int Th_ID) {
            this.Th_ID = Th_ID;
        }

        public String getTh_Name() {
            return Th_Name;
        }

        public void setTh_Name(String Th_Name) {
            this.Th_Name = Th_Name;
        }

        public int getTp_PassScore() {
            return Tp_PassScore;
        }

        public void setTp_PassScore(int Tp_PassScore) {
            this.Tp_PassScore = Tp_PassScore;
        }

        public int getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(int Cou_ID) {
            this.Cou_ID = Cou_ID;
        }

        public String getTp_Remind() {
            return Tp_Remind;
        }

        public void setTp_Remind(String Tp_Remind) {
            this.Tp_Remind = Tp_Remind;
        }

        public String getTp_SubName() {
            return Tp_SubName;
        }

        public void setTp_SubName(String Tp_SubName) {
            this.Tp_SubName = Tp_SubName;
        }

        public int getTp_FromType() {
            return Tp_FromType;
        }

        public void setTp_FromType(int Tp_FromType) {
            this.Tp_FromType = Tp_FromType;
        }

        public String getTp_FromConfig() {
            return Tp_FromConfig;
        }

        public void setTp_FromConfig(String Tp_FromConfig) {
            this.Tp_FromConfig = Tp_FromConfig;
        }

        public String getCou_Name() {
            return Cou_Name;
        }

        public void setCou_Name(String Cou_Name) {
            this.Cou_Name = Cou_Name;
        }

        public int getOutlineId() {
            return OutlineId;
        }

        public void setOutlineId(int OutlineId) {
            this.OutlineId = OutlineId;
        }
    }
}
