package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.adapter.ShareDialogAdapter;
import com.a3733.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import share.ShareContent;
import util.AppInstallChecker;

/**
 * Shares a link: the share dialog (the enabled ShareSDK platforms and copy link), or straight to
 * the app of a ShareSDK platform (Wechat, WechatMoments, WechatFavorite, QQ, QZone, SinaWeibo) when
 * it is installed, else the system's share sheet with the title, text and link.
 */
public class ShareHelper {

    /** The platforms the start config enables and the copy-link row; a picked row closes it. */
    public static void showShareDialog(Activity activity, ShareContent content) {
        if (content.share_text == null) {
            content.share_text = content.getText(); // the words copied before the link
        }
        Dialog dialog = new Dialog(activity);
        ShareDialogAdapter adapter = new ShareDialogAdapter(activity, content, () -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        adapter.setEnableFooter(false);
        List<String> items = new ArrayList<>(SharePlatformConfig.getInstance().getEnabledPlatforms());
        items.add(activity.getString(R.string.copy_link));
        adapter.addItems(items, true);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        dialog.setContentView(list);
        dialog.show();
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
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content.getText()) ? content.getUrl() : content.getText() + "\n" + content.getUrl());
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
