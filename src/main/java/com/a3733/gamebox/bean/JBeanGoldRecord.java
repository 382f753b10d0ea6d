/*
 * Response type that declares no fields or methods beyond what JBeanBase supplies.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanGoldRecord extends JBeanBase implements Serializable {
}
