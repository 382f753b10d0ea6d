// Stand-in for the app's backend: the module feed of the home page's first tab (cwb/index/index), answered from the
// modules stored in data.json (home_index); a module's game_ids become its game_list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class HomeIndex {

    /** cwb/index/index: page 1 gives the stored modules (UpHomeSelectIndex.DataBean), later pages none. */
    public static JsonObject index(Request request) {
        JsonArray modules = new JsonArray();
        String page = request.param("page");
        if (page.isEmpty() || "1".equals(page)) {
            for (JsonElement stored : request.data.getAsJsonArray("home_index")) {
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
        }
        return ok(modules, "");
    }
}
