/*
 * Mirrors the interface helper but targets the IAppWidgetService.Stub reflection types.
 * createStubContext wraps a host object, and createStubStatic passes null because it binds to no
 * instance. The Unchecked variants make the same calls with true as the final flag instead of
 * false.
 */
package app.widget.reflect;

import black.com.android.internal.appwidget.IAppWidgetServiceStubContext;
import black.com.android.internal.appwidget.IAppWidgetServiceStubStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

/**
 * Reflection accessors for the IAppWidgetService.Stub class.
 */
public class AppWidgetServiceStubHelper {

    public static IAppWidgetServiceStubContext createStubContext(Object host) {
        return BlackReflection.create(IAppWidgetServiceStubContext.class, host, false);
    }

    public static IAppWidgetServiceStubStatic createStubStatic() {
        return BlackReflection.create(IAppWidgetServiceStubStatic.class, null, false);
    }

    /**
     * Resolves the stub context type through ClassUtil.classReady rather than creating a proxy.
     */
    public static Class getStubContextClass() {
        return ClassUtil.classReady(IAppWidgetServiceStubContext.class);
    }

    public static IAppWidgetServiceStubContext createStubContextUnchecked(Object host) {
        return BlackReflection.create(IAppWidgetServiceStubContext.class, host, true);
    }

    public static IAppWidgetServiceStubStatic createStubStaticUnchecked() {
        return BlackReflection.create(IAppWidgetServiceStubStatic.class, null, true);
    }

}
