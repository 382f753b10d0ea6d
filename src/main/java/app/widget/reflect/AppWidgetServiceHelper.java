/*
 * Builds BlackReflection proxies over the IAppWidgetService reflection types. Context proxies bind
 * to a given host object, while static proxies pass null as the target. Each factory has a twin
 * suffixed Unchecked that differs only by passing true rather than false as the last argument to
 * BlackReflection.create.
 */
package app.widget.reflect;

import black.com.android.internal.appwidget.IAppWidgetServiceContext;
import black.com.android.internal.appwidget.IAppWidgetServiceStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

/**
 * Reflection accessors for the IAppWidgetService interface.
 */
public class AppWidgetServiceHelper {

    public static IAppWidgetServiceContext createContext(Object host) {
        return BlackReflection.create(IAppWidgetServiceContext.class, host, false);
    }

    public static IAppWidgetServiceStatic createStatic() {
        return BlackReflection.create(IAppWidgetServiceStatic.class, null, false);
    }

    /**
     * Returns whatever ClassUtil.classReady yields for the context interface, with no host object
     * involved.
     */
    public static Class getContextClass() {
        return ClassUtil.classReady(IAppWidgetServiceContext.class);
    }

    public static IAppWidgetServiceContext createContextUnchecked(Object host) {
        return BlackReflection.create(IAppWidgetServiceContext.class, host, true);
    }

    public static IAppWidgetServiceStatic createStaticUnchecked() {
        return BlackReflection.create(IAppWidgetServiceStatic.class, null, true);
    }
}
