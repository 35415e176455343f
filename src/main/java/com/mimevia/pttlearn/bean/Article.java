/*
 * Models a single-item result: an int code and message around one DataBean that holds a text's
 * title, source, creation time, body content, thumbnail, share URL and collect status, plus two
 * related lists. MerchandiseInfoListBean entries carry merchandise details: id, name, logo,
 * teacher name and title, study count, price and a member-course flag string. ProductInfoListBean
 * entries carry a jump URL, logo, name, cash amount and buy count. Unlike the paged results,
 * DataBean here has no totalItems and no items list. Either related list may be null when never
 * set, so callers iterating them need a null check.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class Article {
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
        private String title;
        private String comeFrom;
        private String createTime;
        /**
         * Held as one string with no processing here; whatever markup it holds is passed on as is.
         */
        private String essayContent;
        private String thumbnail;
        private String shareUrl;
        /**
         * A string rather than a boolean, so callers must compare its text to decide the state;
         * null when unset.
         */
        private String collectStatus;
        /**
         * Returned by reference from getMerchandiseInfoList, so adding to the returned list
         * changes this object.
         */
        private List<MerchandiseInfoListBean> merchandiseInfoList;
        private List<ProductInfoListBean> productInfoList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(String comeFrom) {
            this.comeFrom = comeFrom;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEssayContent() {
            return essayContent;
        }

        public void setEssayContent(String essayContent) {
            this.essayContent = essayContent;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
        }

        public List<MerchandiseInfoListBean> getMerchandiseInfoList() {
            return merchandiseInfoList;
        }

        public void setMerchandiseInfoList(List<MerchandiseInfoListBean> merchandiseInfoList) {
            this.merchandiseInfoList = merchandiseInfoList;
        }

        public List<ProductInfoListBean> getProductInfoList() {
            return productInfoList;
        }

        public void setProductInfoList(List<ProductInfoListBean> productInfoList) {
            this.productInfoList = productInfoList;
        }

        public static class MerchandiseInfoListBean {
            /**
             * A string here, unlike the int merchandiseId in AlreadyBuy and AllMsgParam, so
             * passing it to those needs Integer.parseInt, which throws NumberFormatException on
             * non-numeric text.
             */
            private String merchandiseId;
            private String merchandiseName;
            private String merchandiseLogo;
            private String teacherName;
            private String teacherTitle;
            /**
             * The only int field in this entry; every other field, price included, is a string.
             */
            private int studyCount;
            private String price;
            /**
             * A string flag, not a boolean; no allowed values are defined here.
             */
            private String isMemberCourse;

            public String getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(String merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherTitle() {
                return teacherTitle;
            }

            public void setTeacherTitle(String teacherTitle) {
                this.teacherTitle = teacherTitle;
            }

            public int getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(int studyCount) {
                this.studyCount = studyCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsMemberCourse() {
                return isMemberCourse;
            }

            public void setIsMemberCourse(String isMemberCourse) {
                this.isMemberCourse = isMemberCourse;
            }
        }

        /**
         * Product entries are independent of the merchandise entries above, and the two lists are
         * not kept to the same length or order.
         */
        public static class ProductInfoListBean {
            /**
             * Stored as given, with no URL validation here.
             */
            private String jumpUrl;
            private String logo;
            private String productName;
            /**
             * An amount held as a string; parse it before any arithmetic.
             */
            private String cash;
            /**
             * A string even though it is a count, unlike studyCount above, which is an int.
             */
            private String buyCount;

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCash() {
                return cash;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }
        }
    }
}
