// Stand-in for the app's backend: the main screens' unread message count and the earn-gold tab's report of installed
// games, computed from and stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Core {

    /** api/comment/getUnreadCount: the user's messages newer than the time they last read them (message_read_time). */
    public static JsonObject unreadCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        long readTime = user.has("message_read_time") ? user.get("message_read_time").getAsLong() : 0;
        int sum = 0;
        for (JsonElement message : request.filter("messages", "user_id", user.get("user_id").getAsString())) {
            if (message.getAsJsonObject().get("create_time").getAsLong() > readTime) {
                sum++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum", sum);
        return ok(data, "");
    }

    /** api/integral/installedApps: the games of the list ("apps") the user has installed, kept with the user. */
    public static JsonObject installedApps(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        if (!user.has("installed_apps")) {
            user.add("installed_apps", new JsonArray());
        }
        JsonArray installed = user.getAsJsonArray("installed_apps");
        for (JsonElement app : JsonParser.parseString(request.param("apps")).getAsJsonArray()) {
            String gameId = app.getAsJsonObject().get("game_id").getAsString();
            if (!installed.contains(app.getAsJsonObject().get("game_id"))) {
                installed.add(gameId);
            }
        }
        return ok(installed, "");
    }
}
