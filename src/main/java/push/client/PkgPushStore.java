/*
 * Keeps three package-name lists in memory and in the "mipush_app_info" prefs as comma-joined
 * strings: unregistered packages, push-disabled packages, and a cache list of disabled ones. The
 * constructor loads each list, so a missing key gives an empty list. Each add or remove locks that
 * list, changes it only when membership changes (adds ignore duplicates), and then rewrites that
 * list's whole string with commit. Each query locks the same list it reads.
 */
package push.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.connection.StringUtils;

/**
 * 以逗号分隔的形式在 SharedPreferences 中保存各应用包名的推送状态列表
 */
public class PkgPushStore {
    /**
     * Shared instance created on the first getInstance call, using that caller's Context.
     */
    public static PkgPushStore instance;
    public Context context;
    public List<String> unregisteredPkgs = new ArrayList();
    public final List<String> disabledPkgs = new ArrayList();
    public final List<String> disabledPkgsCache = new ArrayList();

    public PkgPushStore(Context context) {
        // The application context is kept where available so the long-lived instance does not hold
        // the passed-in context; the given context is used only when it is null.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        if (applicationContext == null) {
            this.context = context;
        }
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE);
        // Empty parts are skipped, so "a,,b" loads as [a, b] and a missing or empty value loads as
        // an empty list.
        for (String packageName : sharedPreferences.getString("unregistered_pkg_names", "").split(",")) {
            if (!TextUtils.isEmpty(packageName)) {
                this.unregisteredPkgs.add(packageName);
            }
        }
        for (String packageName : sharedPreferences.getString("disable_push_pkg_names", "").split(",")) {
            if (!TextUtils.isEmpty(packageName)) {
                this.disabledPkgs.add(packageName);
            }
        }
        for (String packageName : sharedPreferences.getString("disable_push_pkg_names_cache", "").split(",")) {
            if (!TextUtils.isEmpty(packageName)) {
                this.disabledPkgsCache.add(packageName);
            }
        }
    }

    public void addDisabledPkg(String packageName) {
        List<String> list = this.disabledPkgs;
        synchronized (list) {
            // A package already present causes no change and no write.
            if (!list.contains(packageName)) {  //如果列表中不包含
                this.disabledPkgs.add(packageName);
                // The full list is joined and written back, replacing the stored string rather
                // than appending to it.
                String joined = StringUtils.join(this.disabledPkgs, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("disable_push_pkg_names", joined).commit();
            }
        }
    }

    public void addDisabledPkgCache(String packageName) {
        List<String> list = this.disabledPkgsCache;
        synchronized (list) {
            if (!list.contains(packageName)) {  //如果列表中不包含
                this.disabledPkgsCache.add(packageName);
                String joined = StringUtils.join(this.disabledPkgsCache, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("disable_push_pkg_names_cache", joined).commit();
            }
        }
    }

    public void addUnregisteredPkg(String packageName) {
        List<String> list = this.unregisteredPkgs;
        synchronized (list) {
            if (!list.contains(packageName)) { //如果列表中不包含
                this.unregisteredPkgs.add(packageName); //则添加
                String joined = StringUtils.join(this.unregisteredPkgs, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("unregistered_pkg_names", joined).commit();
            }
        }
    }

    public void removeUnregisteredPkg(String packageName) {
        List<String> list = this.unregisteredPkgs;
        synchronized (list) {
            if (list.contains(packageName)) {  //如果有
                // List.remove(Object) drops the first matching entry, after which the remaining
                // list is persisted.
                this.unregisteredPkgs.remove(packageName);  //则remove
                String joined = StringUtils.join(this.unregisteredPkgs, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("unregistered_pkg_names", joined).commit();
            }
        }
    }

    public void removeDisabledPkg(String packageName) {
        List<String> list = this.disabledPkgs;
        synchronized (list) {
            if (list.contains(packageName)) {
                this.disabledPkgs.remove(packageName);
                String joined = StringUtils.join(this.disabledPkgs, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("disable_push_pkg_names", joined).commit();
            }
        }
    }

    public void removeDisabledPkgCache(String packageName) {
        List<String> list = this.disabledPkgsCache;
        synchronized (list) {
            if (list.contains(packageName)) {
                this.disabledPkgsCache.remove(packageName);
                String joined = StringUtils.join(this.disabledPkgsCache, ",");
                this.context.getSharedPreferences("mipush_app_info", Context.MODE_PRIVATE).edit().putString("disable_push_pkg_names_cache", joined).commit();
            }
        }
    }

    /**
     * Reading under the list's lock keeps the check consistent with concurrent add and remove
     * calls.
     */
    public boolean isDisabledPkg(String packageName) {
        boolean contains;
        List<String> list = this.disabledPkgs;
        synchronized (list) {
            contains = list.contains(packageName);
        }
        return contains;
    }

    public boolean isDisabledPkgCache(String packageName) {
        boolean contains;
        List<String> list = this.disabledPkgsCache;
        synchronized (list) {
            contains = list.contains(packageName);
        }
        return contains;
    }

    public boolean isUnregisteredPkg(String packageName) {
        List<String> list = this.unregisteredPkgs;
        synchronized (list) {
            if (!list.contains(packageName)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The first caller's Context is the one kept; later calls reuse the instance and ignore their
     * argument.
     */
    public static PkgPushStore getInstance(Context context) {
        if (instance == null) {
            instance = new PkgPushStore(context);
        }
        return instance;
    }
}
