// Stand-in for the app's backend: what the app asks for at start (index extra, update check) and the open-server reminders, from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class Start {

    /** v2024/index/extra and api/index/extra (IndexConfig.loadIndex at the splash): the stored start configuration (JBeanIndexExtra.DataBean). */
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

    /** api/server/remind: the user's reminder of a server's opening, set (status 1) or cleared (0). */
    public static JsonObject serverRemind(Request request) {
        JsonObject user = User.signedIn(request);
        if (user == null) {
            return User.tokenError();
        }
        String userId = user.get("user_id").getAsString();
        String serverId = request.param("serverId");
        JsonArray reminds = request.data.getAsJsonArray("server_reminds");
        for (int i = reminds.size() - 1; i >= 0; i--) {
            JsonObject remind = reminds.get(i).getAsJsonObject();
            if (remind.get("user_id").getAsString().equals(userId) && remind.get("server_id").getAsString().equals(serverId)) {
                reminds.remove(i);
            }
        }
        boolean on = "1".equals(request.param("status"));
        if (on) {
            JsonObject remind = new JsonObject();
            remind.addProperty("user_id", userId);
            remind.addProperty("server_id", serverId);
            reminds.add(remind);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", on ? 1 : 0);
        return ok(data, on ? "开服提醒已设置" : "已取消开服提醒");
    }
}
