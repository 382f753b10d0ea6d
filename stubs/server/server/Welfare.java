// Stand-in for the app's backend: the gift centre, trial-play tasks, game collections, zero-price games, game transfer
// (new flow) and player recommendations, answered from the games, trials, collects, transfer data and recommends
// stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Welfare {

    static JsonObject list(Request request, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return data;
    }

    /** api/card/cardList: the games that have gifts, by a part of their title. */
    public static JsonObject cardList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.has("card_count") && game.get("card_count").getAsInt() > 0
                    && game.get("title").getAsString().contains(request.param("keyword"))) {
                items.add(game);
            }
        }
        return ok(list(request, items), "");
    }

    /** The user's take of the trial (status 0 taken, 1 reward given), or null. */
    static JsonObject take(Request request, String userId) {
        for (JsonElement element : request.data.getAsJsonArray("trial_takes")) {
            JsonObject take = element.getAsJsonObject();
            if (take.get("user_id").getAsString().equals(userId) && take.get("trial_id").getAsString()
                    .equals(request.param("trial_id"))) {
                return take;
            }
        }
        return null;
    }

    /**
     * A trial as the app gets it: how many took it and, for the user, where the user stands (trial_status: 0 to take,
     * 1 playing, 2 reward given, 4 played its time (played_minutes of the take), its reward to take).
     */
    static JsonObject trialBean(Request request, JsonObject trial, JsonObject user) {
        JsonObject bean = trial.deepCopy();
        int taken = 0;
        int status = 0;
        for (JsonElement element : request.data.getAsJsonArray("trial_takes")) {
            JsonObject take = element.getAsJsonObject();
            if (take.get("trial_id").getAsString().equals(trial.get("id").getAsString())) {
                taken++;
                if (user != null && take.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                    status = take.get("status").getAsInt() == 1 ? 2 : take.has("played_minutes")
                            && take.get("played_minutes").getAsInt() >= trial.get("task_time").getAsInt() ? 4 : 1;
                }
            }
        }
        bean.addProperty("take_trial_num", String.valueOf(taken));
        bean.addProperty("trial_status", status);
        return bean;
    }

    /** api/trial_play/index: the trial-play tasks. */
    public static JsonObject trialList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement trial : request.data.getAsJsonArray("trials")) {
            items.add(trialBean(request, trial.getAsJsonObject(), request.user()));
        }
        JsonObject data = list(request, items);
        data.addProperty("reward_num", String.valueOf(request.data.getAsJsonArray("trial_takes").size()));
        data.addProperty("rule_url", "");
        return ok(data, "");
    }

    /** api/trial_play/detail: one task with its game. */
    public static JsonObject trialDetail(Request request) {
        JsonObject trial = request.find("trials", "id", request.param("trial_id"));
        if (trial == null) {
            return fail(0, "任务不存在");
        }
        JsonObject data = new JsonObject();
        data.add("trial_info", trialBean(request, trial, request.user()));
        data.add("game", request.find("games", "id", trial.get("game_id").getAsString()));
        data.add("rule_desc", trial.get("desc"));
        data.addProperty("task_num", "1");
        return ok(data, "");
    }

    /** api/trial_play/take: the user takes a task, once. */
    public static JsonObject takeTrial(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        if (request.find("trials", "id", request.param("trial_id")) == null) {
            return fail(0, "任务不存在");
        }
        if (take(request, user.get("user_id").getAsString()) != null) {
            return fail(0, "已领取该任务");
        }
        JsonObject take = new JsonObject();
        take.add("user_id", user.get("user_id"));
        take.addProperty("trial_id", request.param("trial_id"));
        take.addProperty("status", 0);
        request.data.getAsJsonArray("trial_takes").add(take);
        return ok(JsonNull.INSTANCE, "领取成功，去试玩吧");
    }

    /** api/trial_play/takeReward: the reward of a task the user played long enough (played_minutes in the stored take). */
    public static JsonObject takeReward(Request request) {
        JsonObject user = request.user();
        JsonObject take = user == null ? null : take(request, user.get("user_id").getAsString());
        if (take == null || take.get("status").getAsInt() != 0) {
            return fail(0, "没有可领取的奖励");
        }
        JsonObject trial = request.find("trials", "id", request.param("trial_id"));
        if (!take.has("played_minutes") || take.get("played_minutes").getAsInt() < trial.get("task_time").getAsInt()) {
            return fail(0, "试玩时长未达到要求");
        }
        take.addProperty("status", 1);
        user.addProperty("gold", user.get("gold").getAsInt() + trial.get("reward_gold").getAsInt());
        return ok(JsonNull.INSTANCE, "奖励已发放");
    }

    /** api/collect/gameCollect: one collection with its games. */
    public static JsonObject gameCollect(Request request) {
        JsonObject collect = request.find("collects", "id", request.param("id"));
        if (collect == null) {
            return fail(0, "合集不存在");
        }
        JsonArray games = new JsonArray();
        for (JsonElement id : collect.getAsJsonArray("game_ids")) {
            JsonObject game = request.find("games", "id", id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        JsonObject data = collect.deepCopy();
        data.remove("game_ids");
        data.add("home_collect", data.deepCopy());
        data.add("games", request.page(games));
        return ok(data, "");
    }

    /** api/game/zeroGame: the games given for nothing, with the page's title, text and colours. */
    public static JsonObject zeroGame(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.has("sum_worth")) {
                items.add(game);
            }
        }
        JsonObject data = request.data.getAsJsonObject("zero_collect").deepCopy(); // the page's look: title, text, colours
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** The user's transfer balance (points from games given up), or 0. */
    static int transferBalance(Request request, JsonObject user) {
        JsonObject balances = request.data.getAsJsonObject("transfer_balances");
        return user == null || !balances.has(user.get("user_id").getAsString()) ? 0
                : balances.get(user.get("user_id").getAsString()).getAsInt();
    }

    static JsonObject transferGames(Request request, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray(list)) {
            JsonObject game = request.find("games", "id", id.getAsString());
            if (game != null && game.get("title").getAsString().contains(request.param("keyword"))) {
                items.add(list.equals("transfer_to_games") ? withTransferCards(request, game) : game);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("bal", transferBalance(request, request.user()));
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** The new game with the count of its transfer cards and their summed worth (zy_worth, in yuan), which its exchange screen heads. */
    static JsonObject withTransferCards(Request request, JsonObject game) {
        JsonObject bean = game.deepCopy();
        JsonArray cards = request.filter("transfer_cards", "game_id", game.get("id").getAsString());
        java.math.BigDecimal worth = java.math.BigDecimal.ZERO;
        for (JsonElement card : cards) {
            worth = worth.add(new java.math.BigDecimal(card.getAsJsonObject().get("zy_worth").getAsString().replace("元", "")));
        }
        bean.addProperty("card_count", cards.size());
        bean.addProperty("sum_worth", worth.toPlainString() + "元");
        return bean;
    }

    /** api/zhuanyou/gameListNew: the games the user can transfer from, and the user's transfer balance. */
    public static JsonObject transferFromGames(Request request) {
        return transferGames(request, "transfer_from_games");
    }

    /** api/zhuanyou/NewGameListNew: the new games the transfer balance can be spent in. */
    public static JsonObject transferToGames(Request request) {
        return transferGames(request, "transfer_to_games");
    }

    /** api/zhuanyou/GameCard: the cards of a new game that the transfer balance can be exchanged for. */
    public static JsonObject transferCards(Request request) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("transfer_cards")) {
            if (element.getAsJsonObject().get("game_id").getAsString().equals(request.param("gameId"))) {
                cards.add(element);
            }
        }
        JsonObject data = new JsonObject();
        data.add("card_list", cards);
        return ok(data, "");
    }

    /**
     * api/game/getRecommendList: the players' recommendations (of one game when gameId says so), newest first; with
     * type 1, the user's own.
     */
    public static JsonObject recommendList(Request request) {
        if ("1".equals(request.param("type"))) {
            return User.recommendList(request);
        }
        JsonArray items = new JsonArray();
        JsonArray recommends = request.data.getAsJsonArray("recommends");
        for (int i = recommends.size() - 1; i >= 0; i--) {
            JsonObject recommend = recommends.get(i).getAsJsonObject();
            if (request.param("gameId").isEmpty()
                    || recommend.getAsJsonObject("game").get("id").getAsString().equals(request.param("gameId"))) {
                items.add(recommend);
            }
        }
        return ok(list(request, items), "");
    }

    /** api/game/getRecommendDraft: the recommendation the user began writing and has not published, if any. */
    public static JsonObject recommendDraft(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject drafts = request.data.getAsJsonObject("recommend_drafts");
        JsonObject data = new JsonObject();
        data.add("draft", drafts.get(user.get("user_id").getAsString()));
        return ok(data, "");
    }
}
