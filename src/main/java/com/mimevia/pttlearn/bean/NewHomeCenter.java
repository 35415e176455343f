package com.mimevia.pttlearn.bean;

public class NewHomeCenter {

    public static class DataBean {

        public static class MonthlyCommonCourseListBean {

            private String merchandiseLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            private int studyTime;
            private String studyCount;
            private String price;
            private String isMember;

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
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

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsMember() {
                return isMember;
            }

            public void setIsMember(String isMember) {
                this.isMember = isMember;
            }
        }

        public static class PopularInfoListBean {

            public static class PopularInfoListBeanBean {

                private String logo;
                private int ranking;
                private String name;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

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
