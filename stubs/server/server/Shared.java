// Stand-in for the app's backend: the vest home's news tab (the stored news, newest first) and its video tab's feed
// (the outside video host's list, answered from tab_videos in data.json; a test routes that host here) and its
// wallpaper page's albums (the wallpaper host's list, from tab_wallpapers); its welfare
// tab (the user's gold and the task groups of vest_welfare, a done task's gold taken); its strategy tab (strategy_cates, strategies).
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

    /** api/main_game/welfare: the signed-in user's gold (0 without one) and the task groups, each task in the user's state. */
    public static JsonObject welfare(Request request) {
        JsonObject user = request.user();
        JsonArray groups = request.data.getAsJsonArray("vest_welfare").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement task : group.getAsJsonObject().getAsJsonArray("list")) {
                task.getAsJsonObject().addProperty("status", taskStatus(request, task.getAsJsonObject(), user));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("gold", user == null ? "0" : user.get("gold").getAsString());
        data.add("list", groups);
        return ok(data, "");
    }

    /** A welfare task's state for the user: 2 its gold taken today, 1 done today (rule clock_in: checked in) to take, else as stored. */
    static int taskStatus(Request request, JsonObject task, JsonObject user) {
        String today = User.today(request).toString();
        if (user != null && user.has("welfare_taken") && User.contains(user.getAsJsonArray("welfare_taken"), today + " " + task.get("id").getAsString())) {
            return 2;
        }
        if (user != null && "clock_in".equals(Game.text(task, "rule")) && User.contains(User.array(user, "clock_in"), today)) {
            return 1;
        }
        return task.get("status").getAsInt();
    }

    /** api/main_game/addGold: the user takes the gold of a welfare task (ruleId) that is done and not taken today. */
    public static JsonObject addGold(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        for (JsonElement group : request.data.getAsJsonArray("vest_welfare")) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject task = element.getAsJsonObject();
                if (!task.get("id").getAsString().equals(request.param("ruleId"))) {
                    continue;
                }
                if (taskStatus(request, task, user) != 1) {
                    return StandInServer.fail(0, "任务未完成或已领取");
                }
                User.array(user, "welfare_taken").add(User.today(request) + " " + task.get("id").getAsString());
                user.addProperty("gold", user.get("gold").getAsInt() + task.get("gold").getAsInt());
                JsonObject data = new JsonObject();
                data.add("gold", task.get("gold"));
                return ok(data, "领取成功，获得" + task.get("gold").getAsString() + "金币");
            }
        }
        return StandInServer.fail(0, "任务不存在");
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
            return StandInServer.fail(0, "攻略不存在");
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
