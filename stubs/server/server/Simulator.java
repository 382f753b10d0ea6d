// Stand-in for the app's backend: the simulator games (init with core addresses and cheats, cheats saved per player, feedback), from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Simulator {

    /**
     * v2024/simulator/init: the stored simulator game (SimulatorConfigBean.DataBean), its core and resource
     * addresses on this server, its SVIP cheats and the player's own cheats.
     */
    public static JsonObject init(Request request) {
        JsonObject game = request.find("simulator_games", "game_id", request.param("id"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", game.get("id").getAsInt());
        info.addProperty("game_id", game.get("game_id").getAsString());
        info.addProperty("type", game.get("type").getAsString());
        info.addProperty("down_filename", game.get("down_filename").getAsString());
        JsonObject config = new JsonObject();
        config.addProperty("title", game.get("title").getAsString());
        config.addProperty("icon", game.get("icon").getAsString());
        for (String key : new String[]{"core_arm_url", "core_arm64_url", "psp_resources_url"}) {
            if (game.has(key)) {
                config.addProperty(key, request.server.baseUrl() + game.get(key).getAsString());
            }
        }
        JsonObject cheat = new JsonObject();
        cheat.add("vip_cheats", game.get("vip_cheats"));
        JsonArray userCheats = new JsonArray();
        JsonObject user = request.user();
        for (JsonElement item : request.data.getAsJsonArray("simulator_user_cheats")) {
            JsonObject stored = item.getAsJsonObject();
            if (user != null && stored.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && stored.get("game_id").getAsString().equals(request.param("id"))) {
                userCheats.add(stored);
            }
        }
        cheat.add("user_cheats", userCheats);
        JsonObject data = new JsonObject();
        data.addProperty("is_favorite", false);
        data.add("simulator_info", info);
        data.add("simulator_cheat", cheat);
        data.add("simulator_config", config);
        return ok(data, "");
    }

    /** v2024/simulator/saveCheatCode: stores the player's cheat (a new one for id 0) and answers it with its id. */
    public static JsonObject saveCheatCode(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray cheats = request.data.getAsJsonArray("simulator_user_cheats");
        JsonObject cheat = request.find("simulator_user_cheats", "id", request.param("id"));
        if (cheat == null) {
            cheat = new JsonObject();
            cheat.addProperty("id", cheats.size() + 1);
            cheat.addProperty("user_id", user.get("user_id").getAsString());
            cheat.addProperty("game_id", request.param("game_id"));
            cheat.addProperty("status", 1);
            cheats.add(cheat);
        }
        cheat.addProperty("title", request.param("title"));
        cheat.addProperty("code", request.param("cheat_code"));
        return ok(cheat, "保存成功");
    }

    /** v2024/simulator/feedback: stores a player's report on a simulator game. */
    public static JsonObject feedback(Request request) {
        JsonObject feedback = new JsonObject();
        for (String key : new String[]{"game_id", "feedback_id", "content", "contact"}) {
            feedback.addProperty(key, request.param(key));
        }
        request.data.getAsJsonArray("simulator_feedback").add(feedback);
        return ok(null, "反馈成功");
    }

    /** v2024/simulator/getCateGameList: a page of the zone's simulator games (class 140), as list rows. */
    public static JsonObject cateGameList(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement item : request.data.getAsJsonArray("simulator_games")) {
            JsonObject game = item.getAsJsonObject();
            if (game.has("cate_id") && game.get("cate_id").getAsString().equals(request.param("id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", game.get("game_id").getAsString());
                row.addProperty("title", game.get("title").getAsString());
                row.addProperty("not_null_title", game.get("title").getAsString());
                row.addProperty("titlepic", game.get("icon").getAsString());
                row.addProperty("classid", "140");
                games.add(row);
            }
        }
        return ok(User.list(request.page(games)), "");
    }

    /** v2024/simulator/getNewGameList: a page of the stored simulator games (class 140), the newest first. */
    public static JsonObject newGameList(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement game : Game.sorted(request.filter("games", "classid", "140"), "newstime")) {
            JsonObject row = game.getAsJsonObject().deepCopy();
            row.add("not_null_title", row.get("title"));
            games.add(row);
        }
        return ok(User.list(request.page(games)), "");
    }

    /** v2024/simulator/index: the zone's page items; the one of view type 74 holds the zones shown as tabs. */
    public static JsonObject index(Request request) {
        JsonObject tabs = new JsonObject();
        tabs.addProperty("view_type", 74);
        tabs.add("cate_list", request.data.get("simulator_zones"));
        JsonArray items = new JsonArray();
        items.add(tabs);
        return ok(items, "");
    }
}
