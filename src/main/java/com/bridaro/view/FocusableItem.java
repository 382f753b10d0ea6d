package com.bridaro.view;

/**
 * A cell of the lucky panel that the running light can rest on.
 */
public interface FocusableItem {

    void setFocus(boolean isFocus);
}
