/*
 * Produces BlackReflection proxies for the ReferrerIntent mirror interfaces. createContext
 * variants bind to the receiver they are given, and createStatic variants bind to null. Each pair
 * differs only in passing false or true as the last argument to BlackReflection.create.
 */
package app.reflect;

import black.com.android.internal.content.ReferrerIntentContext;
import black.com.android.internal.content.ReferrerIntentStatic;

import top.niunaijun.blackreflection.BlackReflection;
import top.niunaijun.blackreflection.utils.ClassUtil;

public class ReferrerIntentReflector {
    /**
     * Result of ClassUtil.classReady for the Context mirror type.
     */
    public static Class getContextClass() {
        return ClassUtil.classReady(ReferrerIntentContext.class);
    }

    public static ReferrerIntentContext createContext(Object receiver) {
        return BlackReflection.create(ReferrerIntentContext.class, receiver, false);
    }

    public static ReferrerIntentContext createContextWithException(Object receiver) {
        return BlackReflection.create(ReferrerIntentContext.class, receiver, true);
    }

    public static ReferrerIntentStatic createStatic() {
        return BlackReflection.create(ReferrerIntentStatic.class, null, false);
    }

    public static ReferrerIntentStatic createStaticWithException() {
        return BlackReflection.create(ReferrerIntentStatic.class, null, true);
    }

}
