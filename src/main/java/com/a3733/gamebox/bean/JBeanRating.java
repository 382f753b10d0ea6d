/*
 * Empty subclass; only fields declared in JBeanBase get parsed.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanRating extends JBeanBase implements Serializable {
}
