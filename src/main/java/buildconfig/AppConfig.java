package buildconfig;

/**
 * 定义app 构建相关的静态变量
 */
public final class AppConfig {
    /**
     * 当前应用程序的package名
     */
    public final static String APPLICATION_ID = "com.example.app";
    /**
     * 当前编译时的类型 { debug, release }
     */
    public final static String BUILD_TYPE = "release";
    /**
     * 当前版本是否是debug
     */
    public final static boolean DEBUG = false;
}
