// Stand-in for MobTech ShareSDK (not served by Maven Central): a sign-in/share platform on the device: its client is
// valid when its app is installed, and a share hands the title, text and link to that app.
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {

    public final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The platform's app: WeChat's, QQ's or Weibo's. */
    String packageName() {
        switch (name) {
            case "Wechat":
            case "WechatMoments":
            case "WechatFavorite":
                return "com.tencent.mm";
            case "QQ":
            case "QZone":
                return "com.tencent.mobileqq";
            case "SinaWeibo":
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isClientValid() {
        try {
            return packageName() != null && ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final int SHARE_WEBPAGE = 4;

    public PlatformActionListener listener;

    /** Tells [callback] whether the platform's app is installed. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        callback.onCallback(isClientValid());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Hands the title, text and link (the link alone without text) to the platform's app, then reports the share complete; without the app it fails. */
    public void share(ShareParams params) {
        if (!isClientValid()) {
            if (listener != null) {
                listener.onError(this, 9, new IllegalStateException(name + " client not installed"));
            }
            return;
        }
        Context context = ActivityThread.currentApplication();
        context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(packageName()).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(params.text) ? params.url : params.text + "\n" + params.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            listener.onComplete(this, 9, new HashMap<>());
        }
    }

    /** Asks the platform's app for the signed-in user's details; no app answers a sign-in here, so it fails. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, 8, new IllegalStateException(name + " client gave no user"));
        }
    }

    /** What a share carries. */
    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String url;
        public String text;
        public String imageUrl;
        public String site;
        public String siteUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
