package com.mimevia.pttlearn.bean;

import java.util.List;

public class RemindDetailContent {

    /**
     * Null until setItems is called; the setter keeps the list reference it is given rather than a
     * copy, so later changes to that list show through getItems.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String title;
        private String context;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
