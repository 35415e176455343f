/*
 * Models a response envelope as plain mutable beans. TestQuestions holds an int code, a message
 * and a list of DataBean. Each DataBean pairs one PaperItemBean with a list of QuestionsBean, and
 * each QuestionsBean may hold an ItemsBean that lists ItemBean entries. No method does more than
 * read or write a field, except the toString overrides, which chain from QuestionsBean through
 * ItemsBean into ItemBean. Only QuestionsBean, ItemsBean and ItemBean implement Serializable, so a
 * QuestionsBean subtree can be written with Java serialization but the outer envelope, DataBean
 * and PaperItemBean cannot.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope with no constructor logic. A fresh instance has code 0 and null message and data
 * until the setters run.
 */
public class TestQuestions {

    /**
     * Stored as given. Nothing in this class compares it to any value or acts on it.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so callers must check before iterating. The getter returns the
     * stored reference itself, so changes a caller makes to that list are seen through this object
     * too.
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

    /**
     * Declared static, so it holds no hidden reference to a TestQuestions instance and can be
     * created on its own with new TestQuestions.DataBean().
     */
    public static class DataBean {

        private PaperItemBean paperItem;

        /**
         * Null until set. Nothing here ties its size to any count held in paperItem.
         */
        private List<QuestionsBean> questions;

        public PaperItemBean getPaperItem() {
            return paperItem;
        }

        public void setPaperItem(PaperItemBean paperItem) {
            this.paperItem = paperItem;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Plain holder of nine values. Ints default to 0 and Strings to null, and no setter
         * validates its input.
         */
        public static class PaperItemBean {
            private int TPI_ID;
            private String Tp_UID;
            private int TPI_Type;
            /**
             * TPI_Percent, TPI_Number and TPI_Count are kept exactly as set. No range check
             * applies, and none of them is compared with the questions list of the enclosing
             * DataBean.
             */
            private int TPI_Percent;
            private int TPI_Number;
            private int TPI_Count;
            /**
             * Org_ID and Ol_ID also exist on QuestionsBean, but the two classes keep separate
             * copies and nothing syncs them.
             */
            private int Org_ID;
            private String Org_Name;
            private int Ol_ID;

            public int getTPI_ID() {
                return TPI_ID;
            }

            public void setTPI_ID(int TPI_ID) {
                this.TPI_ID = TPI_ID;
            }

            public String getTp_UID() {
                return Tp_UID;
            }

            public void setTp_UID(String Tp_UID) {
                this.Tp_UID = Tp_UID;
            }

            public int getTPI_Type() {
                return TPI_Type;
            }

            public void setTPI_Type(int TPI_Type) {
                this.TPI_Type = TPI_Type;
            }

            public int getTPI_Percent() {
                return TPI_Percent;
            }

            public void setTPI_Percent(int TPI_Percent) {
                this.TPI_Percent = TPI_Percent;
            }

            public int getTPI_Number() {
                return TPI_Number;
            }

            public void setTPI_Number(int TPI_Number) {
                this.TPI_Number = TPI_Number;
            }

            public int getTPI_Count() {
                return TPI_Count;
            }

            public void setTPI_Count(int TPI_Count) {
                this.TPI_Count = TPI_Count;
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

            public int getOl_ID() {
                return Ol_ID;
            }

            public void setOl_ID(int Ol_ID) {
                this.Ol_ID = Ol_ID;
            }
        }

        /**
         * Every field is a primitive, a String or the Serializable ItemsBean, which is what lets
         * Java serialization write it. A new field of a non-serializable type would make writing
         * fail with NotSerializableException. With no serialVersionUID declared, the runtime
         * computes one from the class shape, so adding or changing fields makes data stored
         * earlier fail to read back with InvalidClassException. Being a static nested class keeps
         * the non-serializable DataBean and TestQuestions out of the written graph.
         */
        public static class QuestionsBean implements Serializable{
            private int Qus_ID;
            private String Qus_Title;
            private String Qus_Answer;
            private int Qus_Diff;
            private int Qus_Type;
            private String Qus_Explain;
            private boolean Qus_IsUse;
            private boolean Qus_IsError;
            private String Qus_UID;
            /**
             * The only double among the numeric fields, so toString prints a value of 3 as 3.0.
             */
            private double Qus_Number;
            /**
             * Both time fields are raw Strings. Nothing in this class parses or formats them.
             */
            private String Qus_CrtTime;
            private String Qus_LastTime;
            private boolean Qus_IsCorrect;
            private int Kn_ID;
            private int Sbj_ID;
            private String Qus_ErrorInfo;
            private int Org_ID;
            private int Cou_ID;
            private int Ol_ID;
            private boolean Qus_IsWrong;
            private int Qt_ID;
            private String Qus_WrongInfo;
            /**
             * Qus_Items and Items are independent fields. Setting one leaves the other unchanged.
             */
            private String Qus_Items;
            private boolean Qus_IsTitle;
            private String Ol_Name;
            private String Sbj_Name;
            private int Qus_Tax;
            private int Qus_Errornum;
            /**
             * Null by default. toString then prints Items=null instead of descending into
             * ItemsBean.
             */
            private ItemsBean Items;

            /**
             * Named differently from the Qus_ fields and set only through their own setters.
             * queState starts at 0 and writeAnswer at null.
             */
            private int queState;
            private String writeAnswer;

            public String getWriteAnswer() {
                return writeAnswer;
            }

            public void setWriteAnswer(String writeAnswer) {
                this.writeAnswer = writeAnswer;
            }

            public int getQueState() {
                return queState;
            }

            public void setQueState(int queState) {
                this.queState = queState;
            }


            public int getQus_ID() {
                return Qus_ID;
            }

            public void setQus_ID(int Qus_ID) {
                this.Qus_ID = Qus_ID;
            }

            public String getQus_Title() {
                return Qus_Title;
            }

            public void setQus_Title(String Qus_Title) {
                this.Qus_Title = Qus_Title;
            }

            public String getQus_Answer() {
                return Qus_Answer;
            }

            public void setQus_Answer(String Qus_Answer) {
                this.Qus_Answer = Qus_Answer;
            }

            public int getQus_Diff() {
                return Qus_Diff;
            }

            public void setQus_Diff(int Qus_Diff) {
                this.Qus_Diff = Qus_Diff;
            }

            public int getQus_Type() {
                return Qus_Type;
            }

            public void setQus_Type(int Qus_Type) {
                this.Qus_Type = Qus_Type;
            }

            public String getQus_Explain() {
                return Qus_Explain;
            }

            public void setQus_Explain(String Qus_Explain) {
                this.Qus_Explain = Qus_Explain;
            }

            public boolean isQus_IsUse() {
                return Qus_IsUse;
            }

            public void setQus_IsUse(boolean Qus_IsUse) {
                this.Qus_IsUse = Qus_IsUse;
            }

            public boolean isQus_IsError() {
                return Qus_IsError;
            }

            public void setQus_IsError(boolean Qus_IsError) {
                this.Qus_IsError = Qus_IsError;
            }

            public String getQus_UID() {
                return Qus_UID;
            }

            public void setQus_UID(String Qus_UID) {
                this.Qus_UID = Qus_UID;
            }

            public double getQus_Number() {
                return Qus_Number;
            }

            public void setQus_Number(double Qus_Number) {
                this.Qus_Number = Qus_Number;
            }

            public String getQus_CrtTime() {
                return Qus_CrtTime;
            }

            public void setQus_CrtTime(String Qus_CrtTime) {
                this.Qus_CrtTime = Qus_CrtTime;
            }

            public String getQus_LastTime() {
                return Qus_LastTime;
            }

            public void setQus_LastTime(String Qus_LastTime) {
                this.Qus_LastTime = Qus_LastTime;
            }

            public boolean isQus_IsCorrect() {
                return Qus_IsCorrect;
            }

            public void setQus_IsCorrect(boolean Qus_IsCorrect) {
                this.Qus_IsCorrect = Qus_IsCorrect;
            }

            public int getKn_ID() {
                return Kn_ID;
            }

            public void setKn_ID(int Kn_ID) {
                this.Kn_ID = Kn_ID;
            }

            public int getSbj_ID() {
                return Sbj_ID;
            }

            public void setSbj_ID(int Sbj_ID) {
                this.Sbj_ID = Sbj_ID;
            }

            public String getQus_ErrorInfo() {
                return Qus_ErrorInfo;
            }

            public void setQus_ErrorInfo(String Qus_ErrorInfo) {
                this.Qus_ErrorInfo = Qus_ErrorInfo;
            }

            public int getOrg_ID() {
                return Org_ID;
            }

            public void setOrg_ID(int Org_ID) {
                this.Org_ID = Org_ID;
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

            public boolean isQus_IsWrong() {
                return Qus_IsWrong;
            }

            public void setQus_IsWrong(boolean Qus_IsWrong) {
                this.Qus_IsWrong = Qus_IsWrong;
            }

            public int getQt_ID() {
                return Qt_ID;
            }

            public void setQt_ID(int Qt_ID) {
                this.Qt_ID = Qt_ID;
            }

            public String getQus_WrongInfo() {
                return Qus_WrongInfo;
            }

            public void setQus_WrongInfo(String Qus_WrongInfo) {
                this.Qus_WrongInfo = Qus_WrongInfo;
            }

            public String getQus_Items() {
                return Qus_Items;
            }

            public void setQus_Items(String Qus_Items) {
                this.Qus_Items = Qus_Items;
            }

            public boolean isQus_IsTitle() {
                return Qus_IsTitle;
            }

            public void setQus_IsTitle(boolean Qus_IsTitle) {
                this.Qus_IsTitle = Qus_IsTitle;
            }

            public String getOl_Name() {
                return Ol_Name;
            }

            public void setOl_Name(String Ol_Name) {
                this.Ol_Name = Ol_Name;
            }

            public String getSbj_Name() {
                return Sbj_Name;
            }

            public void setSbj_Name(String Sbj_Name) {
                this.Sbj_Name = Sbj_Name;
            }

            public int getQus_Tax() {
                return Qus_Tax;
            }

            public void setQus_Tax(int Qus_Tax) {
                this.Qus_Tax = Qus_Tax;
            }

            public int getQus_Errornum() {
                return Qus_Errornum;
            }

            public void setQus_Errornum(int Qus_Errornum) {
                this.Qus_Errornum = Qus_Errornum;
            }

            public ItemsBean getItems() {
                return Items;
            }

            public void setItems(ItemsBean Items) {
                this.Items = Items;
            }

            /**
             * Concatenates every field except writeAnswer. String fields are wrapped in single
             * quotes and numbers and booleans are bare. A null String still prints inside quotes:
             * with Qus_ID 7 and no title, the output begins QuestionsBean{Qus_ID=7,
             * Qus_Title='null'. Items is appended through ItemsBean.toString, which in turn prints
             * each ItemBean, so one call shows the whole nested tree.
             */
            @Override
            public String toString() {
                return "QuestionsBean{" +
                        "Qus_ID=" + Qus_ID +
                        ", Qus_Title='" + Qus_Title + '\'' +
                        ", Qus_Answer='" + Qus_Answer + '\'' +
                        ", Qus_Diff=" + Qus_Diff +
                        ", Qus_Type=" + Qus_Type +
                        ", Qus_Explain='" + Qus_Explain + '\'' +
                        ", Qus_IsUse=" + Qus_IsUse +
                        ", Qus_IsError=" + Qus_IsError +
                        ", Qus_UID='" + Qus_UID + '\'' +
                        ", Qus_Number=" + Qus_Number +
                        ", Qus_CrtTime='" + Qus_CrtTime + '\'' +
                        ", Qus_LastTime='" + Qus_LastTime + '\'' +
                        ", Qus_IsCorrect=" + Qus_IsCorrect +
                        ", Kn_ID=" + Kn_ID +
                        ", Sbj_ID=" + Sbj_ID +
                        ", Qus_ErrorInfo='" + Qus_ErrorInfo + '\'' +
                        ", Org_ID=" + Org_ID +
                        ", Cou_ID=" + Cou_ID +
                        ", Ol_ID=" + Ol_ID +
                        ", Qus_IsWrong=" + Qus_IsWrong +
                        ", Qt_ID=" + Qt_ID +
                        ", Qus_WrongInfo='" + Qus_WrongInfo + '\'' +
                        ", Qus_Items='" + Qus_Items + '\'' +
                        ", Qus_IsTitle=" + Qus_IsTitle +
                        ", Ol_Name='" + Ol_Name + '\'' +
                        ", Sbj_Name='" + Sbj_Name + '\'' +
                        ", Qus_Tax=" + Qus_Tax +
                        ", Qus_Errornum=" + Qus_Errornum +
                        ", Items=" + Items +
                        ", queState=" + queState +
                        '}';
            }

            /**
             * Serializable like its parent, but the List it holds is written too. At runtime that
             * list must be a serializable implementation such as ArrayList, or writing the
             * enclosing QuestionsBean fails.
             */
            public static class ItemsBean implements Serializable{

                private List<ItemBean> item;

                public List<ItemBean> getItem() {
                    return item;
                }

                public void setItem(List<ItemBean> item) {
                    this.item = item;
                }

                @Override
                public String toString() {
                    // The list is printed with its own toString. Two entries give
                    // ItemsBean{item=[ItemBean{...}, ItemBean{...}]}, and an unset list gives
                    // ItemsBean{item=null}.
                    return "ItemsBean{" +
                            "item=" + item +
                            '}';
                }

                /**
                 * Ans_ID is a String while Qus_ID is an int. Qus_ID and Qus_UID repeat values also
                 * held by QuestionsBean, but nothing checks that they match the bean that contains
                 * this item.
                 */
                public static class ItemBean implements Serializable{
                    private String Ans_ID;
                    private int Qus_ID;
                    private String Qus_UID;
                    private String Ans_Context;
                    private String TempProperty;
                    private boolean Ans_IsCorrect;
                    /**
                     * Lower-case name, unlike the other fields. It starts at 0, and Ans_IsCorrect
                     * starts at false.
                     */
                    private int ans_State;

                    public int getAns_State() {
                        return ans_State;
                    }

                    public void setAns_State(int ans_State) {
                        this.ans_State = ans_State;
                    }

                    public boolean isAns_IsCorrect() {
                        return Ans_IsCorrect;
                    }

                    public void setAns_IsCorrect(boolean Ans_IsCorrect) {
                        this.Ans_IsCorrect = Ans_IsCorrect;
                    }

                    public String getTempProperty() {
                        return TempProperty;
                    }

                    public void setTempProperty(String TempProperty) {
                        this.TempProperty = TempProperty;
                    }

                    public String getAns_ID() {
                        return Ans_ID;
                    }

                    public void setAns_ID(String Ans_ID) {
                        this.Ans_ID = Ans_ID;
                    }

                    public int getQus_ID() {
                        return Qus_ID;
                    }

                    public void setQus_ID(int Qus_ID) {
                        this.Qus_ID = Qus_ID;
                    }

                    public String getQus_UID() {
                        return Qus_UID;
                    }

                    public void setQus_UID(String Qus_UID) {
                        this.Qus_UID = Qus_UID;
                    }

                    public String getAns_Context() {
                        return Ans_Context;
                    }

                    public void setAns_Context(String Ans_Context) {
                        this.Ans_Context = Ans_Context;
                    }

                    @Override
                    public String toString() {
                        // Ans_ID is a String yet is printed without quotes, unlike the other
                        // String fields. An Ans_ID of A appears as Ans_ID=A, while Qus_UID appears
                        // as Qus_UID='...'.
                        return "ItemBean{" +
                                "Ans_ID=" + Ans_ID +
                                ", Qus_ID=" + Qus_ID +
                                ", Qus_UID='" + Qus_UID + '\'' +
                                ", Ans_Context='" + Ans_Context + '\'' +
                                ", TempProperty='" + TempProperty + '\'' +
                                ", Ans_IsCorrect=" + Ans_IsCorrect +
                                ", ans_State=" + ans_State +
                                '}';
                    }
                }
            }
        }
    }
}
