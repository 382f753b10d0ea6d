// Stand-in for the app's backend: the main screen's tabs (home tabs, rank tabs and their lists, the welfare centre),
// answered from the games, tabs, rankings and welfare modules stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.ok;

public class Home {

    /** v2024/index/getTopTab: the stored tabs of the home page (BeanUpHomeTab.ShowInfoBean). */
    public static JsonObject topTabs(Request request) {
        return ok(request.data.get("home_tabs"), "");
    }

    /** api/game/tabUpRanking: the stored rank tabs, each a title and the game field it orders by. */
    public static JsonObject rankingTabs(Request request) {
        JsonObject tabs = new JsonObject();
        tabs.add("tab_list", request.data.get("ranking_tabs"));
        return ok(tabs, "");
    }

    /** api/game/webRanking: a page of the stored games, highest first by the field the tab's order (type) names. */
    public static JsonObject ranking(Request request) {
        String field = request.param("type");
        List<JsonElement> games = new ArrayList<>();
        request.data.getAsJsonArray("games").forEach(games::add);
        games.sort(Comparator.comparingDouble((JsonElement game) -> number(game.getAsJsonObject(), field)).reversed());
        JsonArray ranked = new JsonArray();
        games.forEach(ranked::add);
        JsonObject list = new JsonObject();
        list.add("list", request.page(ranked));
        return ok(list, "");
    }

    /** cwb/index/welfareCenter: the stored welfare modules, each module's game_ids given as its game_list. */
    public static JsonObject welfareCenter(Request request) {
        JsonArray modules = new JsonArray();
        for (JsonElement stored : request.data.getAsJsonArray("welfare_center")) {
            JsonObject module = stored.getAsJsonObject().deepCopy();
            JsonElement ids = module.remove("game_ids");
            if (ids != null) {
                JsonArray games = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject game = request.find("games", "id", id.getAsString());
                    if (game != null) {
                        games.add(game);
                    }
                }
                module.add("game_list", games);
            }
            modules.add(module);
        }
        return ok(modules, "");
    }

    static double number(JsonObject game, String field) {
        JsonElement value = game.get(field);
        try {
            return value == null ? 0 : value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
