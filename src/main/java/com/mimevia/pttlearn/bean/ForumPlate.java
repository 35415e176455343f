package com.mimevia.pttlearn.bean;

public class ForumPlate {
    public static class DataBean {
        public static class ListBean {
            public static class ChildListBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
