/*
 * Holds a reply whose data is a list of categories, each holding a category string and a list of
 * entries with a name, a logo, an int ranking and a reallyScore string. A caller reaches an entry
 * through getData().get(i).getPopularInfoList().get(j), and any level may be null while unset.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class HomePageList {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private String category;
        private List<PopularInfoListBean> popularInfoList;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<PopularInfoListBean> getPopularInfoList() {
            return popularInfoList;
        }

        public void setPopularInfoList(List<PopularInfoListBean> popularInfoList) {
            this.popularInfoList = popularInfoList;
        }

        public static class PopularInfoListBean {
            private String name;
            private String logo;
            /**
             * ranking is an int that reads 0 when never set. Nothing here keeps entries sorted by
             * it, so the list order is whatever was stored.
             */
            private int ranking;
            /**
             * reallyScore is a String, not a number, so it must be parsed before any numeric
             * sorting or comparison.
             */
            private String reallyScore;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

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

            public String getReallyScore() {
                return reallyScore;
            }

            public void setReallyScore(String reallyScore) {
                this.reallyScore = reallyScore;
            }
        }
    }
}
