package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanXiaoHaoChooseGame extends JBeanBase implements Serializable {
}
