// Stand-in for the app's backend: the game lists the routers open (speed-up, mod and BT-UP games, the apps to try for
// gold, by the ids stored for each), a category's recommended games, news and a news item, a gift pack's detail, a
// player's recommendation, the closed-beta games with their tester packs, the dynamics feed and posting to it, and
// what a game's detail page opens: the collections of its type, its tool box, its pictures, its maker's and its UP's
// other games, the category groups and their games, the new games' filter tabs and lists, computed from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static server.Game.cardOut;
import static server.Game.game;
import static server.Game.sorted;
import static server.Game.text;
import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.list;
import static server.User.tokenError;

public class GameMore {

    /** The stored games whose ids the data lists under the key, most played first. */
    static JsonObject gamesOf(Request request, String key) {
        JsonArray ids = request.data.has(key) ? request.data.getAsJsonArray(key) : new JsonArray();
        JsonArray games = new JsonArray();
        for (JsonElement game : sorted(request.data.getAsJsonArray("games"), "totaldown")) {
            String id = text(game.getAsJsonObject(), "id");
            boolean listed = false;
            for (JsonElement added : games) {
                listed |= text(added.getAsJsonObject(), "id").equals(id);
            }
            if (ids.contains(game.getAsJsonObject().get("id")) && !listed) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/speedUpList: the games with an accelerated version. */
    public static JsonObject speedUpList(Request request) {
        return gamesOf(request, "speed_up_game_ids");
    }

    /** api/game/modGameList: the modded games. */
    public static JsonObject modGameList(Request request) {
        return gamesOf(request, "mod_game_ids");
    }

    /** api/game/btUpList: the BT games uploaded as UP resources. */
    public static JsonObject btUpList(Request request) {
        return gamesOf(request, "bt_up_game_ids");
    }

    /** A gift pack with its game's title and icon, what remains and the user's code. */
    static JsonObject cardWithGame(Request request, JsonObject card) {
        JsonObject out = cardOut(request, card, request.user());
        JsonObject game = game(request, text(card, "game_id"));
        out.addProperty("game_title", game == null ? "" : text(game, "title"));
        out.addProperty("game_titlepic", game == null ? "" : text(game, "titlepic"));
        out.addProperty("cardbody", text(card, "cardtext"));
        return out;
    }

    /** api/card/read: a gift pack's detail. */
    public static JsonObject readCard(Request request) {
        JsonObject card = request.find("cards", "id", request.param("cardId"));
        if (card == null) {
            return fail(0, "礼包不存在");
        }
        return ok(cardWithGame(request, card), "");
    }

    /** api/internal_test/getList: the closed-beta games, each with its game, its tester packs and its privilege. */
    public static JsonObject closedBetaList(Request request) {
        JsonArray out = new JsonArray();
        JsonArray betas = request.data.has("closed_betas") ? request.data.getAsJsonArray("closed_betas") : new JsonArray();
        for (JsonElement element : betas) {
            JsonObject beta = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            JsonObject game = game(request, text(beta, "game_id"));
            item.addProperty("id", text(beta, "id"));
            item.addProperty("game_id", text(beta, "game_id"));
            item.addProperty("game_name", game == null ? "" : text(game, "title"));
            item.add("game_info", game);
            item.addProperty("privilege", text(beta, "privilege"));
            ClosedBeta.addTesters(request, beta, item);
            JsonArray cards = new JsonArray();
            for (JsonElement card : request.filter("cards", "game_id", text(beta, "game_id"))) {
                cards.add(cardWithGame(request, card.getAsJsonObject()));
            }
            item.add("cards_info", cards);
            out.add(item);
        }
        return ok(out, "");
    }

    /** api/dynamic/find: a page of everyone's dynamics, newest first. */
    public static JsonObject dynamics(Request request) {
        return ok(list(request.page(sorted(request.data.getAsJsonArray("dynamics"), "create_time"))), "");
    }

    /** api/game/getRecommendInfo: one player recommendation, with its author and game. */
    public static JsonObject recommendInfo(Request request) {
        JsonObject recommend = request.find("recommends", "id", request.param("id"));
        if (recommend == null) {
            return fail(0, "推荐不存在");
        }
        JsonObject data = new JsonObject();
        data.add("info", recommend);
        return ok(data, "");
    }

    /** api/game/recommend: the recommended games of a category (classId, none for all), most played first. */
    public static JsonObject recommend(Request request) {
        return Game.gameList(request, request.param("classId"), "", "", "1");
    }

    /** api/integral/apps: the apps to try for gold, by the ids stored for them. */
    public static JsonObject integralApps(Request request) {
        return gamesOf(request, "integral_app_ids");
    }

    /** api/news/index: the news, of the game whose title is sent when one is, newest first. */
    public static JsonObject newsIndex(Request request) {
        JsonArray news = new JsonArray();
        for (JsonElement item : sorted(request.data.getAsJsonArray("news"), "newstime")) {
            JsonObject game = game(request, text(item.getAsJsonObject(), "game_id"));
            if (request.param("gameTitle").isEmpty() || (game != null && text(game, "title").equals(request.param("gameTitle")))) {
                news.add(item);
            }
        }
        return ok(list(request.page(news)), "");
    }

    /** api/news/read: one news item. */
    public static JsonObject newsRead(Request request) {
        JsonObject news = request.find("news", "id", request.param("id"));
        if (news == null) {
            return fail(0, "资讯不存在");
        }
        JsonObject out = news.deepCopy();
        out.add("game", game(request, text(news, "game_id")));
        return ok(out, "");
    }

    /** api/dynamic/submit: the user's dynamic (text and picture links), kept newest last; signed in only. */
    public static JsonObject dynamicSubmit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray dynamics = request.data.getAsJsonArray("dynamics");
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("id", "d" + (dynamics.size() + 1));
        dynamic.addProperty("user_id", text(user, "user_id"));
        dynamic.addProperty("content", request.param("content"));
        dynamic.addProperty("images", request.param("images"));
        dynamic.addProperty("create_time", String.valueOf(Game.now()));
        dynamics.add(dynamic);
        return ok(new JsonObject(), "发布成功");
    }

    /** api/game/getGameCollect: the UP collections of a game type (theme: one of their themes or of their games' types; none for all). */
    public static JsonObject gameCollections(Request request) {
        String theme = request.param("theme");
        JsonArray items = new JsonArray();
        for (JsonElement element : sorted(request.data.getAsJsonArray("up_collections"), "clicks")) {
            JsonObject collection = element.getAsJsonObject();
            boolean matches = theme.isEmpty() || collection.getAsJsonArray("theme_list").contains(new JsonPrimitive(theme));
            for (JsonElement id : collection.getAsJsonArray("game_ids")) {
                JsonObject game = game(request, id.getAsString());
                matches |= game != null && Game.cateOf(game).equals(theme);
            }
            if (matches) {
                items.add(collection);
            }
        }
        JsonObject user = request.user();
        JsonArray out = new JsonArray();
        for (JsonElement element : request.page(items)) {
            out.add(Up.collectionBean(request, element.getAsJsonObject(), user));
        }
        return ok(list(out), "");
    }

    /** api/game/toolBox: the tools offered for a game. */
    public static JsonObject toolBox(Request request) {
        JsonObject data = new JsonObject();
        data.add("tool_box_list", request.data.has("game_tool_boxes")
                ? request.filter("game_tool_boxes", "game_id", request.param("id")) : new JsonArray());
        return ok(data, "");
    }

    /** api/game/getGameAlbum: a page of a game's pictures (its morepic). */
    public static JsonObject gameAlbum(Request request) {
        JsonObject game = game(request, request.param("id"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonObject morepic = game.has("morepic") ? game.getAsJsonObject("morepic") : new JsonObject();
        return ok(list(request.page(morepic.has("big") ? morepic.getAsJsonArray("big") : new JsonArray())), "");
    }

    /** api/game/getCPOtherGame: the other games of the game's maker, most played first. */
    public static JsonObject makerGames(Request request) {
        JsonObject game = game(request, request.param("id"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonArray games = new JsonArray();
        String maker = text(game, "company_name");
        for (JsonElement other : sorted(request.data.getAsJsonArray("games"), "totaldown")) {
            JsonObject item = other.getAsJsonObject();
            if (!maker.isEmpty() && maker.equals(text(item, "company_name")) && !text(item, "id").equals(text(game, "id"))) {
                games.add(item);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/getUpOwnerGame: the other games the game's UP shared (the same up_info), newest first. */
    public static JsonObject upOwnerGames(Request request) {
        JsonObject game = game(request, request.param("game_id"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonArray games = new JsonArray();
        String up = game.has("up_info") ? text(game.getAsJsonObject("up_info"), "user_id") : "";
        for (JsonElement other : sorted(request.data.getAsJsonArray("games"), "newstime")) {
            JsonObject item = other.getAsJsonObject();
            if (!up.isEmpty() && item.has("up_info") && up.equals(text(item.getAsJsonObject("up_info"), "user_id"))
                    && !text(item, "id").equals(text(game, "id"))) {
                games.add(item);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** cwb/index/getAllCate: the category groups (the first holds the list orders), each with its items. */
    public static JsonObject allCategories(Request request) {
        return ok(list(request.data.has("classify_cates") ? request.data.getAsJsonArray("classify_cates") : new JsonArray()), "");
    }

    /** cwb/index/getCateGame: the games of any of the game types whose ids are sent (none for all), newest first for sort 2, else most played. */
    public static JsonObject categoryGames(Request request) {
        List<String> titles = new ArrayList<>();
        for (String id : request.param("ids").split(",")) {
            JsonObject cate = id.trim().isEmpty() ? null : request.find("game_cates", "id", id.trim());
            if (cate != null) {
                titles.add(text(cate, "title"));
            }
        }
        JsonArray games = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : sorted(request.data.getAsJsonArray("games"), "2".equals(request.param("sort")) ? "newstime" : "totaldown")) {
            JsonObject game = element.getAsJsonObject();
            if ((titles.isEmpty() || titles.contains(Game.cateOf(game))) && !seen.contains(text(game, "id"))) {
                seen.add(text(game, "id"));
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /**
     * cwb/index/gameScreenList: the filter tabs of the new games (type_list) and a page of a tab's games: type 1 the
     * most played, 2 the most reserved, 3 the newest, each with its release time (older than now_time when sent).
     */
    public static JsonObject newGameScreen(Request request) {
        String type = request.param("type");
        long before = request.param("now_time").isEmpty() ? 0 : Long.parseLong(request.param("now_time"));
        JsonArray games = new JsonArray();
        List<String> seen = new ArrayList<>();
        String order = "3".equals(type) ? "newstime" : "2".equals(type) ? "subscribe_num" : "totaldown";
        for (JsonElement element : sorted(request.data.getAsJsonArray("games"), order)) {
            JsonObject game = element.getAsJsonObject();
            if (seen.contains(text(game, "id")) || (before > 0 && Game.number(game, "newstime") >= before && "3".equals(type))) {
                continue;
            }
            seen.add(text(game, "id"));
            if ("3".equals(type)) {
                JsonObject item = new JsonObject();
                item.addProperty("news_time_stamp", Game.number(game, "newstime"));
                item.addProperty("state", "");
                item.add("game", game);
                games.add(item);
            } else {
                games.add(game);
            }
        }
        int listRows = request.param("list_rows").isEmpty() ? 10 : Integer.parseInt(request.param("list_rows"));
        int from = (Math.max(1, request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"))) - 1) * listRows;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(games.size(), from + listRows); i++) {
            page.add(games.get(i));
        }
        JsonObject data = list(page);
        data.add("type_list", request.data.has("new_game_screen_types") ? request.data.get("new_game_screen_types") : new JsonArray());
        data.addProperty("now_time", Game.now());
        return ok(data, "");
    }
}
