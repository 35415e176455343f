/*
 * Holds a response whose data is a page of records: a total count and a list of item entries. Each
 * item carries the same string and int fields as the single record in DeliveryRemindDetail but has
 * no log message list, so log entries are not available from a record here. totalItems and the
 * list are set separately, and nothing keeps them in step.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class DeliveryRemindRecord {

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
         * Set on its own, so a list of 10 items can sit beside a totalItems of 0 unless
         * setTotalItems is called.
         */
        private int totalItems;
        /**
         * The getter returns this same list, so adding to it from outside changes the record's
         * data.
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

        /**
         * All text fields, including the dates and breedingDay, are stored unparsed, and state and
         * type are ints that read 0 on a new item.
         */
        public static class ItemsBean {
            private String photo;
            private String sowNumber;
            private String variety;
            private String colonyHouse;
            private String breedingDate;
            private String stockman;
            private String parity;
            private String childbirthDate;
            /**
             * An int here, the same type as state in DeliveryRemindDetail.DataBean, so values copy
             * across without conversion.
             */
            private int state;
            private String breedingDay;
            /**
             * Defaults to 0 and is not checked against state.
             */
            private int type;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getSowNumber() {
                return sowNumber;
            }

            public void setSowNumber(String sowNumber) {
                this.sowNumber = sowNumber;
            }

            public String getVariety() {
                return variety;
            }

            public void setVariety(String variety) {
                this.variety = variety;
            }

            public String getColonyHouse() {
                return colonyHouse;
            }

            public void setColonyHouse(String colonyHouse) {
                this.colonyHouse = colonyHouse;
            }

            public String getBreedingDate() {
                return breedingDate;
            }

            public void setBreedingDate(String breedingDate) {
                this.breedingDate = breedingDate;
            }

            public String getStockman() {
                return stockman;
            }

            public void setStockman(String stockman) {
                this.stockman = stockman;
            }

            public String getParity() {
                return parity;
            }

            public void setParity(String parity) {
                this.parity = parity;
            }

            public String getChildbirthDate() {
                return childbirthDate;
            }

            public void setChildbirthDate(String childbirthDate) {
                this.childbirthDate = childbirthDate;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getBreedingDay() {
                return breedingDay;
            }

            public void setBreedingDay(String breedingDay) {
                this.breedingDay = breedingDay;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
