// Stand-in for the sandbox engine's BlackReflection: an accessor interface proxied onto the hidden class it names.
package top.niunaijun.blackreflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import top.niunaijun.blackreflection.utils.ClassUtil;

public class BlackReflection {
    /**
     * Each call on the proxy runs the same-named method of the hidden class on the receiver (null
     * for static members). Without withException a failure answers null instead of throwing.
     */
    public static <T> T create(Class<T> accessor, Object receiver, boolean withException) {
        Class<?> target = receiver != null ? receiver.getClass() : ClassUtil.classReady(accessor);
        return accessor.cast(Proxy.newProxyInstance(accessor.getClassLoader(), new Class<?>[]{accessor},
                (proxy, method, args) -> {
                    try {
                        Method hidden = target.getDeclaredMethod(method.getName(), method.getParameterTypes());
                        hidden.setAccessible(true);
                        return hidden.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        if (withException) {
                            throw e.getCause();
                        }
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        if (withException) {
                            throw e;
                        }
                    }
                    return null;
                }));
    }
}
