package com.mimevia.pttlearn.bean;

public class BlockTop {
    public static class DataBean {
        public static class ListBean {
            public static class ChildListBean {
                private String logo;
                private String name;
                private int is_follow;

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

                public int getIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }
            }
        }
    }
}
