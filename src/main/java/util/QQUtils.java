package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens QQ at a group's join page by the group's key; without QQ (or a QQ too old for it) says so.
 */
public class QQUtils {

    public static boolean joinGroup(Activity activity, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtil.showToast(activity, "未安装手机QQ或当前版本不支持");
            return false;
        }
    }
}
