/*
 * Applies config updates, a ConfigBatch or a ConfigRequest, to an OcConfigStore. Normal entries
 * carry a version for their config type. An entry is stored only if that version is above the one
 * saved under "oc_version_<type>", and the new version is saved before the items. Custom requests
 * carry no version and may delete items. Both paths turn items into (key, value) pairs with
 * toPairs and end with notifyCallbacks, even when nothing was stored.
 */
package push.client;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import common.CollectionUtils;
import app.connection.OcConfigType;
import app.connection.ValueType;
import app.connection.ConfigRequest;
import app.connection.ConfigBatch;
import app.connection.ConfigItem;
import app.connection.ConfigEntry;

public class OcConfigUtils {

    public static String versionKey(OcConfigType ocConfigType) {
        return "oc_version_" + ocConfigType.getValue();
    }

    /*
    当前客户端更新不同类型配置时本地缓存的版本值
     */
    public static int getVersion(OcConfigStore ocConfigStore, OcConfigType ocConfigType) {
        String key = versionKey(ocConfigType);
        // The stored version defaults to 0, except 1 for MISC_CONFIG, so a first MISC_CONFIG entry
        // must carry version 2 or more to be stored.
        int defaultVersion = 0;
        switch (ocConfigType) {
            case MISC_CONFIG:
                defaultVersion = 1;
                break;
            default:
                break;
        }
        return ocConfigStore.prefs.getInt(key, defaultVersion);
    }

    /**
     * Key = "oc_version_" + ocConfigType.getValue();
     * Value = versionCode
     */
    public static void setVersion(OcConfigStore ocConfigStore, OcConfigType ocConfigType, int versionCode) {
        String key = versionKey(ocConfigType);
        // Version keys live in the same "mipush_oc" prefs file as the config values, under their
        // own prefix.
        ocConfigStore.prefs.edit().putInt(key, versionCode).commit();
    }

    /**
     * 更新普通配置：只保存版本号高于本地缓存的条目，最后通知监听者
     *
     * @param ocConfigStore
     * @param configBatch
     */
    public static void updateNormalConfig(OcConfigStore ocConfigStore, ConfigBatch configBatch) {
        for (ConfigEntry configEntry : configBatch.getEntries()) {
            // For example, with 3 stored, an entry with version 3 is skipped and one with version
            // 4 is stored. A later entry of the same type in this batch is then compared against
            // 4.
            if (configEntry.getVersion() <= getVersion(ocConfigStore, configEntry.getConfigType())) {
                // 版本号不高于本地时不重复存储
                continue;
            }
            // The version advances even if the entry has no items, in which case toPairs returns
            // null and nothing is saved for it.
            setVersion(ocConfigStore, configEntry.getConfigType(), configEntry.getVersion());
            // 存储具体数据的条目
            ocConfigStore.saveNormal(toPairs(configEntry.configItems, false));
        }
        ocConfigStore.notifyCallbacks();
    }

    /**
     * 更新自定义配置，允许删除条目，最后通知监听者
     *
     * @param ocConfigStore
     * @param configRequest
     */
    public static void updateCustomConfig(OcConfigStore ocConfigStore, ConfigRequest configRequest) {
        // 更新了自定义的配置后通知之前已经注册过的监听者执行对应各自逻辑
        ocConfigStore.saveCustom(toPairs(configRequest.getItems(), true));
        ocConfigStore.notifyCallbacks();
    }

    /**
     * 把配置条目转换为 (key, value) 对；allowDelete 为 true 时，标记删除的条目转换为值为 null 的对
     *
     * @return
     */
    public static List<Pair<Integer, Object>> toPairs(List<ConfigItem> list, boolean allowDelete) {
        // Returns null rather than an empty list for empty input.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        ArrayList pairs = new ArrayList();
        Pair<Integer, Object> pair = null;
        for (ConfigItem next : list) {
            int key = next.getKey();
            // 值的类型（int、long、string、bool）
            ValueType valueType = ValueType.fromValue(next.getType());
            // Items whose type code ValueType does not recognise are dropped from the result.
            if (valueType == null) {
                //找不到类型的条目，直接丢弃不存储
                continue;
            } else if (allowDelete && next.deleted) {
                // 值为 null 表示删除该条目
                pair = new Pair<>(Integer.valueOf(key), (Object) null);
            } else {
                // The deleted flag counts only when allowDelete is true; in normal updates a
                // deleted item is still stored with its value.
                switch (valueType) {
                    case INT:
                        pair = new Pair<>(Integer.valueOf(key), Integer.valueOf(next.getIntValue()));
                        break;
                    case LONG:
                        pair = new Pair<>(Integer.valueOf(key), Long.valueOf(next.getLongValue()));
                        break;
                    case STRING:
                        pair = new Pair<>(Integer.valueOf(key), next.getStringValue());
                        break;
                    case BOOLEAN:
                        pair = new Pair<>(Integer.valueOf(key), Boolean.valueOf(next.getBoolValue()));
                        break;
                    default:
                        pair = null;
                        break;
                }
            }
            // One pair is added per recognised item, in input order.
            pairs.add(pair);
        }
        return pairs;
    }

}
