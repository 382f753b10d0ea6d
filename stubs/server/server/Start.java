// Stand-in for the app's backend: what the app asks for at start (index extra, update check), from data.json.
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class Start {

    /** v2024/index/extra: the stored start configuration (JBeanIndexExtra.DataBean). */
    public static JsonObject indexExtra(Request request) {
        return ok(request.data.get("index_extra"), "");
    }

    /** api/update/check: the stored release when it is newer than the app's versionCode, else none. */
    public static JsonObject updateCheck(Request request) {
        JsonObject release = request.data.getAsJsonObject("release");
        String versionCode = request.param("versionCode");
        if (release.get("version_code").getAsInt() > (versionCode.isEmpty() ? 0 : Integer.parseInt(versionCode))) {
            return ok(release, "发现新版本");
        }
        return ok(JsonNull.INSTANCE, "已是最新版本");
    }
}
