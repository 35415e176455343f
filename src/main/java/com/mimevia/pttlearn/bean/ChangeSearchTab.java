/*
 * Carries a single int index, which reads 0 until set.
 */
package com.mimevia.pttlearn.bean;

public class ChangeSearchTab {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
