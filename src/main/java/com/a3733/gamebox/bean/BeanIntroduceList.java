package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanIntroduceList implements Serializable {
    public static class NewList implements Serializable {
    }
}
