// Stand-in for MobTech ShareSDK (not served by Maven Central): a sign-in/share platform whose app is not installed here.
package cn.sharesdk.framework;

public class Platform {

    public final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether the platform's app is installed: never, here. */
    public boolean isClientValid() {
        return false;
    }
}
