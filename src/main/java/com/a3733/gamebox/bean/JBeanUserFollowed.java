/*
 * Response type that declares no fields beyond those of JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanUserFollowed extends JBeanBase implements Serializable {
}
