package com.a3733.gamebox.bean.rxbus;

import java.io.Serializable;

/**
 * Posted on the RxBus when the user logs out.
 */
public class LogoutEvent implements Serializable {
}
