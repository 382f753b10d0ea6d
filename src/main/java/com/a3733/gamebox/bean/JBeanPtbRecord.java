/*
 * No fields are added here, so only JBeanBase's fields receive values.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanPtbRecord extends JBeanBase implements Serializable {
}
