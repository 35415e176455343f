/*
 * Models a paged result: an int code and message around a DataBean with a totalItems count and the
 * page's ItemsBean entries. Each entry holds a merchandise id and a study count as ints, and a
 * logo, name, teacher name, teacher title, study state and order type as strings.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class AlreadyBuy {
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
        private int totalItems;
        /**
         * The same list instance that setItems stored and getItems returns; null until set.
         */
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * An int here, whereas Article's MerchandiseInfoListBean holds merchandiseId as a
             * string, so moving ids between the two needs a conversion such as Integer.parseInt,
             * which throws on non-numeric text.
             */
            private int merchandiseId;
            private String merchandiseLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            private int studyCount;
            /**
             * A string here, while AlreadyBuyParam filters on an int studyState, so a value read
             * from an entry must be converted before it can be used as that filter.
             */
            private String studyState;
            /**
             * Likewise a string, against the int orderType in AlreadyBuyParam.
             */
            private String orderType;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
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

            public String getStudyState() {
                return studyState;
            }

            public void setStudyState(String studyState) {
                this.studyState = studyState;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }
        }
    }
}
