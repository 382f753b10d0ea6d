// Stand-in for AndroidVideoCache (not served by Maven Central): the headers the proxy adds to a source request.
package o00OoooO;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
