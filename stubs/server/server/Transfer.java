// Stand-in for the app's backend: game transfer, the application flow (a game the user gives up, the rules that turn
// what was paid in it into transfer points, an application to review, the user's applications, the sum paid),
// answered from the games, transfer_from_games, transfer_rules, transfer_records, transfer_balances and payments
// stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.Game.text;
import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.tokenError;

public class Transfer {

    // application status: 0 in review, 1 granted, 2 refused
    static final String[] RECORD_STATUS = {"审核中", "已发放", "已驳回"};
    static final String[] RECORD_COLOR = {"#FF7A00", "#2DBE60", "#F23030"};

    /** The rules of a game: its own, and those every game has (game_id ""). */
    static JsonArray rulesOf(Request request, String gameId) {
        JsonArray rules = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("transfer_rules")) {
            String ruleGame = text(element.getAsJsonObject(), "game_id");
            if (ruleGame.isEmpty() || ruleGame.equals(gameId)) {
                rules.add(element);
            }
        }
        return rules;
    }

    /** What the user paid in the game, in yuan. */
    static long paidIn(Request request, String userId, String gameId) {
        long sum = 0;
        for (JsonElement element : request.data.getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            if (text(payment, "user_id").equals(userId) && text(payment, "game_id").equals(gameId)) {
                sum += payment.get("amount").getAsLong();
            }
        }
        return sum;
    }

    /** api/zhuanyou/gameList: the games the user can give up for points, by name. */
    public static JsonObject games(Request request) {
        return Welfare.transferGames(request, "transfer_from_games");
    }

    /** api/zhuanyou/getBalance: the user's transfer points. */
    public static JsonObject balance(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject data = new JsonObject();
        data.addProperty("bal", Welfare.transferBalance(request, user));
        return ok(data, "");
    }

    /** api/zhuanyou/rules: a game's transfer rules, the game and the user's points. */
    public static JsonObject rules(Request request) {
        JsonObject game = request.find("games", "id", request.param("gameId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("bal", Welfare.transferBalance(request, request.user()));
        data.add("bean_game", game);
        data.addProperty("text1", "转游点数按你在原游戏的累计充值计算，提交后1-3个工作日内审核发放。");
        data.add("list", rulesOf(request, request.param("gameId")));
        return ok(data, "");
    }

    /** api/zhuanyou/submit: an application to give up a game's role for points by one of its rules, to review. */
    public static JsonObject submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        String gameId = request.param("gameId");
        JsonObject rule = null;
        for (JsonElement element : rulesOf(request, gameId)) {
            if (text(element.getAsJsonObject(), "id").equals(request.param("ruleId"))) {
                rule = element.getAsJsonObject();
            }
        }
        if (rule == null) {
            return fail(0, "请选择转游方案");
        }
        if (request.param("gameArea").isEmpty() || request.param("gameRoleName").isEmpty()) {
            return fail(0, "请填写区服和角色名");
        }
        JsonArray records = request.data.getAsJsonArray("transfer_records");
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.add("mem_id", user.get("user_id"));
        record.add("username", user.get("username"));
        record.addProperty("game_id", gameId);
        record.addProperty("game_area", request.param("gameArea"));
        record.addProperty("game_role_name", request.param("gameRoleName"));
        record.addProperty("game_role_id", request.param("gameRoleId"));
        record.addProperty("contact", request.param("contact"));
        record.add("rule_id", rule.get("id"));
        record.addProperty("status", 0);
        record.addProperty("editor_remark", "");
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        records.add(record);
        return ok(JsonNull.INSTANCE, "提交成功，请等待审核");
    }

    /** api/zhuanyou/record: the user's applications, newest first, with their game, rule and state. */
    public static JsonObject records(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonArray items = new JsonArray();
        JsonArray records = request.data.getAsJsonArray("transfer_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (!text(record, "mem_id").equals(text(user, "user_id"))) {
                continue;
            }
            JsonObject item = record.deepCopy();
            JsonObject game = request.find("games", "id", text(record, "game_id"));
            item.add("game", game == null ? new JsonObject() : game);
            for (JsonElement rule : rulesOf(request, text(record, "game_id"))) {
                if (text(rule.getAsJsonObject(), "id").equals(text(record, "rule_id"))) {
                    item.add("rule", rule);
                }
            }
            int status = record.get("status").getAsInt();
            JsonObject statusBean = new JsonObject();
            statusBean.addProperty("code_x", status);
            statusBean.addProperty("str", RECORD_STATUS[status]);
            statusBean.addProperty("color", RECORD_COLOR[status]);
            item.add("status", statusBean);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** api/zhuanyou/recordRmb: what the user paid in the game of one of the user's applications. */
    public static JsonObject recordSum(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject record = request.find("transfer_records", "id", request.param("recordId"));
        if (record == null || !text(record, "mem_id").equals(text(user, "user_id"))) {
            return fail(0, "记录不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum_str", "累计充值" + paidIn(request, text(user, "user_id"), text(record, "game_id")) + "元");
        return ok(data, "");
    }
}
