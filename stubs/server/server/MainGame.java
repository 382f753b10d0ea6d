// Stand-in for the app's backend: the vest home's "my strategies" (the game strategy pages a user follows), from
// main_games (each game's header, tags and the tags' title) and main_game_news (its articles) in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static server.Game.sorted;
import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class MainGame {

    /**
     * api/main_game/index: the strategy games, 30 a page. With gameIds, the followed ones; adding (isAdd 1), the
     * others.
     */
    public static JsonObject index(Request request) {
        List<String> ids = Arrays.asList(request.param("gameIds").split(","));
        boolean adding = "1".equals(request.param("isAdd"));
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("main_games")) {
            JsonObject game = element.getAsJsonObject();
            boolean followed = ids.contains(game.get("id").getAsString());
            if (request.param("gameIds").isEmpty() || followed != adding) {
                JsonObject item = new JsonObject();
                item.add("id", game.get("id"));
                item.add("title", game.get("title"));
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** The game's header: icon, name, one-line pitch, screenshots. */
    static JsonObject info(JsonObject game) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"title", "titlepic", "yxftitle", "morepic", "features"}) {
            info.add(field, game.get(field));
        }
        return info;
    }

    /** The game's articles (of one tag when tagId is given), newest first. */
    static JsonArray news(Request request, String gameId, String tagId) {
        JsonArray items = new JsonArray();
        for (JsonElement element : sorted(request.data.getAsJsonArray("main_game_news"), "newstime")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("mg_id").getAsString().equals(gameId)
                    && (tagId.isEmpty() || item.get("tag_id").getAsString().equals(tagId))) {
                items.add(item);
            }
        }
        return items;
    }

    /** api/main_game/gameInfo: the game's header and, on the first page ("page"), one section per tag with its newest three articles. */
    public static JsonObject gameInfo(Request request) {
        JsonObject game = request.find("main_games", "id", request.param("mgId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonArray sections = new JsonArray();
        if ("1".equals(request.param("page"))) {
            for (JsonElement element : game.getAsJsonArray("tags")) {
                JsonObject tag = element.getAsJsonObject();
                JsonArray articles = news(request, game.get("id").getAsString(), tag.get("id").getAsString());
                JsonArray firstThree = new JsonArray();
                for (int i = 0; i < Math.min(3, articles.size()); i++) {
                    firstThree.add(articles.get(i));
                }
                JsonObject section = new JsonObject();
                section.add("title", tag.get("title"));
                section.add("tag_id", tag.get("id"));
                section.add("list", firstThree);
                sections.add(section);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info(game));
        data.add("list", sections);
        return ok(data, "");
    }

    /** api/main_game/tagSet: the game's header and its tags under their heading. */
    public static JsonObject tagSet(Request request) {
        JsonObject game = request.find("main_games", "id", request.param("mgId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonObject group = new JsonObject();
        group.add("header_title", game.get("header_title"));
        group.add("list", game.get("tags"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject data = new JsonObject();
        data.add("game_info", info(game));
        data.add("list", groups);
        return ok(data, "");
    }

    /** api/main_game/newsList: the game's articles of a tag, 20 a page. */
    public static JsonObject newsList(Request request) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(news(request, request.param("mgId"), request.param("tagId"))));
        return ok(data, "");
    }

    /** api/main_game/detail: an article's text, with the other articles of its game. */
    public static JsonObject detail(Request request) {
        JsonObject article = request.find("main_game_news", "id", request.param("newsId"));
        if (article == null) {
            return fail(0, "文章不存在");
        }
        JsonArray others = new JsonArray();
        for (JsonElement other : news(request, article.get("mg_id").getAsString(), "")) {
            if (!other.getAsJsonObject().get("id").equals(article.get("id"))) {
                others.add(other);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", article.get("content"));
        data.add("list", others);
        return ok(data, "");
    }
}
