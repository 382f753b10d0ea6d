package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanMsgList extends JBeanBase implements Serializable {
}
