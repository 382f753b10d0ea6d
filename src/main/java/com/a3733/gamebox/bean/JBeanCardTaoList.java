/*
 * Reply that adds nothing to JBeanBase; only the shared envelope fields are read.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanCardTaoList extends JBeanBase implements Serializable {
}
