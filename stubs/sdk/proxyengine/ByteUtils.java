// Stand-in for the QQ mini-game SDK's proxy registry (the SDK can't be had; its class keeps this obfuscated name):
// which implementation serves each proxy interface, and the instances made so far. Nothing registers one here.
package proxyengine;

import java.util.HashMap;
import java.util.Map;

public class ByteUtils {

    public static final ByteUtils instance = new ByteUtils();

    public final Map<Class<?>, Class<?>> serviceClasses = new HashMap<>();
    public final Map<Class<?>, Object> serviceInstances = new HashMap<>();
}
