/*
 * Holds a name, an id string and a checked flag that starts false and changes only through
 * setChecked; nothing here keeps checked in step across several instances.
 */
package com.mimevia.pttlearn.bean;

public class StudyRankCommonBean {

    private String name;
    private String id;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
