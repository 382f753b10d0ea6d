/*
 * An empty Serializable class with no fields; it carries no data of its own.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class CateOtherCateData implements Serializable {
}
