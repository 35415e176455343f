/*
 * Nests DataBean and ListBean inside classes that have no fields, so only ListBean holds data: a
 * logo string, a name and a boolean is_member that reads false until set and is read through
 * isIs_member.
 */
package com.mimevia.pttlearn.bean;

public class FocusedBlock {
    public static class DataBean {
        public static class ListBean {
            private String logo;
            private String name;
            private boolean is_member;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIs_member() {
                return is_member;
            }

            public void setIs_member(boolean is_member) {
                this.is_member = is_member;
            }
        }
    }
}
