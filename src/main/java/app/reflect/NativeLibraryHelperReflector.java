/*
 * Creates typed BlackReflection proxies over the NativeLibraryHelper mirror interfaces. Context
 * proxies wrap a given receiver object, and Static proxies use a null receiver. The plain
 * factories pass false and the WithException factories pass true as the third argument of
 * BlackReflection.create.
 */
package app.reflect;

import black.com.android.internal.content.NativeLibraryHelperContext;
import black.com.android.internal.content.NativeLibraryHelperStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

public class NativeLibraryHelperReflector {
    /**
     * Hands back the result of ClassUtil.classReady for the Context mirror type.
     */
    public static Class getContextClass() {
        return ClassUtil.classReady(NativeLibraryHelperContext.class);
    }

    public static NativeLibraryHelperContext createContext(Object receiver) {
        return BlackReflection.create(NativeLibraryHelperContext.class, receiver, false);
    }

    public static NativeLibraryHelperContext createContextWithException(Object receiver) {
        return BlackReflection.create(NativeLibraryHelperContext.class, receiver, true);
    }

    /**
     * No receiver is supplied, so the proxy targets static members.
     */
    public static NativeLibraryHelperStatic createStatic() {
        return BlackReflection.create(NativeLibraryHelperStatic.class, null, false);
    }

    public static NativeLibraryHelperStatic createStaticWithException() {
        return BlackReflection.create(NativeLibraryHelperStatic.class, null, true);
    }

}
