package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import share.ShareContent;
import util.AppInstallChecker;

/**
 * Shares a link: the system's share sheet with the title, text and link, or straight to the app
 * of a ShareSDK platform (Wechat, WechatMoments, WechatFavorite, QQ, QZone, SinaWeibo) when it is
 * installed.
 */
public class ShareHelper {

    public static void showShareDialog(Activity activity, ShareContent content) {
        activity.startActivity(Intent.createChooser(buildIntent(content), content.getTitle()));
    }

    /** Shares to the platform's app (the share sheet when it is not installed), then runs onDone. */
    public static void shareWithPlatform(Activity activity, String platform, ShareContent content, Runnable onDone) {
        Intent intent = buildIntent(content);
        String packageName = getPlatformPackage(platform);
        if (packageName != null && AppInstallChecker.isInstalled(activity, packageName)) {
            intent.setPackage(packageName);
        } else {
            intent = Intent.createChooser(intent, content.getTitle());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    private static Intent buildIntent(ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, content.getText() + "\n" + content.getUrl());
        return intent;
    }

    private static String getPlatformPackage(String platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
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
}
