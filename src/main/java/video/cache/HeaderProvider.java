/*
 * Hands the proxy cache one shared static header map for every URL, because addHeaders ignores its
 * argument; ProxyVideoCache.prepareDataSource refills this map before each playback.
 */
package video.cache;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import o00OoooO.HeaderInjector;

/**
 * instance of header provider
 */
public class HeaderProvider implements HeaderInjector {

    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
