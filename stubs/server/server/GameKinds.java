// Stand-in for the app's backend: the games of a kind that the stored games don't mark themselves, by the ids the data
// lists for it: a class's (class_game_ids, as 40 the cracked games) and a theme's (theme_game_ids, as 43 the GM games);
// and a game's news by type (1 rebate activities, 2 play guides), which its detail page counts and groups.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Game.sorted;
import static server.StandInServer.ok;
import static server.User.list;

public class GameKinds {

    /** Whether the data lists the game under the key (class_game_ids, theme_game_ids) for the id. */
    static boolean listed(Request request, String key, String id, JsonObject game) {
        JsonObject kinds = request.data.has(key) ? request.data.getAsJsonObject(key) : new JsonObject();
        return kinds.has(id) && kinds.getAsJsonArray(id).contains(game.get("id"));
    }

    /** Whether the request names a theme the data lists games for. */
    static boolean hasTheme(Request request) {
        return request.data.has("theme_game_ids") && request.data.getAsJsonObject("theme_game_ids").has(request.param("theme"));
    }

    /** api/game/index_v1 for a listed theme: the theme's games, most played first. */
    static JsonObject themeGames(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement game : sorted(request.data.getAsJsonArray("games"), "totaldown")) {
            if (listed(request, "theme_game_ids", request.param("theme"), game.getAsJsonObject())) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** The game's news of the type, newest first. */
    static JsonArray newsOfType(Request request, String gameId, String type) {
        JsonArray news = new JsonArray();
        for (JsonElement item : sorted(request.filter("news", "game_id", gameId), "newstime")) {
            if (type.equals(Game.text(item.getAsJsonObject(), "type"))) {
                news.add(item);
            }
        }
        return news;
    }

    /** The game's news in groups by type (rebate activities, then play guides), the empty ones left out. */
    static JsonArray newsGroups(Request request, String gameId) {
        JsonArray groups = new JsonArray();
        for (String type : new String[]{"1", "2"}) {
            JsonArray news = newsOfType(request, gameId, type);
            if (news.size() > 0) {
                groups.add(news);
            }
        }
        return groups;
    }
}
