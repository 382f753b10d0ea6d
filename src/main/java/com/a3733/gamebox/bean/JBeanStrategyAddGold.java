package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanStrategyAddGold extends JBeanBase implements Serializable {
    public static class DataBean implements Serializable {
    }
}
