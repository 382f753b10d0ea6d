// Stand-in for the app's backend: UP resources (a user's uploads, the apk upload, followed UPs, an UP's page, its
// resources and comments, the useful/useless vote on a resource) and UP collections (game lists an UP made),
// answered from the up_games, up_follows, up_collections, users, games and comments stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import static server.Game.idsOf;
import static server.Game.remove;
import static server.Game.sorted;
import static server.Game.text;
import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.contains;
import static server.User.tokenError;

public class Up {

    // upload status: 0 in review, 1 published, 2 refused
    static final String[] UP_STATUS = {"审核中", "已发布", "未通过"};

    /** An UP as the app gets it (BeanUserIndexInfo.UpBean). */
    static JsonObject upBean(JsonObject user) {
        JsonObject up = new JsonObject();
        up.add("user_id", user.get("user_id"));
        up.add("nickname", user.get("nickname"));
        up.add("avatar", user.get("avatar"));
        up.addProperty("ip_region", user.has("ip_region") ? text(user, "ip_region") : "");
        return up;
    }

    static JsonArray uploadsOf(Request request, String userId, boolean publishedOnly) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("up_games")) {
            JsonObject upGame = element.getAsJsonObject();
            if (text(upGame, "mem_id").equals(userId) && (!publishedOnly || upGame.get("status").getAsInt() == 1)) {
                items.add(upGame);
            }
        }
        return sorted(items, "create_time");
    }

    static JsonObject list(Request request, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return data;
    }

    /** api/user/getSelfUpGame: the user's uploads, newest first, with their review state. */
    public static JsonObject selfUpGames(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : uploadsOf(request, text(user, "user_id"), false)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            int status = item.get("status").getAsInt();
            item.addProperty("status_str", status >= 0 && status < UP_STATUS.length ? UP_STATUS[status] : "");
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        return ok(data, "");
    }

    /** h5/apk/upAPk: an apk file the user uploads for a resource; answers its address. */
    public static JsonObject uploadApk(Request request) {
        if (request.user() == null) {
            return tokenError();
        }
        if (request.param("up_file").isEmpty()) {
            return fail(0, "没有文件");
        }
        return ok(new JsonPrimitive(request.server.baseUrl() + request.param("up_file")), "上传成功");
    }

    /** api/user/upGame: a new upload (its apk, name, description, icon, pictures, categories, tags), to review. */
    public static JsonObject upGame(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        if (request.param("file_url").isEmpty() || request.param("file_name").isEmpty()) {
            return fail(0, "请先选择要上传的资源");
        }
        JsonArray upGames = request.data.getAsJsonArray("up_games");
        int id = 1;
        for (JsonElement element : upGames) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject upGame = new JsonObject();
        upGame.addProperty("id", String.valueOf(id));
        upGame.add("mem_id", user.get("user_id"));
        upGame.addProperty("title", request.param("file_name"));
        upGame.addProperty("titlepic", request.param("apk_icon"));
        upGame.addProperty("file_url", request.param("file_url"));
        upGame.addProperty("content", request.param("content"));
        upGame.add("imgs", request.param("imgs").isEmpty() ? new JsonArray() : JsonParser.parseString(request.param("imgs")));
        upGame.addProperty("cate", request.param("cate"));
        upGame.addProperty("tag", request.param("tag"));
        upGame.addProperty("status", 0);
        upGame.addProperty("create_time", System.currentTimeMillis() / 1000);
        upGames.add(upGame);
        return ok(JsonNull.INSTANCE, "提交成功，请等待审核");
    }

    /** api/user/getFocusUp: the UPs the user follows. */
    public static JsonObject focusUps(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray items = new JsonArray();
        for (JsonElement upId : idsOf(request, "up_follows", user)) {
            JsonObject up = request.find("users", "user_id", upId.getAsString());
            if (up != null) {
                items.add(upBean(up));
            }
        }
        return ok(list(request, items), "");
    }

    /** api/user/focusUser: follow (type 1) or stop following (type 0) an UP. */
    public static JsonObject focusUser(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        String upId = request.param("memId");
        if (request.find("users", "user_id", upId) == null) {
            return fail(0, "用户不存在");
        }
        if (upId.equals(text(user, "user_id"))) {
            return fail(0, "不能关注自己");
        }
        JsonArray follows = idsOf(request, "up_follows", user);
        if ("1".equals(request.param("type"))) {
            if (!contains(follows, upId)) {
                follows.add(upId);
            }
            return ok(JsonNull.INSTANCE, "关注成功");
        }
        remove(follows, upId);
        return ok(JsonNull.INSTANCE, "已取消关注");
    }

    /** api/user/indexInfo: an UP's page head: who it is, whether the user follows it, whether it is the user. */
    public static JsonObject indexInfo(Request request) {
        JsonObject up = request.find("users", "user_id", request.param("memId"));
        if (up == null) {
            return fail(0, "用户不存在");
        }
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        data.add("up", upBean(up));
        data.addProperty("is_self", user != null && text(user, "user_id").equals(text(up, "user_id")));
        data.addProperty("is_focus", user != null && contains(idsOf(request, "up_follows", user), text(up, "user_id")) ? 1 : 0);
        return ok(data, "");
    }

    /** api/user/getUpGameList: an UP's published resources, as games. */
    public static JsonObject upGameList(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement element : uploadsOf(request, request.param("memId"), true)) {
            JsonObject upGame = element.getAsJsonObject();
            JsonObject game = new JsonObject();
            game.add("id", upGame.has("game_id") ? upGame.get("game_id") : upGame.get("id"));
            game.add("title", upGame.get("title"));
            game.add("titlepic", upGame.get("titlepic"));
            game.add("smalltext", upGame.get("content"));
            game.add("newstime", upGame.get("create_time"));
            games.add(game);
        }
        return ok(list(request, games), "");
    }

    /** api/user/getUpComment: the comments an UP wrote, newest first, each with the game it is on. */
    public static JsonObject upComments(Request request) {
        JsonArray comments = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.has("user") && text(comment.getAsJsonObject("user"), "user_id").equals(request.param("memId"))) {
                JsonObject dynamic = comment.deepCopy();
                JsonObject game = request.find("games", "id", text(comment, "source_id"));
                if (game != null) {
                    dynamic.add("game", game);
                }
                comments.add(dynamic);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_hide", 0);
        data.add("comment_list", request.page(sorted(comments, "create_time")));
        return ok(data, "");
    }

    /** api/game/upGameEvaluate: the user finds a resource useful (type 1) or not (type 2), once. */
    public static JsonObject evaluate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray votes = idsOf(request, "up_evaluations", user);
        if (contains(votes, request.param("gameId"))) {
            return fail(0, "你已经评价过了");
        }
        votes.add(request.param("gameId"));
        return ok(JsonNull.INSTANCE, "感谢你的评价");
    }

    /** An UP collection as the app gets it (BeanHomeCollect): its games, its UP (followed or not) and counts. */
    static JsonObject collectionBean(Request request, JsonObject collection, JsonObject user) {
        JsonObject bean = collection.deepCopy();
        bean.remove("game_ids");
        JsonArray games = new JsonArray();
        for (JsonElement id : collection.getAsJsonArray("game_ids")) {
            JsonObject game = request.find("games", "id", id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        bean.add("game_list", games);
        bean.addProperty("game_count_str", String.valueOf(games.size()));
        bean.addProperty("collect", user != null && contains(idsOf(request, "up_collection_collects", user), text(collection, "id")));
        JsonObject up = request.find("users", "user_id", text(collection, "up_id"));
        if (up != null) {
            JsonObject upInfo = upBean(up);
            upInfo.addProperty("is_focus", user != null && contains(idsOf(request, "up_follows", user), text(up, "user_id")) ? 1 : 0);
            bean.add("up_info", upInfo);
        }
        return bean;
    }

    /** api/collect/getUpCollectInfo: one UP collection. */
    public static JsonObject collectionInfo(Request request) {
        JsonObject collection = request.find("up_collections", "id", request.param("id"));
        if (collection == null) {
            return fail(0, "合集不存在");
        }
        JsonObject data = new JsonObject();
        data.add("info", collectionBean(request, collection, request.user()));
        return ok(data, "");
    }

    /** api/collect/getUpCollectList: the UP collections (of one UP when up_id says so), newest or (order_type 1) most clicked first. */
    public static JsonObject collectionList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("up_collections")) {
            if (request.param("up_id").isEmpty() || text(element.getAsJsonObject(), "up_id").equals(request.param("up_id"))) {
                items.add(element);
            }
        }
        JsonObject user = request.user();
        JsonArray out = new JsonArray();
        for (JsonElement element : request.page(sorted(items, "1".equals(request.param("order_type")) ? "clicks" : "create_time"))) {
            out.add(collectionBean(request, element.getAsJsonObject(), user));
        }
        JsonObject data = new JsonObject();
        data.add("list", out);
        return ok(data, "");
    }
}
