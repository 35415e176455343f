/*
 * Models a reply whose data holds a list of groups, each group holding a child list of entries
 * with an int id and a name. Reaching an entry takes
 * getData().getList().get(i).getChild_list().get(j), and each step may be null while unset.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ForumPlate {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both list getters hand back the stored list itself, so changes made through them show in
     * this object.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private List<ChildListBean> child_list;

            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<ChildListBean> child_list) {
                this.child_list = child_list;
            }

            public static class ChildListBean {
                /**
                 * The id is an int that reads 0 when never set, so a 0 and a missing id look the
                 * same.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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
