/*
 * Carries one menu entry in the static nested DataBean: two strings, iocn and menuName, each null
 * until its setter runs.
 */
package com.mimevia.pttlearn.bean;

public class MenuBean {

    public static class DataBean {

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
}
