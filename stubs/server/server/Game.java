// Stand-in for the app's backend: the game screens' endpoints (detail with its coupon sums, favourite, servers, gift
// codes, news and rebates, comments, search and its hot words, video views, wishes, new games and reservations,
// categories, rankings, online games, the home tab's weekly welfare and download activity), computed from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.array;
import static server.User.contains;
import static server.User.list;
import static server.User.tokenError;

public class Game {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long dayStart(long daysAgo) {
        return LocalDate.now(ZONE).minusDays(daysAgo).atStartOfDay(ZONE).toEpochSecond();
    }

    static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long number(JsonObject item, String field) {
        String value = text(item, field);
        return value.isEmpty() ? 0 : (long) Double.parseDouble(value);
    }

    /** The game's type: its cate, else the first of its types. */
    static String cateOf(JsonObject game) {
        JsonArray types = game.has("type") ? game.getAsJsonArray("type") : new JsonArray();
        return game.has("cate") ? text(game, "cate") : types.size() > 0 ? types.get(0).getAsString() : "";
    }

    static JsonObject game(Request request, String id) {
        return request.find("games", "id", id);
    }

    /** The user's list of ids under the name in the data's map of that name (favourites, reservations). */
    static JsonArray idsOf(Request request, String map, JsonObject user) {
        JsonObject all = request.data.has(map) ? request.data.getAsJsonObject(map) : new JsonObject();
        request.data.add(map, all);
        return array(all, user.get("user_id").getAsString());
    }

    static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }

    static JsonArray sorted(JsonArray items, String field) {
        List<JsonElement> copy = new ArrayList<>();
        items.forEach(copy::add);
        copy.sort(Comparator.comparingLong((JsonElement e) -> number(e.getAsJsonObject(), field)).reversed());
        JsonArray out = new JsonArray();
        copy.forEach(out::add);
        return out;
    }

    /** The game's type tags (other_cate): the classify_cates type items whose title is the game's type, with that type's id (big_id). */
    static JsonArray typeTags(Request request, JsonObject game) {
        JsonArray tags = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("classify_cates")) {
            JsonObject cates = element.getAsJsonObject();
            for (JsonElement item : "type".equals(text(cates, "key")) ? cates.getAsJsonArray("list") : new JsonArray()) {
                if (text(item.getAsJsonObject(), "title").equals(cateOf(game))) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("big_id", text(cates, "id"));
                    tag.addProperty("id", text(item.getAsJsonObject(), "id"));
                    tag.addProperty("title", cateOf(game));
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /** api/game/read: the game with the user's favourite, its counts, type tags and share link, and the tabs its page shows. */
    public static JsonObject read(Request request) {
        JsonObject game = game(request, request.param("id"));
        if (game == null && !request.param("packageName").isEmpty()) {
            game = request.find("games", "package_name", request.param("packageName"));
        }
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        String id = text(game, "id");
        JsonObject detail = game.deepCopy();
        if (text(detail, "classid").isEmpty()) {
            detail.addProperty("classid", "1");
        }
        detail.add("other_cate", typeTags(request, game));
        detail.addProperty("share_url", Pages.shareUrl(request, "1", id));
        if (!detail.has("vip_price")) {
            detail.add("vip_price", new JsonArray());
        }
        detail.add("news_groups", GameKinds.newsGroups(request, id));
        JsonObject user = request.user();
        detail.addProperty("favorite", user != null && contains(idsOf(request, "favorites", user), id));
        detail.addProperty("server_count", request.filter("servers", "game_id", id).size());
        detail.addProperty("card_count", request.filter("cards", "game_id", id).size());
        JsonObject tabs = new JsonObject();
        for (String tab : new String[]{"info", "comment", "open_time", "pay"}) {
            tabs.addProperty(tab, true);
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.add("tab_control", tabs);
        data.addProperty("cmt_sum", topComments(request, id).size());
        data.addProperty("act_count", GameKinds.newsOfType(request, id, "1").size());
        data.add("exclusive_benefits", new JsonArray());
        data.add("coupon", Coupon.sums(request, id));
        JsonObject up = text(game, "up_id").isEmpty() ? null : request.find("users", "user_id", text(game, "up_id"));
        if (up != null) {
            data.add("up_info", Cwbui.upInfo(request, up, user));
        }
        return ok(data, "");
    }

    /** api/user/favoriteGame: the game joins or (isDelete 1) leaves the user's favourites; data is whether it is one. */
    public static JsonObject favorite(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        String gameId = request.param("gameId");
        if (game(request, gameId) == null) {
            return fail(0, "游戏不存在");
        }
        JsonArray favorites = idsOf(request, "favorites", user);
        remove(favorites, gameId);
        boolean favorite = !"1".equals(request.param("isDelete"));
        if (favorite) {
            favorites.add(gameId);
        }
        return ok(new JsonPrimitive(favorite), favorite ? "收藏成功" : "已取消收藏");
    }

    /** api/server/index: the servers of a game, or by type across games (1 today, 2 to open, 3 opened), with their game. */
    public static JsonObject servers(Request request) {
        JsonArray servers = new JsonArray();
        long today = dayStart(0);
        for (JsonElement element : sorted(request.data.getAsJsonArray("servers"), "newstime")) {
            JsonObject server = element.getAsJsonObject();
            long time = number(server, "newstime");
            String type = request.param("type");
            boolean match = !request.param("gameId").isEmpty() ? text(server, "game_id").equals(request.param("gameId"))
                    : "1".equals(type) ? time >= today && time < today + 86400
                    : "2".equals(type) ? time > now()
                    : !"3".equals(type) || time <= now();
            if (match) {
                JsonObject copy = server.deepCopy();
                JsonObject game = game(request, text(server, "game_id"));
                if (game != null && !game.has("app_tag")) {
                    game = game.deepCopy();
                    game.add("app_tag", new JsonArray());
                }
                copy.add("game", game);
                copy.addProperty("state", text(server, "title"));
                servers.add(copy);
            }
        }
        return ok(request.page(servers), "");
    }

    static int remain(Request request, JsonObject card) {
        return card.getAsJsonArray("codes").size() - request.filter("user_cards", "belong_id", text(card, "id")).size();
    }

    static JsonObject cardOut(Request request, JsonObject card, JsonObject user) {
        JsonObject out = card.deepCopy();
        out.remove("codes");
        if (!out.has("classid")) {
            out.addProperty("classid", "0");
        }
        out.addProperty("remain", remain(request, card));
        if (user != null) {
            for (JsonElement mine : request.filter("user_cards", "belong_id", text(card, "id"))) {
                if (text(mine.getAsJsonObject(), "user_id").equals(text(user, "user_id"))) {
                    out.addProperty("cardpass", text(mine.getAsJsonObject(), "cardpass"));
                }
            }
        }
        return out;
    }

    /**
     * api/card/index: the gift packs of a game (of every game when none is sent: the gift page's privilege tab), with how
     * many codes remain and the user's code of each.
     */
    public static JsonObject cards(Request request) {
        JsonArray cards = new JsonArray();
        String gameId = request.param("gameId");
        for (JsonElement card : gameId.isEmpty() ? request.data.getAsJsonArray("cards") : request.filter("cards", "game_id", gameId)) {
            cards.add(cardOut(request, card.getAsJsonObject(), request.user()));
        }
        return ok(list(request.page(cards)), "");
    }

    /** api/card/get: the user's code of a gift pack, a new one from its codes the first time (paid with its need_gold, if any); none left fails. */
    public static JsonObject getCard(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject card = request.find("cards", "id", request.param("cardId"));
        if (card == null) {
            return fail(0, "礼包不存在");
        }
        JsonObject out = cardOut(request, card, user);
        if (out.has("cardpass")) {
            return ok(out, "您已领取过该礼包");
        }
        int taken = request.filter("user_cards", "belong_id", text(card, "id")).size();
        if (taken >= card.getAsJsonArray("codes").size()) {
            return fail(0, "礼包已领完");
        }
        int needGold = card.has("need_gold") ? card.get("need_gold").getAsInt() : 0;
        if (user.get("gold").getAsInt() < needGold) {
            return fail(-34, "金币不足");
        }
        user.addProperty("gold", user.get("gold").getAsInt() - needGold);
        JsonObject game = game(request, text(card, "game_id"));
        JsonObject mine = new JsonObject();
        mine.addProperty("id", "c" + (request.data.getAsJsonArray("user_cards").size() + 1));
        mine.addProperty("belong_id", text(card, "id"));
        mine.addProperty("user_id", text(user, "user_id"));
        mine.addProperty("title", text(card, "title"));
        mine.addProperty("cardpass", card.getAsJsonArray("codes").get(taken).getAsString());
        mine.addProperty("game_title", game == null ? "" : text(game, "title"));
        mine.addProperty("titlepic", game == null ? "" : text(game, "titlepic"));
        mine.addProperty("endtime", number(card, "endtime"));
        mine.addProperty("is_del", "0");
        request.data.getAsJsonArray("user_cards").add(mine);
        return ok(cardOut(request, card, user), "领取成功");
    }

    /**
     * api/news/gameNewsList: a game's news of a type (1 rebate activities, 2 play guides), newest first; with isOverdue 1
     * the activities that have ended (endtime passed), else those that have not.
     */
    public static JsonObject gameNews(Request request) {
        JsonArray news = new JsonArray();
        for (JsonElement item : sorted(request.filter("news", "game_id", request.param("gameId")), "newstime")) {
            long end = number(item.getAsJsonObject(), "endtime");
            boolean ended = end > 0 && end < now();
            if (ended != "1".equals(request.param("isOverdue"))) {
                continue;
            }
            if (request.param("type").isEmpty() || text(item.getAsJsonObject(), "type").equals(request.param("type"))) {
                news.add(item);
            }
        }
        return ok(list(request.page(news)), "");
    }

    static JsonArray topComments(Request request, String sourceId) {
        JsonArray top = new JsonArray();
        for (JsonElement comment : request.filter("comments", "source_id", sourceId)) {
            if (!comment.getAsJsonObject().has("reply_to")) {
                top.add(comment);
            }
        }
        return top;
    }

    /** api/comment/comments: a page of a source's comments, newest first, each with its reply and like counts. */
    public static JsonObject comments(Request request) {
        JsonObject user = request.user();
        JsonArray out = new JsonArray();
        for (JsonElement element : sorted(topComments(request, request.param("sourceId")), "create_time")) {
            JsonObject comment = element.getAsJsonObject().deepCopy();
            JsonArray supporters = array(element.getAsJsonObject(), "supporters");
            comment.remove("supporters");
            comment.addProperty("reply_count", request.filter("comments", "reply_to", text(comment, "comment_id")).size());
            comment.addProperty("support_count", supporters.size());
            comment.addProperty("is_support", user != null && contains(supporters, text(user, "user_id")) ? 1 : 0);
            out.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("comments", request.page(out));
        data.addProperty("cmt_sum", out.size());
        data.add("hots", new JsonArray());
        data.add("tops", new JsonArray());
        return ok(data, "");
    }

    /** api/comment/clickComment: whether the user may comment on the source (signed in). */
    public static JsonObject clickComment(Request request) {
        return request.user() == null ? tokenError() : ok(JsonNull.INSTANCE, "");
    }

    /** api/comment/submit: a comment on a source, or (replyCommentId) a reply to one, kept with the user. */
    public static JsonObject submitComment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        if (request.param("content").trim().isEmpty()) {
            return fail(0, "请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", String.valueOf(600 + request.data.getAsJsonArray("comments").size() + 1));
        comment.addProperty("source_id", request.param("sourceId"));
        comment.addProperty("class_id", request.param("classId"));
        comment.addProperty("content", request.param("content"));
        comment.addProperty("create_time", String.valueOf(now()));
        JsonObject author = new JsonObject();
        author.addProperty("user_id", text(user, "user_id"));
        author.addProperty("nickname", text(user, "nickname"));
        author.addProperty("avatar", text(user, "avatar"));
        comment.add("user", author);
        // The app names the comment answered in replyOuterId; replyCommentId is the reply answered under it.
        String replyTo = request.param("replyOuterId").isEmpty() ? request.param("replyCommentId") : request.param("replyOuterId");
        if (!replyTo.isEmpty() && !"0".equals(replyTo)) {
            if (request.find("comments", "comment_id", replyTo) == null) {
                return fail(0, "评论不存在");
            }
            comment.addProperty("reply_to", replyTo);
        }
        request.data.getAsJsonArray("comments").add(comment);
        return ok(JsonNull.INSTANCE, "评论成功");
    }

    /** api/comment/action: the user likes a comment, or takes the like back; data is the comment's like count. */
    public static JsonObject commentAction(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject comment = request.find("comments", "comment_id", request.param("commentId"));
        if (comment == null) {
            return fail(0, "评论不存在");
        }
        JsonArray supporters = array(comment, "supporters");
        String userId = text(user, "user_id");
        boolean liked = contains(supporters, userId);
        remove(supporters, userId);
        if (!liked) {
            supporters.add(userId);
        }
        return ok(new JsonPrimitive(supporters.size()), liked ? "已取消点赞" : "点赞成功");
    }

    /** api/resource/support: the user likes (status 1) or stops liking (-1) a comment; data holds its like count. */
    public static JsonObject supportResource(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject comment = request.find("comments", "comment_id", request.param("sourceId"));
        if (comment == null) {
            return fail(0, "评论不存在");
        }
        JsonArray supporters = array(comment, "supporters");
        remove(supporters, text(user, "user_id"));
        if ("1".equals(request.param("status"))) {
            supporters.add(text(user, "user_id"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", supporters.size());
        return ok(data, "1".equals(request.param("status")) ? "点赞成功" : "已取消点赞");
    }

    static boolean matches(JsonObject item, String keyword, String... fields) {
        for (String field : fields) {
            if (text(item, field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** v2024/search/index: what matches the keyword, by type: games (1, 401, 601), gift packs (101), news (801). */
    public static JsonObject search(Request request) {
        String keyword = request.param("keyword").trim();
        String type = request.param("type");
        JsonObject data = new JsonObject();
        JsonArray found = new JsonArray();
        if ("101".equals(type)) {
            for (JsonElement card : request.data.getAsJsonArray("cards")) {
                JsonObject game = game(request, text(card.getAsJsonObject(), "game_id"));
                if (!keyword.isEmpty() && (matches(card.getAsJsonObject(), keyword, "title")
                        || game != null && matches(game, keyword, "title"))) {
                    found.add(cardOut(request, card.getAsJsonObject(), request.user()));
                }
            }
            data.add("card_list", request.page(found));
        } else if ("801".equals(type)) {
            for (JsonElement news : request.data.getAsJsonArray("news")) {
                if (!keyword.isEmpty() && matches(news.getAsJsonObject(), keyword, "title")) {
                    found.add(news);
                }
            }
            data.add("news_list", request.page(found));
        } else if ("701".equals(type)) {
            data.add("collect_list", found);
        } else {
            for (JsonElement game : request.data.getAsJsonArray("games")) {
                if (!keyword.isEmpty() && (matches(game.getAsJsonObject(), keyword, "title") || cateOf(game.getAsJsonObject()).contains(keyword))) {
                    found.add(game);
                }
            }
            data.add("game_list", request.page(found));
        }
        data.addProperty("empty_msg", found.size() == 0 ? "没有找到“" + keyword + "”相关内容" : "");
        return ok(data, "");
    }

    /** api/game/cate: the game size ranges a list can be filtered by. */
    public static JsonObject cate(Request request) {
        JsonObject data = new JsonObject();
        data.add("size_cate", request.data.get("size_cate"));
        return ok(data, "");
    }

    /** api/game/clickHotWord: a search word taken from the hot list, counted. */
    public static JsonObject clickHotWord(Request request) {
        JsonObject counts = request.data.has("hot_word_clicks") ? request.data.getAsJsonObject("hot_word_clicks") : new JsonObject();
        request.data.add("hot_word_clicks", counts);
        String word = request.param("keyword");
        counts.addProperty(word, (counts.has(word) ? counts.get(word).getAsInt() : 0) + 1);
        return ok(JsonNull.INSTANCE, "");
    }

    /** cwb/index/search: the hot search words (search_hot_words), most clicked first, and the most played games. */
    public static JsonObject hotSearch(Request request) {
        JsonObject clicks = request.data.has("hot_word_clicks") ? request.data.getAsJsonObject("hot_word_clicks") : new JsonObject();
        List<String> words = new ArrayList<>();
        request.data.getAsJsonArray("search_hot_words").forEach(word -> words.add(word.getAsString()));
        words.sort(Comparator.comparingInt((String word) -> clicks.has(word) ? clicks.get(word).getAsInt() : 0).reversed());
        JsonArray hot = new JsonArray();
        for (String word : words) {
            JsonObject item = new JsonObject();
            item.addProperty("keyword", word);
            hot.add(item);
        }
        JsonArray games = new JsonArray();
        for (JsonElement game : sorted(request.data.getAsJsonArray("games"), "totaldown")) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "titlepic"}) {
                item.addProperty(field, text(game.getAsJsonObject(), field));
            }
            item.addProperty("classid", text(game.getAsJsonObject(), "classid").isEmpty() ? "1" : text(game.getAsJsonObject(), "classid"));
            games.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("hot_search", hot);
        data.add("hot_search_game", games);
        return ok(data, "");
    }

    /** cwb/index/getSearchHotData: the search page's bottom tabs: the game types, the collections and the most played games. */
    public static JsonObject searchHotData(Request request) {
        JsonArray collects = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("collects")) {
            JsonObject collect = new JsonObject();
            collect.add("id", element.getAsJsonObject().get("id"));
            collect.add("title", element.getAsJsonObject().get("title"));
            collect.add("img", element.getAsJsonObject().get("title_img"));
            collects.add(collect);
        }
        JsonObject data = new JsonObject();
        data.add("cate_list", request.data.get("game_cates"));
        data.add("collect_list", collects);
        data.add("game_list", request.page(sorted(request.data.getAsJsonArray("games"), "totaldown")));
        return ok(data, "");
    }

    /** api/game/userSearchLike: the search page's games to try: the most played, less those the user plays already. */
    public static JsonObject searchLike(Request request) {
        JsonObject user = request.user();
        JsonArray games = new JsonArray();
        for (JsonElement game : sorted(request.data.getAsJsonArray("games"), "totaldown")) {
            if (user == null || !user.has("playing_games") || !contains(user.getAsJsonArray("playing_games"), text(game.getAsJsonObject(), "id"))) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/videoViewRecord: a view of a game's video, counted (video_views); data is whether it was. */
    public static JsonObject videoViewRecord(Request request) {
        if (game(request, request.param("gameId")) == null) {
            return fail(0, "游戏不存在");
        }
        JsonObject views = request.data.has("video_views") ? request.data.getAsJsonObject("video_views") : new JsonObject();
        request.data.add("video_views", views);
        String gameId = request.param("gameId");
        views.addProperty(gameId, (views.has(gameId) ? views.get(gameId).getAsInt() : 0) + 1);
        return ok(new JsonPrimitive(true), "");
    }

    /** api/game/submitCrackWish: a wish for a game the box lacks, kept with its link, remark and user. */
    public static JsonObject submitWish(Request request) {
        if (request.param("gameName").trim().isEmpty()) {
            return fail(0, "请填写游戏名称");
        }
        JsonObject wish = new JsonObject();
        JsonObject user = request.user();
        wish.addProperty("user_id", user == null ? "" : text(user, "user_id"));
        wish.addProperty("game_name", request.param("gameName").trim());
        wish.addProperty("url", request.param("url"));
        wish.addProperty("remark", request.param("remark"));
        wish.addProperty("create_time", now());
        array(request.data, "wishes").add(wish);
        return ok(JsonNull.INSTANCE, "许愿成功");
    }

    /** api/game/newGameListV2: type 1 the games by release time (today's and yesterday's apart), type 2 the most played. */
    public static JsonObject newGames(Request request) {
        JsonObject data = new JsonObject();
        JsonArray games = request.data.getAsJsonArray("games");
        if ("2".equals(request.param("type"))) {
            data.add("list", request.page(sorted(games, "totaldown")));
            return ok(data, "");
        }
        JsonArray today = new JsonArray();
        JsonArray yesterday = new JsonArray();
        JsonArray older = new JsonArray();
        for (JsonElement game : sorted(games, "newstime")) {
            long time = number(game.getAsJsonObject(), "newstime");
            (time >= dayStart(0) ? today : time >= dayStart(1) ? yesterday : older).add(game);
        }
        data.add("today_list", today);
        data.add("yesterday_list", yesterday);
        data.add("list", request.page(older));
        return ok(data, "");
    }

    /** api/game/subscribe: the user reserves a game (status 1) or cancels the reservation. */
    public static JsonObject subscribe(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        String gameId = request.param("gameId");
        JsonObject game = game(request, gameId);
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonArray reserved = idsOf(request, "subscriptions", user);
        boolean subscribe = "1".equals(request.param("status"));
        if (subscribe == contains(reserved, gameId)) {
            return fail(0, subscribe ? "您已预约该游戏" : "您未预约该游戏");
        }
        remove(reserved, gameId);
        if (subscribe) {
            reserved.add(gameId);
        }
        game.addProperty("subscribe_num", number(game, "subscribe_num") + (subscribe ? 1 : -1));
        return ok(JsonNull.INSTANCE, subscribe ? "预约成功" : "已取消预约");
    }

    /** api/game/subscribeGames: the games the user reserved. */
    public static JsonObject subscribedGames(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray games = new JsonArray();
        for (JsonElement id : idsOf(request, "subscriptions", user)) {
            JsonObject game = game(request, id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/getGameClassList: the categories of the category page. */
    public static JsonObject classList(Request request) {
        JsonObject data = new JsonObject();
        data.add("class_list", request.data.get("game_classes"));
        return ok(data, "");
    }

    /** api/game/getCateTheme: a category's themes (type 1 a game type), its size ranges and list orders. */
    public static JsonObject cateTheme(Request request) {
        JsonObject data = new JsonObject();
        JsonArray themes = new JsonArray();
        for (JsonElement cate : request.data.getAsJsonArray("game_cates")) {
            JsonObject theme = new JsonObject();
            theme.addProperty("old_id", text(cate.getAsJsonObject(), "id"));
            theme.addProperty("title", text(cate.getAsJsonObject(), "title"));
            theme.addProperty("type", 1);
            themes.add(theme);
        }
        data.add("cate_theme_list", themes);
        data.add("size_cate", request.data.get("size_cate"));
        data.add("game_order", request.data.get("game_order"));
        return ok(data, "");
    }

    /** Whether a game is of the class (none or 0 for all), of the game type (cate id or type) and of the size range. */
    static boolean inList(Request request, JsonObject game, String classId, String cateId, String sizeId) {
        if (!classId.isEmpty() && !"0".equals(classId) && !classId.equals(text(game, "classid").isEmpty() ? "1" : text(game, "classid"))
                && !GameKinds.listed(request, "class_game_ids", classId, game)) {
            return false;
        }
        if (!text(game, "title").contains(request.param("keyword"))) {
            return false;
        }
        if (!cateId.isEmpty() && !"0".equals(cateId)) {
            JsonObject cate = request.find("game_cates", "id", cateId);
            if (cate == null || !cateOf(game).equals(text(cate, "title"))) {
                return false;
            }
        }
        JsonObject size = sizeId.isEmpty() ? null : request.find("size_cate", "id", sizeId);
        if (size != null && size.has("max_mb")) {
            double mb = text(game, "size_a").isEmpty() ? 0 : Double.parseDouble(text(game, "size_a").replace("MB", ""));
            return mb >= size.get("min_mb").getAsDouble() && mb < size.get("max_mb").getAsDouble();
        }
        return true;
    }

    static JsonObject gameList(Request request, String classId, String cateId, String sizeId, String order) {
        JsonArray games = new JsonArray();
        for (JsonElement game : sorted(request.data.getAsJsonArray("games"), "3".equals(order) ? "newstime" : "totaldown")) {
            if (inList(request, game.getAsJsonObject(), classId, cateId, sizeId)) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/index_v1: a category's games, of a game type when one is sent. */
    public static JsonObject indexV1(Request request) {
        if (GameKinds.hasTheme(request)) {
            return GameKinds.themeGames(request);
        }
        return gameList(request, "10007".equals(request.param("classId")) ? "" : request.param("classId"), request.param("type"), "", "");
    }

    /** api/game/index: games by type, size range and order (1 most played, 3 newest). */
    public static JsonObject index(Request request) {
        return gameList(request, request.param("classId"), request.param("type"), request.param("sizeId"), request.param("order"));
    }

    /** api/game/ranking: the games by how much they are played. */
    public static JsonObject ranking(Request request) {
        return ok(list(request.page(sorted(request.data.getAsJsonArray("games"), "totaldown"))), "");
    }

    /** api/game/getUpCate: the types of UP resources. */
    public static JsonObject upCate(Request request) {
        return ok(list(request.data.getAsJsonArray("up_cates")), "");
    }

    /** api/index/onlineList: the online-games page: a banner, the newest, the best discounts, then blocks by type. */
    public static JsonObject onlineList(Request request) {
        JsonObject data = new JsonObject();
        if (!request.param("page").isEmpty() && !"1".equals(request.param("page"))) {
            data.add("type_list", new JsonArray());
            return ok(data, "");
        }
        JsonArray byTime = sorted(request.data.getAsJsonArray("games"), "newstime");
        JsonObject banner = new JsonObject();
        JsonArray first = new JsonArray();
        first.add(byTime.get(0));
        banner.add("game_list", first);
        data.add("banner_list", banner);
        JsonObject newest = new JsonObject();
        newest.addProperty("header_title", "新游上架");
        newest.addProperty("extra_id", "0");
        newest.addProperty("text1", "新游上架");
        JsonArray three = new JsonArray();
        for (int i = 0; i < Math.min(3, byTime.size()); i++) {
            three.add(byTime.get(i));
        }
        newest.add("game_list", three);
        data.add("newest", newest);
        JsonArray typeList = new JsonArray();
        for (JsonElement cate : request.data.getAsJsonArray("game_cates")) {
            JsonArray games = new JsonArray();
            for (JsonElement game : request.data.getAsJsonArray("games")) {
                if (cateOf(game.getAsJsonObject()).equals(text(cate.getAsJsonObject(), "title"))) {
                    games.add(game);
                }
            }
            if (games.size() > 0) {
                JsonObject block = new JsonObject();
                block.addProperty("header_title", text(cate.getAsJsonObject(), "title"));
                block.addProperty("extra_id", text(cate.getAsJsonObject(), "id"));
                block.addProperty("text1", text(cate.getAsJsonObject(), "title"));
                block.add("game_list", games);
                typeList.add(block);
            }
        }
        data.add("type_list", typeList);
        return ok(data, "");
    }

    /** api/week_welfare/index: the days of the weekly welfare, today's checked. */
    public static JsonObject weekWelfare(Request request) {
        JsonArray days = new JsonArray();
        int today = LocalDate.now(ZONE).getDayOfWeek().getValue();
        for (JsonElement element : request.data.getAsJsonArray("week_welfare")) {
            JsonObject day = element.getAsJsonObject().deepCopy();
            day.remove("info");
            JsonArray check = new JsonArray();
            check.add(day.get("type").getAsInt() == today ? 1 : 0);
            day.add("default_check", check);
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("weeek_list", days);
        return ok(data, "");
    }

    /** api/week_welfare/item: a day's welfare, each with its game. */
    public static JsonObject weekWelfareItems(Request request) {
        JsonObject day = request.find("week_welfare", "type", request.param("type"));
        if (day == null) {
            return fail(0, "没有该日的福利");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : day.getAsJsonArray("info")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.add("game", game(request, text(item, "game_id")));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("info", items);
        return ok(data, "");
    }

    static JsonArray rewardsFor(JsonArray rewards, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement element : rewards) {
            JsonObject reward = element.getAsJsonObject().deepCopy();
            JsonArray receivers = array(element.getAsJsonObject(), "receivers");
            reward.remove("receivers");
            reward.remove("code");
            boolean received = user != null && contains(receivers, text(user, "user_id"));
            reward.addProperty("is_receive", received);
            reward.addProperty("get_card", received ? text(element.getAsJsonObject(), "code") : "");
            out.add(reward);
        }
        return out;
    }

    /** api/index/getDownActivityInfo: a download activity's rewards, what the user received, and its game. */
    public static JsonObject downActivity(Request request) {
        JsonObject activity = request.find("down_activities", "id", request.param("id"));
        if (activity == null) {
            return fail(0, "活动不存在");
        }
        JsonObject user = request.user();
        JsonObject list = new JsonObject();
        for (String part : new String[]{"total", "gold", "wealth"}) {
            list.add(part, rewardsFor(array(activity, part), user));
        }
        JsonObject info = activity.deepCopy();
        for (String part : new String[]{"total", "gold", "wealth", "invite", "login", "task"}) {
            info.remove(part);
        }
        list.add("info", info);
        JsonObject invite = new JsonObject();
        invite.addProperty("text", "邀请好友下载游戏，领取礼包");
        invite.add("info", rewardsFor(array(activity, "invite"), user));
        list.add("invite", invite);
        // The second form of activity (act_type 2) adds a daily coupon draw and tiers of tasks.
        if (activity.has("login")) {
            JsonObject draw = activity.getAsJsonObject("login").deepCopy();
            draw.addProperty("receive", user != null && contains(array(activity.getAsJsonObject("login"), "receivers"), text(user, "user_id")));
            draw.remove("receivers");
            JsonObject login = new JsonObject();
            login.add("info", draw);
            list.add("login", login);
            JsonObject task = new JsonObject();
            task.addProperty("text", "下载并登录游戏，完成任务领取奖励");
            task.add("info", rewardsFor(array(activity, "task"), user));
            list.add("task", task);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data, "");
    }

    /** api/index/receiveRrize: the user receives a reward of a download activity once; data holds its code. */
    public static JsonObject receivePrize(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        for (JsonElement activity : request.data.getAsJsonArray("down_activities")) {
            for (String part : new String[]{"total", "gold", "wealth", "invite", "task"}) {
                for (JsonElement element : array(activity.getAsJsonObject(), part)) {
                    JsonObject reward = element.getAsJsonObject();
                    if (text(reward, "id").equals(request.param("id"))) {
                        JsonArray receivers = array(reward, "receivers");
                        if (contains(receivers, text(user, "user_id"))) {
                            return fail(0, "您已领取过该奖励");
                        }
                        receivers.add(text(user, "user_id"));
                        JsonObject card = new JsonObject();
                        card.addProperty("cardpass", text(reward, "code"));
                        card.addProperty("money", text(reward, "money"));
                        return ok(card, "领取成功");
                    }
                }
            }
        }
        return fail(0, "奖励不存在");
    }
}
