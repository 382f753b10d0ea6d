// Stand-in for the Qiyu customer-service SDK's notification content kinds.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
