/*
 * Creates BlackReflection proxies for the internal telecom service interfaces. wrapContext binds
 * calls to a given object, while getStatic passes a null target. getContextClass resolves the
 * context interface's target class through ClassUtil.classReady.
 */
package telecom.reflect;

import black.com.android.internal.telecom.ITelecomServiceContext;
import black.com.android.internal.telecom.ITelecomServiceStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

public class TelecomServiceHelper {
    public static ITelecomServiceContext wrapContext(Object obj) {
        return BlackReflection.create(ITelecomServiceContext.class, obj, false);
    }

    public static Class<?> getContextClass() {
        return ClassUtil.classReady(ITelecomServiceContext.class);
    }

    public static ITelecomServiceStatic getStatic() {
        return BlackReflection.create(ITelecomServiceStatic.class, null, false);
    }
    /**
     * The Checked variants differ only in passing true rather than false as the last argument to
     * create.
     */
    public static ITelecomServiceContext wrapContextChecked(Object obj) {
        return BlackReflection.create(ITelecomServiceContext.class, obj, true);
    }

    public static ITelecomServiceStatic getStaticChecked() {
        return BlackReflection.create(ITelecomServiceStatic.class, null, true);
    }
}
