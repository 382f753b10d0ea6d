/*
 * Holds the base URL of each backend host in one shared instance, rebuilt from the stored test
 * mode, scheme and domain. setEnvironmentUrl derives every URL; it runs in the constructor, after
 * setEnvironment stores a new mode, and after refreshScheme picks the domain. A system property
 * named by SERVER_SETTING, read on each call, overrides all hosts and the RSA public key, with its
 * value holding a URL and a key separated by a space. A client that already built its Retrofit
 * from an old URL keeps using it until its initRetrofit runs again.
 */
package app.api;

import app.account.PreferenceStore;

public class UrlConfig {

    public String apiUrl;

    public String userUrl;

    public String imageUrl;

    public String h5Url;

    public String gameUrl;

    public String gameDomain = "portal.example";

    public String clickUrl;

    public String weChatGameUrl;

    public String clickDomain = "platform.example";

    /** The UC game store's data sync host (UcGameApi). */
    public String ucUrl;

    public String scheme = "https";
    public String domain = "platform.example";

    public static final String SERVER_SETTING = "gamebox.server";

    public static UrlConfig instance = new UrlConfig();

    public static UrlConfig getInstance() {
        return instance;
    }

    public UrlConfig() {
        setEnvironmentUrl();
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    /**
     * Returns an empty string instead of null.
     */
    public String getGameUrl() {
        return gameUrl == null ? "" : gameUrl;
    }

    // 常量名通过 name() 存入偏好设置并比较，不能改名
    public enum Environment {
        a, c
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The stored mode is matched case-insensitively, so a and A both select alpha; an empty or
     * unknown mode is neither alpha nor canary.
     */
    public boolean isAlphaEnvironment() {
        String environment = PreferenceStore.getInstance().getTestMode();
        return Environment.a.name().equalsIgnoreCase(environment);
    }

    public boolean isCanaryEnvironment() {
        String environment = PreferenceStore.getInstance().getTestMode();
        return Environment.c.name().equalsIgnoreCase(environment);
    }

    public boolean isCurrentDomain(){
        String currentDomain = PreferenceStore.getInstance().getSpareDomain();
        return currentDomain.equalsIgnoreCase(domain);
    }

    public final void setEnvironmentUrl() {
        String baseAPiUrl = "api";
        String baseUserUrl = "u";
        String baseGameUrl = "game";
        String baseH5Url = "h5";
        String baseClickUrl = "click";

        // Mode a prefixes each host with aa and mode c with cc, so api becomes aaapi or ccapi; any
        // other mode keeps the plain names.
        String environment = PreferenceStore.getInstance().getTestMode();
        if (Environment.a.name().equalsIgnoreCase(environment)) {
            baseAPiUrl = "aaapi";
            baseUserUrl = "aau";
            baseGameUrl = "aagame";
            baseH5Url = "aah5";
            baseClickUrl = "aaclick";
        } else if (Environment.c.name().equalsIgnoreCase(environment)) {
            baseAPiUrl = "ccapi";
            baseUserUrl = "ccu";
            baseGameUrl = "ccgame";
            baseH5Url = "cch5";
            baseClickUrl = "ccclick";
        }

        apiUrl = scheme + "://" + baseAPiUrl + "." + domain + "/";
        userUrl = scheme + "://" + baseUserUrl + "." + domain + "/";
        gameUrl = scheme + "://" + baseGameUrl + "." + gameDomain + "/";
        h5Url = scheme + "://" + baseH5Url + "." + domain + "/";
        imageUrl = scheme + "://" + "image" + "." + domain + "/";
        // clickUrl always uses https with clickDomain, and gameUrl uses gameDomain, so
        // refreshScheme's domain change does not move either of them.
        clickUrl = "https://" + baseClickUrl + "." + clickDomain + "/";
        ucUrl = "http://interface.9game.cn/";
        weChatGameUrl = com.tencent.wxgame.api.HttpApiWeChatGame.WECHAT_GAME_BASE_API;
        // The server setting "URL KEY" (a stand-in of the backend) points every host at URL
        String server = System.getProperty(SERVER_SETTING);
        if (server != null) {
            // Only the part before the first space is taken, and it becomes the URL for every
            // host.
            apiUrl = userUrl = gameUrl = h5Url = imageUrl = clickUrl = weChatGameUrl = ucUrl = server.split(" ")[0];
        }
    }

    /** The server setting's public key when it is set, else the given one. */
    public String getPublicKey(String key) {
        String server = System.getProperty(SERVER_SETTING);
        return server == null ? key : server.split(" ")[1];
    }

    public void setEnvironment(Environment env) {
        // A null env stores an empty mode, which selects the plain hosts, and the URLs are rebuilt
        // at once.
        PreferenceStore.getInstance().setTestMode(env == null ? "" : env.name());
        setEnvironmentUrl();
    }

    /**
     * When the stored spare domain equals the current domain, the default domain is restored;
     * otherwise the spare domain becomes the domain. The scheme is https either way.
     */
    public void refreshScheme(){
        if (isCurrentDomain()){
            scheme = "https";
            domain = "platform.example";
        } else {
            scheme = "https";
            domain = PreferenceStore.getInstance().getSpareDomain();
        }
        setEnvironmentUrl();
    }

}
