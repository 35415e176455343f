package com.mimevia.pttlearn.bean;

public class NewPttHomeTop {

    public static class DataBean {

        public static class MenuPttHomeBean {

            private String iocn;
            private String menuName;

            public String getIocn() {
                return iocn;
            }

            public void setIocn(String iocn) {
                this.iocn = iocn;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }
        }

        public static class MenuPttHomePicBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
