package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

/**
 * One entry of the toolbox page's category column: the title of a toolbox category.
 */
public class BeanToolboxCate implements Serializable {

    private String title;

    public BeanToolboxCate(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
