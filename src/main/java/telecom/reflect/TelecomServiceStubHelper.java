/*
 * Creates BlackReflection proxies for the internal telecom service stub interfaces. wrapContext
 * binds calls to the supplied object, while getStatic passes a null target. getContextClass
 * resolves the stub context interface's target class through ClassUtil.classReady.
 */
package telecom.reflect;

import black.com.android.internal.telecom.ITelecomServiceStubContext;
import black.com.android.internal.telecom.ITelecomServiceStubStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

public class TelecomServiceStubHelper {
    public static ITelecomServiceStubContext wrapContext(Object obj) {
        return BlackReflection.create(ITelecomServiceStubContext.class, obj, false);
    }

    public static Class<?> getContextClass() {
        return ClassUtil.classReady(ITelecomServiceStubContext.class);
    }

    public static ITelecomServiceStubStatic getStatic() {
        return BlackReflection.create(ITelecomServiceStubStatic.class, null, false);
    }
    /**
     * Each Checked variant matches its plain counterpart except that it passes true instead of
     * false as the last argument to create.
     */
    public static ITelecomServiceStubContext wrapContextChecked(Object obj) {
        return BlackReflection.create(ITelecomServiceStubContext.class, obj, true);
    }

    public static ITelecomServiceStubStatic getStaticChecked() {
        return BlackReflection.create(ITelecomServiceStubStatic.class, null, true);
    }
}
