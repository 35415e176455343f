/*
 * Wraps only a nested tag entry with a name and an int select value; the outer class has no fields
 * or methods of its own.
 */
package com.mimevia.pttlearn.bean;

public class CourseTagResult {
    public static class DataBean {
        private String tagName;
        private int select;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
