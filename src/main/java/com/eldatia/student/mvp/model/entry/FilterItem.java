/*
 * A filter option with a fixed key and a mutable selected flag, which starts false and changes
 * only through setSelect.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 筛选项
 */
public class FilterItem {

    private String key;
    private boolean select;

    public FilterItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
