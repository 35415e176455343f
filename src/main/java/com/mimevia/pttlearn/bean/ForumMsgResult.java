/*
 * Holds an int code, a message and a list of DataBean message records. Each record is a flat set
 * of fields: ints for ids, state, box, counts, play time and accType; booleans for the Del,
 * IsReply and IsQuestion flags; and Strings for text, times, names, contact values and
 * identifiers. The accessors only read or store fields, so the list is null until set, and ints,
 * booleans and Strings keep Java's 0, false and null defaults until assigned.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ForumMsgResult {

    private int code;
    private String message;
    /**
     * Stored and returned by reference; a caller that sets an empty list gets that empty list
     * back, while an unset list reads null.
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
         * Underscore names such as Msg_Id go through getMsg_Id, which gives a bean property named
         * msg_Id while the field keeps its capital, so field-based and accessor-based mapping see
         * different names.
         */
        private int Msg_Id;
        private String Msg_Title;
        private String Msg_Context;
        /**
         * Every time value here is a String held without parsing, so its format is whatever was
         * stored, and sorting on it compares text unless it is parsed elsewhere.
         */
        private String Msg_CrtTime;
        private String Msg_ToTime;
        private String Msg_ReadTime;
        /**
         * An int state with no range check; unset, it reads 0, the same as an explicit 0.
         */
        private int Msg_State;
        private int Msg_ToId;
        private int Msg_OfBox;
        /**
         * Msg_ToAllId and Msg_ToAllName are separate Strings beside the int Msg_ToId; nothing here
         * parses them or ties them to Msg_ToId.
         */
        private String Msg_ToAllId;
        private String Msg_ToAllName;
        private int Msg_OwnerId;
        /**
         * The boolean flags use is-prefixed getters (isMsg_Del, isMsg_IsReply, isMsg_IsQuestion),
         * which JavaBeans accepts for primitive boolean, giving property names msg_Del,
         * msg_IsReply and msg_IsQuestion.
         */
        private boolean Msg_Del;
        private int Org_Id;
        private String Org_Name;
        /**
         * Ac_ID is a String while Msg_OwnerId, Msg_ToId and Org_Id are ints, so matching Ac_ID
         * against those ids needs a conversion.
         */
        private String Ac_ID;
        private String Msg_QQ;
        private String Msg_Phone;
        private String Msg_ReContext;
        private boolean Msg_IsReply;
        private int Cou_ID;
        private int Ol_ID;
        private String Msg_IP;
        private String Ac_AccName;
        /**
         * Msg_PlayTime and Msg_Likenum are ints, so they read 0 when never set and cannot hold
         * values above Integer.MAX_VALUE.
         */
        private int Msg_PlayTime;
        private int Msg_Likenum;
        private String Ac_Name;
        private String Ac_Photo;
        private boolean Msg_IsQuestion;
        /**
         * UID and answerMsgUId are both Strings; nothing here checks that an answerMsgUId matches
         * the UID of another record in the same list.
         */
        private String UID;
        /**
         * accType is an int with no range check, while roleTag beside it is a free String, and the
         * two are set independently.
         */
        private int accType;
        private String roleTag;
        private String answerMsgUId;

        public int getMsg_Id() {
            return Msg_Id;
        }

        public void setMsg_Id(int Msg_Id) {
            this.Msg_Id = Msg_Id;
        }

        public String getMsg_Title() {
            return Msg_Title;
        }

        public void setMsg_Title(String Msg_Title) {
            this.Msg_Title = Msg_Title;
        }

        public String getMsg_Context() {
            return Msg_Context;
        }

        public void setMsg_Context(String Msg_Context) {
            this.Msg_Context = Msg_Context;
        }

        public String getMsg_CrtTime() {
            return Msg_CrtTime;
        }

        public void setMsg_CrtTime(String Msg_CrtTime) {
            this.Msg_CrtTime = Msg_CrtTime;
        }

        public String getMsg_ToTime() {
            return Msg_ToTime;
        }

        public void setMsg_ToTime(String Msg_ToTime) {
            this.Msg_ToTime = Msg_ToTime;
        }

        public String getMsg_ReadTime() {
            return Msg_ReadTime;
        }

        public void setMsg_ReadTime(String Msg_ReadTime) {
            this.Msg_ReadTime = Msg_ReadTime;
        }

        public int getMsg_State() {
            return Msg_State;
        }

        public void setMsg_State(int Msg_State) {
            this.Msg_State = Msg_State;
        }

        public int getMsg_ToId() {
            return Msg_ToId;
        }

        public void setMsg_ToId(int Msg_ToId) {
            this.Msg_ToId = Msg_ToId;
        }

        public int getMsg_OfBox() {
            return Msg_OfBox;
        }

        public void setMsg_OfBox(int Msg_OfBox) {
            this.Msg_OfBox = Msg_OfBox;
        }

        public String getMsg_ToAllId() {
            return Msg_ToAllId;
        }

        public void setMsg_ToAllId(String Msg_ToAllId) {
            this.Msg_ToAllId = Msg_ToAllId;
        }

        public String getMsg_ToAllName() {
            return Msg_ToAllName;
        }

        public void setMsg_ToAllName(String Msg_ToAllName) {
            this.Msg_ToAllName = Msg_ToAllName;
        }

        public int getMsg_OwnerId() {
            return Msg_OwnerId;
        }

        public void setMsg_OwnerId(int Msg_OwnerId) {
            this.Msg_OwnerId = Msg_OwnerId;
        }

        public boolean isMsg_Del() {
            return Msg_Del;
        }

        public void setMsg_Del(boolean Msg_Del) {
            this.Msg_Del = Msg_Del;
        }

        public int getOrg_Id() {
            return Org_Id;
        }

        public void setOrg_Id(int Org_Id) {
            this.Org_Id = Org_Id;
        }

        public String getOrg_Name() {
            return Org_Name;
        }

        public void setOrg_Name(String Org_Name) {
            this.Org_Name = Org_Name;
        }

        public String getAc_ID() {
            return Ac_ID;
        }

        public String getMsg_QQ() {
            return Msg_QQ;
        }

        public void setMsg_QQ(String Msg_QQ) {
            this.Msg_QQ = Msg_QQ;
        }

        public String getMsg_Phone() {
            return Msg_Phone;
        }

        public void setMsg_Phone(String Msg_Phone) {
            this.Msg_Phone = Msg_Phone;
        }

        public String getMsg_ReContext() {
            return Msg_ReContext;
        }

        public void setMsg_ReContext(String Msg_ReContext) {
            this.Msg_ReContext = Msg_ReContext;
        }

        public boolean isMsg_IsReply() {
            return Msg_IsReply;
        }

        public void setMsg_IsReply(boolean Msg_IsReply) {
            this.Msg_IsReply = Msg_IsReply;
        }

        public int getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(int Cou_ID) {
            this.Cou_ID = Cou_ID;
        }

        public int getOl_ID() {
            return Ol_ID;
        }

        public void setOl_ID(int Ol_ID) {
            this.Ol_ID = Ol_ID;
        }

        public String getMsg_IP() {
            return Msg_IP;
        }

        public void setMsg_IP(String Msg_IP) {
            this.Msg_IP = Msg_IP;
        }

        public String getAc_AccName() {
            return Ac_AccName;
        }

        public void setAc_AccName(String Ac_AccName) {
            this.Ac_AccName = Ac_AccName;
        }

        public int getMsg_PlayTime() {
            return Msg_PlayTime;
        }

        public void setMsg_PlayTime(int Msg_PlayTime) {
            this.Msg_PlayTime = Msg_PlayTime;
        }

        public int getMsg_Likenum() {
            return Msg_Likenum;
        }

        public void setMsg_Likenum(int Msg_Likenum) {
            this.Msg_Likenum = Msg_Likenum;
        }

        public String getAc_Name() {
            return Ac_Name;
        }

        public void setAc_Name(String Ac_Name) {
            this.Ac_Name = Ac_Name;
        }

        public String getAc_Photo() {
            return Ac_Photo;
        }

        public void setAc_Photo(String Ac_Photo) {
            this.Ac_Photo = Ac_Photo;
        }

        public boolean isMsg_IsQuestion() {
            return Msg_IsQuestion;
        }

        public void setMsg_IsQuestion(boolean Msg_IsQuestion) {
            this.Msg_IsQuestion = Msg_IsQuestion;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public int getAccType() {
            return accType;
        }

        public void setAccType(int accType) {
            this.accType = accType;
        }

        public String getRoleTag() {
            return roleTag;
        }

        public void setRoleTag(String roleTag) {
            this.roleTag = roleTag;
        }

        public String getAnswerMsgUId() {
            return answerMsgUId;
        }

        public void setAnswerMsgUId(String answerMsgUId) {
            this.answerMsgUId = answerMsgUId;
        }
    }
}
