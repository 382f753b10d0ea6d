/*
 * Persists OC config values in the "mipush_oc" SharedPreferences file under two key spaces,
 * normal_oc_<id> and custom_oc_<id>. Each getter checks the custom key first, so a custom value
 * overrides a normal one, and falls back to the caller's default only when neither key exists.
 * saveNormal and saveCustom each write a whole batch with one commit, and only saveCustom deletes
 * keys (for null values). Callbacks are registered by id and are run by notifyCallbacks on the
 * calling thread.
 */
package push.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import common.CollectionUtils;
import app.connection.ValueEncoder;
import app.connection.OcKeyType;

public class OcConfigStore {
    /**
     * Filled lazily by getInstance with double-checked locking on the class; the Context of the
     * first caller opens the prefs file for the whole process.
     */
    public static volatile OcConfigStore instance;
    public SharedPreferences prefs;
    /**
     * Membership uses Callback.equals and hashCode, which look only at id, so a second callback
     * with an id already present is not added even if its tag differs.
     */
    public HashSet<Callback> callbacks = new HashSet();

    /**
     * oc 配置更新时的回调，按 id 去重
     */
    public abstract static class Callback implements Runnable {
        public String tag;
        public int id;

        public Callback(int id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            // The tag plays no part in equality; two callbacks with id 7 count as the same entry.
            return (obj instanceof Callback) && this.id == ((Callback) obj).id;
        }

        @Override
        public int hashCode() {
            return this.id;
        }

        @Override
        public final void run() {
            onConfigUpdated();
        }

        public abstract void onConfigUpdated();
    }

    public OcConfigStore(Context context) {
        this.prefs = context.getSharedPreferences("mipush_oc", Context.MODE_PRIVATE);
    }

    public static OcConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (OcConfigStore.class) {
                if (instance == null) {
                    instance = new OcConfigStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Integer, Long, String and Boolean values go to the matching typed setter; a value of any
     * other type is skipped silently and leaves the key unchanged.
     */
    public final void putPairValue(SharedPreferences.Editor editor, Pair<Integer, Object> pair, String key) {
        Object value = pair.second;
        //按值的类型写入
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
            return;
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
            return;
        } else if (value instanceof String) {
            String stringValue = (String) value;
            // Only the normal key of AppIsInstalledList has its string passed through
            // ValueEncoder.encode; the same id under its custom key is stored as given.
            if (key.equals(normalKey(OcKeyType.AppIsInstalledList.getValue()))) {
                stringValue = ValueEncoder.encode((String) value);
            }
            editor.putString(key, stringValue);
            return;
        } else if (!(value instanceof Boolean)) {
            return;
        } else {
            editor.putBoolean(key, (Boolean) value);
            return;
        }
    }

    public void saveCustom(List<Pair<Integer, Object>> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        String key;
        for (Pair<Integer, Object> next : list) {
            // Entries with a null id are skipped; a null value deletes the custom key, so a custom
            // override can be dropped and the normal value shows again.
            Object id = next.first;
            if (id != null) {
                key = customKey(((Integer) id).intValue());
                if (next.second == null) {
                    edit.remove(key);
                } else {
                    putPairValue(edit, next, key);    //根据类型存储数据
                }
            }
        }
        // commit writes to disk synchronously on the calling thread before returning.
        edit.commit();
    }

    public void saveNormal(List<Pair<Integer, Object>> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Pair<Integer, Object> next : list) {
            // Null ids and null values are both skipped here, so normal updates can add or
            // overwrite keys but never remove them.
            if (!(next.first == null || next.second == null)) {
                putPairValue(edit, next, normalKey(((Integer) next.first).intValue()));
            }
        }
        edit.commit();
    }

    /*
        先查自定义配置，再查普通配置，都没有时返回默认值
    */
    public boolean getBoolean(int id, boolean defValue) {
        String customKey = customKey(id);
        if (this.prefs.contains(customKey)) {
            // The false fallback is never used because contains was checked; a key stored with a
            // different type makes SharedPreferences throw ClassCastException.
            return this.prefs.getBoolean(customKey, false);
        }
        String normalKey = normalKey(id);
        if (this.prefs.contains(normalKey)) {
            return this.prefs.getBoolean(normalKey, false);
        }
        return defValue;
    }

    public int getInt(int id, int defValue) {
        String customKey = customKey(id);
        if (this.prefs.contains(customKey)) {
            return this.prefs.getInt(customKey, 0);
        }
        String normalKey = normalKey(id);
        if (this.prefs.contains(normalKey)) {
            return this.prefs.getInt(normalKey, 0);
        }
        return defValue;
    }

    public String getString(int id, String defValue) {
        String customKey = customKey(id);
        if (this.prefs.contains(customKey)) {
            return this.prefs.getString(customKey, (String) null);
        }
        String normalKey = normalKey(id);
        if (this.prefs.contains(normalKey)) {
            return this.prefs.getString(normalKey, (String) null);
        }
        return defValue;
    }

    public synchronized void addCallback(Callback callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public synchronized void clearCallbacks() {
        this.callbacks.clear();
    }

    /*
    通知所有已注册的监听者
     */
    public void notifyCallbacks() {
        Logger.info("OC_Callback : receive new oc data");
        // Copying under the lock and running the callbacks outside it lets callbacks or other
        // threads add or clear callbacks during the loop without a
        // ConcurrentModificationException.
        HashSet hashSet = new HashSet();
        synchronized (this) {
            hashSet.addAll(this.callbacks);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Callback callback = (Callback) it.next();
            if (callback != null) {
                callback.run();
            }
        }
        hashSet.clear();
    }

    /**
     * For id 5 this gives "custom_oc_5", and normalKey gives "normal_oc_5".
     */
    public final String customKey(int id) {
        return "custom_oc_" + id;
    }

    public final String normalKey(int id) {
        return "normal_oc_" + id;
    }
}
