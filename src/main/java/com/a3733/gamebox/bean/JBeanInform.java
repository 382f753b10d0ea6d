/*
 * Adds no fields, so Gson fills only what JBeanBase declares.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanInform extends JBeanBase implements Serializable {
}
