/*
 * Holds a code, a message and a DataBean that groups four lists: picture entries, menu entries,
 * merchandise entries and essay entries. Each list element is its own nested static class of plain
 * fields with getters and setters, so the whole tree can be created empty and filled through
 * setters. No list is initialised, so each one stays null until set, and nothing here checks sizes
 * or contents.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class BranchIndex {

    private int code;
    /**
     * data is a single object here, not a list as in AllGroup; when data is null, none of the four
     * lists can be read.
     */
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
         * The four lists are independent: nothing here ties an index in one list to the same index
         * in another, and any of them may be null or empty on its own.
         */
        private List<ShowPictureListBean> showPictureList;
        private List<MenuListBean> menuList;
        private List<MerchandiseListBean> merchandiseList;
        private List<EssayListBean> essayList;

        public List<ShowPictureListBean> getShowPictureList() {
            return showPictureList;
        }

        public void setShowPictureList(List<ShowPictureListBean> showPictureList) {
            this.showPictureList = showPictureList;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public List<MerchandiseListBean> getMerchandiseList() {
            return merchandiseList;
        }

        public void setMerchandiseList(List<MerchandiseListBean> merchandiseList) {
            this.merchandiseList = merchandiseList;
        }

        public List<EssayListBean> getEssayList() {
            return essayList;
        }

        public void setEssayList(List<EssayListBean> essayList) {
            this.essayList = essayList;
        }

        /**
         * EssayListBean has the same six String fields as CompanyInfo.DataBean.ItemsBean, but the
         * two are separate classes, so one cannot be passed where the other is expected without
         * copying field by field.
         */
        public static class EssayListBean {

            /**
             * essayId is a String, while menuId and merchandiseId are ints, so ids from different
             * lists are not of one type.
             */
            private String essayId;
            private String thumbnail;
            private String title;
            private String intro;
            private String comeFrom;
            /**
             * publishTime is a String; comparing or sorting essays by it needs parsing unless
             * every value shares one fixed format.
             */
            private String publishTime;

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }
        }

        public static class MenuListBean {

            /**
             * menuId is a primitive int, so an unset value reads as 0 rather than null and cannot
             * be told apart from a real 0.
             */
            private int menuId;
            private String menuName;
            private String icon;

            public int getMenuId() {
                return menuId;
            }

            public void setMenuId(int menuId) {
                this.menuId = menuId;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * MerchandiseListBean carries the same seven fields as
         * CompanyVideoMore.DataBean.ItemsBean; CompanyVideo's PracticeVideoMerchandiseListBean has
         * all of them except studyTime.
         */
        public static class MerchandiseListBean {

            private int merchandiseId;
            private String teacherLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            /**
             * studyTime is an int while lookCount below is a String, so the two need different
             * handling: lookCount has to be parsed before any arithmetic.
             */
            private int studyTime;
            private String lookCount;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getTeacherLogo() {
                return teacherLogo;
            }

            public void setTeacherLogo(String teacherLogo) {
                this.teacherLogo = teacherLogo;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherTitle() {
                return teacherTitle;
            }

            public void setTeacherTitle(String teacherTitle) {
                this.teacherTitle = teacherTitle;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public String getLookCount() {
                return lookCount;
            }

            public void setLookCount(String lookCount) {
                this.lookCount = lookCount;
            }
        }

        /**
         * Holds shp_Url and shp_Intro as text plus two ints, obj_Type and obj_ID; nothing in this
         * file gives meaning to those ints, and both read as 0 when unset.
         */
        public static class ShowPictureListBean {

            private String shp_Url;
            private int obj_Type;
            private int obj_ID;
            private String shp_Intro;

            public String getShp_Url() {
                return shp_Url;
            }

            public void setShp_Url(String shp_Url) {
                this.shp_Url = shp_Url;
            }

            public int getObj_Type() {
                return obj_Type;
            }

            public void setObj_Type(int obj_Type) {
                this.obj_Type = obj_Type;
            }

            public int getObj_ID() {
                return obj_ID;
            }

            public void setObj_ID(int obj_ID) {
                this.obj_ID = obj_ID;
            }

            public String getShp_Intro() {
                return shp_Intro;
            }

            public void setShp_Intro(String shp_Intro) {
                this.shp_Intro = shp_Intro;
            }
        }
    }
}
