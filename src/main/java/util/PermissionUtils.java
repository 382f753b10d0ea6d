/*
 * Checks runtime permissions and asks for them when any is missing. When every permission is
 * already granted, the callback runs at once. Otherwise, an optional rationale dialog comes first,
 * and then a headless RequestFragment is added that asks the system. Its result handler removes
 * the fragment and reports either granted or denied. A finishing activity gets no callback at all.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.a3733.gamebox.R;

/**
 * Runtime permissions. A request that needs the user goes through a headless fragment, which gets
 * the result; with a rationale, the user first sees why the permissions are asked for.
 */
public class PermissionUtils {
    private static final String FRAGMENT_TAG = "util.PermissionUtils";
    /**
     * Lets the fragment tell its own request apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x3733;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // An empty permission list counts as granted.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, null, callback);
    }

    public static void request(Activity activity, String[] permissions, String rationale, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted(true);
            return;
        }
        // Returns without calling the callback, so the caller hears nothing.
        if (ActivityLauncher.isFinishing(activity)) {
            return;
        }
        if (TextUtils.isEmpty(rationale)) {
            ask(activity, permissions, callback);
            return;
        }
        // The rationale dialog cannot be cancelled, so the user must choose. Cancel reports denied
        // without asking the system.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ask(activity, permissions, callback))
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onDenied())
                .show();
    }

    private static void ask(Activity activity, String[] permissions, PermissionCallback callback) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // Allowing state loss lets the add go through after the activity has saved its state. The
        // fragment's onCreate sends the request.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Tells the user that the permission was refused, and offers the app's system settings.
     */
    public static void showDeniedDialog(Activity activity, String title, String msg) {
        // Pressing OK opens the app's details page in system settings.
        DialogUtil.showConfirm(activity, title, msg, (dialog, which) -> ActivityLauncher.start(activity,
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()))));
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not saved in the Bundle. A fragment that the system brings back has
            // null permissions, and it removes itself.
            if (permissions == null) {
                // recreated by the system without its request: nothing to report to
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before the callback runs.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted(true);
            } else {
                callback.onDenied();
            }
        }
    }
}
