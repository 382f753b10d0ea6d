/*
 * Wraps one nullable BeanCloudEquipment.EquipmentBean in a mutable data field.
 */
package com.a3733.cwbgamebox.bean

data class BeanCloudScreenshot(
    var data: BeanCloudEquipment.EquipmentBean?
)
