/*
 * Models a paged message list in which code and message wrap a DataBean holding a totalItems count
 * and a list of ItemsBean messages. All state goes in through setters and comes out unchanged;
 * nothing is derived, copied or checked.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class MsgListBean {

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
         * An int set independently of items; nothing here keeps it equal to items.size().
         */
        private int totalItems;
        /**
         * Null until set. The caller's list reference is kept as is, so later edits to that list
         * show through getItems.
         */
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * The snake_case fields keep their underscores in the accessors, for example
             * getObject_type and getMessage_key. Under bean naming rules, each property name
             * therefore matches its field name exactly. Renaming a field without its accessors
             * breaks that match.
             */
            private String object_type;
            private String message_key;
            private String message_type;
            private String message_title;
            private String content;
            /**
             * Kept as raw text, so any date handling or sorting by time must parse it first.
             */
            private String create_time;

            public String getObject_type() {
                return object_type;
            }

            public void setObject_type(String object_type) {
                this.object_type = object_type;
            }

            public String getMessage_key() {
                return message_key;
            }

            public void setMessage_key(String message_key) {
                this.message_key = message_key;
            }

            public String getMessage_type() {
                return message_type;
            }

            public void setMessage_type(String message_type) {
                this.message_type = message_type;
            }

            public String getMessage_title() {
                return message_title;
            }

            public void setMessage_title(String message_title) {
                this.message_title = message_title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
