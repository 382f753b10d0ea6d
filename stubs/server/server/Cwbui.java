// Stand-in for the app's backend: the module feeds of the Kotlin index pages (the home tab's
// recommended page, the game-library tab), answered from the modules stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class Cwbui {

    /** cwb/index/index: a page of the stored home modules (UpHomeSelectIndex.DataBean). */
    public static JsonObject homeIndex(Request request) {
        return ok(request.page(modules(request, "home_index")), "");
    }

    /** cwb/index/gameLibrary: a page of the stored game-library modules. */
    public static JsonObject gameLibrary(Request request) {
        return ok(request.page(modules(request, "game_library")), "");
    }

    /** The stored modules of the key, each module's game_ids given as its game_list. */
    static JsonArray modules(Request request, String key) {
        JsonArray modules = new JsonArray();
        JsonArray stored = request.data.getAsJsonArray(key);
        if (stored == null) {
            return modules;
        }
        for (JsonElement element : stored) {
            JsonObject module = element.getAsJsonObject().deepCopy();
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
        return modules;
    }
}
