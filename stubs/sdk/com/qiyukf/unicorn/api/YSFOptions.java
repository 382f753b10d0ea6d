// Stand-in for the Qiyu customer-service SDK's options.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UnicornGifImageLoader gifImageLoader;
    public OnMessageItemClickListener onMessageItemClickListener;
    public boolean isPullMessageFromServer;
    public int pullMessageCount;
    public UICustomization uiCustomization;
}
