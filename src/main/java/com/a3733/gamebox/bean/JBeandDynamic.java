package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeandDynamic extends JBeanBase implements Serializable {
    public static class DataBean implements Serializable {
        public static class Dynamic2SquareBean implements Serializable {
        }
    }
}
