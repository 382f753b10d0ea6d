// Stand-in for the sandbox engine's BlackReflection: loads the hidden class an accessor interface names.
package top.niunaijun.blackreflection.utils;

import top.niunaijun.blackreflection.annotation.BClassName;

public class ClassUtil {
    /**
     * Returns the class named by the interface's BClassName, or null when this device has none.
     */
    public static Class classReady(Class<?> accessor) {
        BClassName name = accessor.getAnnotation(BClassName.class);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name.value());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
