// Stand-in for the Qiyu customer-service SDK's status-bar notification settings.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<?> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType;
}
