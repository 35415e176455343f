/*
 * Models a nested result: an int code and a message around one DataBean. The DataBean describes an
 * ebook with prices, page counts, links and flags, plus two lists: one of comments that each hold
 * their replies, and one of shorter ebook entries. Every nested class is static and mutable, so
 * each level can be built on its own. No method computes anything. Each getter returns the stored
 * value or list reference and each setter replaces it, so unset numbers read as zero and unset
 * lists as null.
 */
package com.mimevia.pttlearn.bean.read;

import java.util.List;

public class EbookDetail {

    /**
     * Primitive int, so when no code is set it reads 0, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until set, so callers reading any DataBean field must check it first.
     */
    private DataBean data;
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

    /**
     * Static nested class, so it can be created without an enclosing EbookDetail instance. It
     * holds the ebook itself and its two lists.
     */
    public static class DataBean {

        /**
         * Text here, while EBookInfoListBean keeps its eBookId as an int, so matching ids across
         * the two needs a conversion, for example Integer.parseInt on this value.
         */
        private String eBookId;
        private String eBookName;
        private String author;
        private String contents;
        private String eBookIntro;
        /**
         * A double, so decimal amounts are binary approximations: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, and displays need formatting or rounding.
         */
        private double price;
        private String viewUrl;
        private String audioUrl;
        private String publisher;
        private String smallLogo;
        private String bigLogo;
        /**
         * A double although it holds a count. Nothing here rounds it.
         */
        private double wordsCount;
        private float score;
        /**
         * totalPage, isMemberBook and freePage default to 0 when unset. Nothing ties freePage to
         * totalPage, so a freePage of 12 with a totalPage of 10 is stored as given.
         */
        private int totalPage;
        private int isMemberBook;
        private int freePage;
        private String viewUrlFree;
        /**
         * Plain int rather than boolean, so any integer is kept as given, and an unset value reads
         * 0.
         */
        private int isBuy;
        /**
         * Both lists stay null until set, so an empty list and a missing one are different states
         * for callers.
         */
        private List<EBookCommentsListBean> eBookCommentsList;
        private List<EBookInfoListBean> eBookInfoList;

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getViewUrlFree() {
            return viewUrlFree;
        }

        public void setViewUrlFree(String viewUrlFree) {
            this.viewUrlFree = viewUrlFree;
        }

        /**
         * The getter is spelled with a capital E. Java Beans introspection keeps a name whose
         * first two letters are capitals, so getter-based mapping sees the property EBookId while
         * field-based mapping sees eBookId. The same holds for the other EBook accessors.
         */
        public String getEBookId() {
            return eBookId;
        }

        public void setEBookId(String eBookId) {
            this.eBookId = eBookId;
        }

        public String getEBookName() {
            return eBookName;
        }

        public void setEBookName(String eBookName) {
            this.eBookName = eBookName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getEBookIntro() {
            return eBookIntro;
        }

        public void setEBookIntro(String eBookIntro) {
            this.eBookIntro = eBookIntro;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getSmallLogo() {
            return smallLogo;
        }

        public void setSmallLogo(String smallLogo) {
            this.smallLogo = smallLogo;
        }

        public String getBigLogo() {
            return bigLogo;
        }

        public void setBigLogo(String bigLogo) {
            this.bigLogo = bigLogo;
        }

        public double getWordsCount() {
            return wordsCount;
        }

        public void setWordsCount(double wordsCount) {
            this.wordsCount = wordsCount;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getIsMemberBook() {
            return isMemberBook;
        }

        public void setIsMemberBook(int isMemberBook) {
            this.isMemberBook = isMemberBook;
        }

        public int getFreePage() {
            return freePage;
        }

        public void setFreePage(int freePage) {
            this.freePage = freePage;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<EBookCommentsListBean> getEBookCommentsList() {
            return eBookCommentsList;
        }

        /**
         * Keeps the caller's reference, so later edits to that list show up here.
         */
        public void setEBookCommentsList(List<EBookCommentsListBean> eBookCommentsList) {
            this.eBookCommentsList = eBookCommentsList;
        }

        /**
         * One comment with its author id, name and photo, its text and score, a delete flag and
         * its replies. Static, so it needs no DataBean instance.
         */
        public static class EBookCommentsListBean {

            /**
             * Primitive ids default to 0, so an unset commentId reads 0 rather than null.
             */
            private int commentId;
            private int accountId;
            private String ac_name;
            private String ac_photo;
            private String commentContent;
            /**
             * Separate from DataBean.score. Nothing here combines or averages the two.
             */
            private float score;
            /**
             * An int flag stored as given, with no check limiting it to 0 or 1.
             */
            private int isAbleDelete;
            /**
             * Null until set, like the outer lists. The getter and setter share the reference
             * without copying.
             */
            private List<ReplyListBean> replyList;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getAc_name() {
                return ac_name;
            }

            public void setAc_name(String ac_name) {
                this.ac_name = ac_name;
            }

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getAc_photo() {
                return ac_photo;
            }

            public void setAc_photo(String ac_photo) {
                this.ac_photo = ac_photo;
            }

            public int getIsAbleDelete() {
                return isAbleDelete;
            }

            public void setIsAbleDelete(int isAbleDelete) {
                this.isAbleDelete = isAbleDelete;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * One reply. It carries its own commentId, so it keeps its link when taken out of
             * replyList, but nothing checks that this id equals the enclosing comment's commentId.
             */
            public static class ReplyListBean {

                private int replyId;
                private int commentId;
                private int accountId;
                private String ac_name;
                private String ac_photo;
                private String replyContent;
                /**
                 * Kept as text. No date parsing or format check happens here.
                 */
                private String createTime;
                private int isAbleDelete;

                public int getReplyId() {
                    return replyId;
                }

                public void setReplyId(int replyId) {
                    this.replyId = replyId;
                }

                public int getCommentId() {
                    return commentId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public int getAccountId() {
                    return accountId;
                }

                public void setAccountId(int accountId) {
                    this.accountId = accountId;
                }

                public String getAc_name() {
                    return ac_name;
                }

                public void setAc_name(String ac_name) {
                    this.ac_name = ac_name;
                }

                public String getAc_photo() {
                    return ac_photo;
                }

                public void setAc_photo(String ac_photo) {
                    this.ac_photo = ac_photo;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getIsAbleDelete() {
                    return isAbleDelete;
                }

                public void setIsAbleDelete(int isAbleDelete) {
                    this.isAbleDelete = isAbleDelete;
                }
            }
        }

        /**
         * These accessors come before the field they use. Java resolves fields regardless of
         * declaration order.
         */
        public int getReadingCount() {
            return readingCount;
        }

        public void setReadingCount(int readingCount) {
            this.readingCount = readingCount;
        }

        /**
         * Declared after its accessors, yet it behaves like the fields above. It defaults to 0 and
         * is separate from EBookInfoListBean.readingCount.
         */
        private int readingCount;

        /**
         * Returns the stored reference, not a copy, and null until set.
         */
        public List<EBookInfoListBean> getEBookInfoList() {
            return eBookInfoList;
        }

        public void setEBookInfoList(List<EBookInfoListBean> eBookInfoList) {
            this.eBookInfoList = eBookInfoList;
        }

        /**
         * A shorter ebook entry that repeats a subset of DataBean fields. It has an int id and no
         * comment list or purchase flag.
         */
        public static class EBookInfoListBean {
            /**
             * An int here, unlike DataBean's String eBookId, so a value that is not numeric cannot
             * be stored in this field.
             */
            private int eBookId;
            private String eBookName;
            private String eBookIntro;
            private String smallLogo;
            /**
             * The same double rounding as DataBean.price applies.
             */
            private double price;
            private int readingCount;
            private int isMemberBook;
            /**
             * Defaults to 0 when unset. There is no totalPage here to compare it with.
             */
            private int freePage;
            private String viewUrl;

            public int getEBookId() {
                return eBookId;
            }

            public void setEBookId(int eBookId) {
                this.eBookId = eBookId;
            }

            public String getEBookName() {
                return eBookName;
            }

            public void setEBookName(String eBookName) {
                this.eBookName = eBookName;
            }

            public String getEBookIntro() {
                return eBookIntro;
            }

            public void setEBookIntro(String eBookIntro) {
                this.eBookIntro = eBookIntro;
            }

            public String getSmallLogo() {
                return smallLogo;
            }

            public void setSmallLogo(String smallLogo) {
                this.smallLogo = smallLogo;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getReadingCount() {
                return readingCount;
            }

            public void setReadingCount(int readingCount) {
                this.readingCount = readingCount;
            }

            public int getIsMemberBook() {
                return isMemberBook;
            }

            public void setIsMemberBook(int isMemberBook) {
                this.isMemberBook = isMemberBook;
            }

            public int getFreePage() {
                return freePage;
            }

            public void setFreePage(int freePage) {
                this.freePage = freePage;
            }

            public String getViewUrl() {
                return viewUrl;
            }

            public void setViewUrl(String viewUrl) {
                this.viewUrl = viewUrl;
            }
        }
    }
}
