package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanXiaoHaoVideo extends JBeanBase implements Serializable {
}
