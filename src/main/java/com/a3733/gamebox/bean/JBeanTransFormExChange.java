/*
 * Response type that adds no fields of its own to JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanTransFormExChange extends JBeanBase implements Serializable {
}
