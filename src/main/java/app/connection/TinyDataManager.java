/*
 * Keeps one process-wide manager that holds named uploaders and sends data items through
 * ItemSender. Callers get the instance from getInstance, register uploaders by source name, and
 * look up the push uploader. An upload builds an UploadDataItem and checks both the package name
 * and the item. It then fills in an id if the item has none, sets the target package, and passes
 * the item to ItemSender with the stored context.
 */
package app.connection;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;
import push.client.ItemSender;
import push.client.ItemUtils;

public class TinyDataManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile TinyDataManager instance;
    public Map<String, Uploader> uploaders = new HashMap<>();
    public final Context context;

    public TinyDataManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a null context. The first non-null context creates the singleton, and
     * contexts passed on later calls are ignored.
     */
    public static TinyDataManager getInstance(Context context) {
        if(context == null) {
            Logger.warn("[TinyDataManager]:mContext is null, TinyDataManager.getInstance(Context) failed.");
            return null;
        }

        if(TinyDataManager.instance == null) {
            synchronized(TinyDataManager.class) {
                if(TinyDataManager.instance == null) {
                    TinyDataManager.instance = new TinyDataManager(context);
                }
            }
        }

        return TinyDataManager.instance;
    }

    public Map<String, Uploader> getUploaders() {
        return this.uploaders;
    }

    /**
     * Prefers the push-channel uploader and falls back to the HTTP one; returns null when neither
     * is registered.
     */
    public Uploader getPushUploader() {
        Uploader uploader = this.uploaders.get("UPLOADER_PUSH_CHANNEL");
        if(uploader != null) {
            return uploader;
        }

        uploader = this.uploaders.get("UPLOADER_HTTP");
        if(uploader != null) {
            return uploader;
        }

        return null;
    }

    /**
     * Registering under a source that is already in the map replaces the earlier uploader.
     */
    public void addUploader(Uploader uploader, String source) {
        if(uploader == null) {
            Logger.warn("[TinyDataManager]: please do not add null mUploader to TinyDataManager.");
            return;
        }

        if(TextUtils.isEmpty(source)) {
            Logger.warn("[TinyDataManager]: can not add a provider from unkown resource.");
            return;
        }

        this.getUploaders().put(source, uploader);
    }

    /**
     * pkgName is the package the item is sent for, while packageName is stored on the item itself;
     * every item built here is marked for immediate upload on the push_sdk_channel channel.
     */
    public final boolean uploadItem(String pkgName, String packageName, String title, String content, long time, String description) {
        UploadDataItem item = new UploadDataItem();
        item.setTitle(title);
        item.setContent(content);
        item.setTime(time);
        item.setDescription(description);
        item.setUploadNow(true);
        item.setChannel("push_sdk_channel");
        item.setPackageName(packageName);
        return this.uploadItemForPackage(item, pkgName);
    }

    public boolean uploadDataForPackage(String title, String content, long time, String description) {
        // Uses the context's own package name both as the target and as the item's package.
        return this.uploadItem(this.context.getPackageName(), this.context.getPackageName(), title, content, time, description);
    }

    /**
     * Returns false without sending when pkgName is empty or ItemUtils reports the item invalid;
     * it returns true once the item has been passed to ItemSender.
     */
    public boolean uploadItemForPackage(UploadDataItem item, String pkgName) {
        if(TextUtils.isEmpty(pkgName)) {
            Logger.error("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return false;
        }

        if(ItemUtils.isInvalid(item, false)) {
            return false;
        }

        // An id is generated only when the item has none, so items keep whatever id they already
        // carry.
        if(TextUtils.isEmpty(item.id)) {
            item.setId(ItemUtils.generateId());
        }

        // The target package is set after validation, so it overwrites any pkgName the item
        // already carried.
        item.setPkgName(pkgName);
        ItemSender.send(this.context, item);
        return true;
    }
}
