// Stand-in for the app's backend: the vest home's news tab (the stored news, newest first) and its video tab's feed
// (the outside video host's list, answered from tab_videos in data.json; a test routes that host here) and its
// wallpaper page's albums (the wallpaper host's list, from tab_wallpapers); its welfare
// tab (the user's gold and the task groups of vest_welfare); its strategy tab (strategy_cates, strategies).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

    /** apiAlbum.php (the wallpaper host): the stored wallpaper albums, 20 a page ("p" is "null" for the first). */
    public static JsonObject wallpapers(Request request) {
        JsonArray albums = request.data.getAsJsonArray("tab_wallpapers");
        int from = ("null".equals(request.param("p")) || request.param("p").isEmpty() ? 0 : Integer.parseInt(request.param("p")) - 1) * 20;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(albums.size(), from + 20); i++) {
            page.add(albums.get(i));
        }
        return ok(page, "");
    }

    /** api/main_game/welfare: the signed-in user's gold (0 without one) and the task groups. */
    public static JsonObject welfare(Request request) {
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        data.addProperty("gold", user == null ? "0" : user.get("gold").getAsString());
        data.add("list", request.data.get("vest_welfare"));
        return ok(data, "");
    }

    /** api/info_package/cate: the strategy categories. */
    public static JsonObject strategyCates(Request request) {
        return ok(request.data.get("strategy_cates"), "");
    }

    /** api/info_package/infoList and newsList: a category's strategies, or those whose title has the keyword, newest first. */
    public static JsonObject strategyList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : sorted(request.data.getAsJsonArray("strategies"), "newsdate")) {
            JsonObject item = element.getAsJsonObject();
            if ((request.param("id").isEmpty() || request.param("id").equals(item.get("cate_id").getAsString()))
                    && item.get("title").getAsString().contains(request.param("keyword"))) {
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** api/info_package/infoDetail and newsDetail: one strategy, with the others of its category as recommendations. */
    public static JsonObject strategyDetail(Request request) {
        JsonObject item = request.find("strategies", "id", request.param("id"));
        if (item == null) {
            return StandInServer.fail(0, "no such strategy");
        }
        JsonObject info = new JsonObject();
        info.add("title", item.get("title"));
        info.add("content", item.get("content"));
        info.add("newstime", item.get("newsdate"));
        JsonArray others = new JsonArray();
        for (JsonElement other : request.filter("strategies", "cate_id", item.get("cate_id").getAsString())) {
            if (other != item) {
                others.add(other);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("list", others);
        return ok(data, "");
    }
}
