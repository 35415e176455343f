/*
 * Wraps one nullable String title in a static nested DataBean; the outer class itself holds
 * nothing.
 */
package com.mimevia.pttlearn.bean;

public class NoticeBean {

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
