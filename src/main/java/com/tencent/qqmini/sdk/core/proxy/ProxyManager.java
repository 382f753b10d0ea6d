/*
 * Maps a requested service type to its registered implementation class through the
 * ByteUtils.instance registry and builds it reflectively with the no-argument constructor. get
 * keeps one shared instance per implementation class in serviceInstances, while getNew builds a
 * fresh object on every call and caches nothing. Both return null when no class is registered or
 * construction throws.
 */
package com.tencent.qqmini.sdk.core.proxy;

import com.tencent.qqmini.sdk.annotation.MiniKeep;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

import proxyengine.ByteUtils;

@MiniKeep
public class ProxyManager {

    /**
     * 获得业务处理类的实例,首次使用时创建并缓存
     */
    public static <T> T get(Class<T> service) {
        ByteUtils bu = ByteUtils.instance;
        // An unregistered service yields null here, so get returns null without logging anything.
        Class targetClass = bu.serviceClasses.get(service);
        Object result;
        if (targetClass == null) {
            result = null;
        } else {
            result = bu.serviceInstances.get(targetClass);
            if (result == null) {
                // Creation and the cache write run while holding the registry object's lock, the
                // same lock getNew takes.
                synchronized (bu) {
                    if (result == null) {
                        try {
                            result = targetClass.newInstance();
                            QMLog.i("ProxyServiceEngine", "Create a new proxy instance of " + targetClass);
                            bu.serviceInstances.put(targetClass, result);
                        } catch (Exception e) {
                            // On failure nothing is cached and result stays null, so the next call
                            // tries construction again.
                            QMLog.e("ProxyServiceEngine", "Failed to create instance of " + targetClass, e);
                        }
                    }
                }
            }
        }
        return (T) result;
    }

    /**
     * 获得一个全新的业务处理类中的实类,适合一次性的业务类使用
     * <p>
     * 注意:使用时会重新创建新的实例类出来.
     */
    public static <T> T getNew(Class<T> service) {
        T result = null;
        ByteUtils bu = ByteUtils.instance;
        Class targetClass = bu.serviceClasses.get(service);
        if (targetClass != null) {
            synchronized (bu) {
                try {
                    QMLog.i("ProxyServiceEngine", "Create a new proxy cls:" + targetClass);
                    result = (T) targetClass.newInstance();
                } catch (Exception e) {
                    QMLog.e("ProxyServiceEngine", "Failed to create cls:" + targetClass);
                }
            }
        } else {
            QMLog.w("ProxyServiceEngine", "Can NOT find service class: " + service);
        }
        return result;
    }

}
