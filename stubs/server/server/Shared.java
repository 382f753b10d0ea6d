// Stand-in for the app's backend: the vest home's news tab (the stored news, newest first) and its video tab's feed
// (the outside video host's list, answered from tab_videos in data.json; a test routes that host here); its welfare
// tab (the user's gold and the task groups of vest_welfare).
package server;

import com.google.gson.JsonObject;

import static server.Game.sorted;
import static server.StandInServer.ok;

public class Shared {

    /** api/news/message: the news, newest first, page by page; no hot list. */
    public static JsonObject newsMessages(Request request) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(sorted(request.data.getAsJsonArray("news"), "newstime")));
        data.add("hot_list", new com.google.gson.JsonArray());
        return ok(data, "");
    }

    /** api/ios_data/aList (the video host): the stored videos, page by page. */
    public static JsonObject videoFeed(Request request) {
        return ok(request.page(request.data.getAsJsonArray("tab_videos")), "");
    }

    /** api/main_game/welfare: the signed-in user's gold (0 without one) and the task groups. */
    public static JsonObject welfare(Request request) {
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        data.addProperty("gold", user == null ? "0" : user.get("gold").getAsString());
        data.add("list", request.data.get("vest_welfare"));
        return ok(data, "");
    }
}
