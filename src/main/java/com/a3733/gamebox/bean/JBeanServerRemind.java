package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Adds nothing, so only JBeanBase's inherited fields receive parsed values.
 */
public class JBeanServerRemind extends JBeanBase implements Serializable {
}
