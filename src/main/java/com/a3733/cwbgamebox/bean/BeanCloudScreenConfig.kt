package com.a3733.cwbgamebox.bean

data class BeanCloudScreenConfig(
    val height: String? = null,
    val width: String? = null)
