/*
 * Field-less type; JBeanHomePage parses "rebate" entries into empty instances of it.
 */
package com.a3733.gamebox.bean.homepage;

import java.io.Serializable;

public class BeanHomeRebate implements Serializable {
}
