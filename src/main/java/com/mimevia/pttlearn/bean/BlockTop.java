/*
 * Models a three-level tree of blocks: the response holds a DataBean, whose list holds ListBean
 * groups, each of which holds ChildListBean entries with an id, logo, name and follow state.
 * Reaching an entry means walking data, then list, then child_list, and any level can be null
 * because none is set by default. Getters return the stored references, not copies.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class BlockTop {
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A group carries only its children and has no id or name of its own in this class.
             */
            private List<ChildListBean> child_list;

            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<ChildListBean> child_list) {
                this.child_list = child_list;
            }

            public static class ChildListBean {
                private int id;
                private String logo;
                private String name;
                /**
                 * Held as an int rather than a boolean, so callers test it against a number. It
                 * reads 0 when never set.
                 */
                private int is_follow;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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
