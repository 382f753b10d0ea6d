package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

import select.SelectManager;

/** A tool category in the tool box's left column; it is selected while its tools are in view. */
public class BeanToolboxCate implements Serializable, SelectManager.Selectable {
    private final String title;
    private boolean selected;

    public BeanToolboxCate(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
