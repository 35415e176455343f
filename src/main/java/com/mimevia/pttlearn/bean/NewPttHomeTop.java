/*
 * Holds a top record of an int code, a DataBean and a message, where the DataBean carries two
 * lists. One list holds MenuPttHomeBean entries, each with an iocn string and a menu name. The
 * other holds MenuPttHomePicBean entries, each with a url. Both entry types also have objtype,
 * objId and introUrl, but they are separate classes with no common parent, so code that handles
 * both must call each type's getters on its own.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewPttHomeTop {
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
         * Null until set, as is the list beside it; the two lists are independent and may differ
         * in length.
         */
        private List<MenuPttHomeBean> menuPttHome;
        private List<MenuPttHomePicBean> menuPttHomePic;

        public List<MenuPttHomeBean> getMenuPttHome() {
            return menuPttHome;
        }

        public void setMenuPttHome(List<MenuPttHomeBean> menuPttHome) {
            this.menuPttHome = menuPttHome;
        }

        public List<MenuPttHomePicBean> getMenuPttHomePic() {
            return menuPttHomePic;
        }

        public void setMenuPttHomePic(List<MenuPttHomePicBean> menuPttHomePic) {
            this.menuPttHomePic = menuPttHomePic;
        }

        public static class MenuPttHomeBean {

            /**
             * Its accessors are getIocn and setIocn, matching the field name exactly, so renaming
             * one side alone breaks the get/set pairing.
             */
            private String iocn;
            private String menuName;
            /**
             * An int with no range check here; it reads 0 when unset, so an unset value and an
             * explicit 0 look the same.
             */
            private int objtype;
            /**
             * Kept as a String even though objtype beside it is an int, so the two need different
             * handling in callers.
             */
            private String objId;
            private String introUrl;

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

            public int getObjtype() {
                return objtype;
            }

            public void setObjtype(int objtype) {
                this.objtype = objtype;
            }

            public String getObjId() {
                return objId;
            }

            public void setObjId(String objId) {
                this.objId = objId;
            }

            public String getIntroUrl() {
                return introUrl;
            }

            public void setIntroUrl(String introUrl) {
                this.introUrl = introUrl;
            }
        }

        /**
         * Repeats the objtype, objId and introUrl fields of MenuPttHomeBean, with url in place of
         * iocn and menuName.
         */
        public static class MenuPttHomePicBean {

            private String url;
            private int objtype;
            private String objId;
            private String introUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getObjtype() {
                return objtype;
            }

            public void setObjtype(int objtype) {
                this.objtype = objtype;
            }

            public String getObjId() {
                return objId;
            }

            public void setObjId(String objId) {
                this.objId = objId;
            }

            public String getIntroUrl() {
                return introUrl;
            }

            public void setIntroUrl(String introUrl) {
                this.introUrl = introUrl;
            }
        }
    }
}
