package com.a3733.gamebox.bean.closed_beta;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;

public class JBeanClosedBetaMemberList extends JBeanBase implements Serializable {
}
