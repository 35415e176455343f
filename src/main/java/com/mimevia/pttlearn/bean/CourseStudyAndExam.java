/*
 * Holds a response whose data pairs a total item count with a list of untyped items.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseStudyAndExam {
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
         * Stored separately from items, and nothing here keeps it equal to items.size().
         */
        private int totalItems;
        /**
         * The elements are plain Objects, so any caller must cast or inspect each one before using
         * its fields.
         */
        private List<Object> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
