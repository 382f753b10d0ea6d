package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanCloudOnHook implements Serializable {
}
