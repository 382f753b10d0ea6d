/*
 * Builds BlackReflection proxies for the NativeLibraryHelperHandle mirror interfaces. The Context
 * type is bound to a caller-supplied receiver object, and the Static type is created with a null
 * receiver. Each kind has two factories that differ only in the boolean passed to
 * BlackReflection.create.
 */
package app.reflect;

import black.com.android.internal.content.NativeLibraryHelperHandleContext;
import black.com.android.internal.content.NativeLibraryHelperHandleStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

public class NativeLibraryHelperHandleReflector {
    /**
     * Returns whatever ClassUtil.classReady gives for the Context mirror interface.
     */
    public static Class getContextClass() {
        return ClassUtil.classReady(NativeLibraryHelperHandleContext.class);
    }

    public static NativeLibraryHelperHandleContext createContext(Object receiver) {
        return BlackReflection.create(NativeLibraryHelperHandleContext.class, receiver, false);
    }

    /**
     * Same as createContext except that it passes true instead of false as the last argument.
     */
    public static NativeLibraryHelperHandleContext createContextWithException(Object receiver) {
        return BlackReflection.create(NativeLibraryHelperHandleContext.class, receiver, true);
    }

    public static NativeLibraryHelperHandleStatic createStatic() {
        return BlackReflection.create(NativeLibraryHelperHandleStatic.class, null, false);
    }

    /**
     * Static counterpart of createContextWithException: null receiver, flag true.
     */
    public static NativeLibraryHelperHandleStatic createStaticWithException() {
        return BlackReflection.create(NativeLibraryHelperHandleStatic.class, null, true);
    }

}
