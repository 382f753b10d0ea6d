// Stand-in for the app's backend: the gold lucky wheel (its prizes, draws paid with the user's gold or a free draw,
// the blessing box filled by draws, the prizes won), from the gold_dial settings and the users' gold in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class GoldDial {

    static final SecureRandom RANDOM = new SecureRandom();

    /** The user's wheel state (bless_num: draws toward the box, free_num: free draws), made on first use. */
    static JsonObject state(Request request, JsonObject user) {
        JsonObject states = request.data.getAsJsonObject("gold_dial_users");
        String userId = user.get("user_id").getAsString();
        if (!states.has(userId)) {
            JsonObject state = new JsonObject();
            state.addProperty("bless_num", 0);
            state.addProperty("free_num", request.data.getAsJsonObject("gold_dial").get("daily_free_num").getAsInt());
            states.add(userId, state);
        }
        return states.getAsJsonObject(userId);
    }

    /** api/gold_dial/goldDialList: the prizes, the prices of one and ten draws, and the user's way to the box. */
    public static JsonObject dialList(Request request) {
        JsonObject data = request.data.getAsJsonObject("gold_dial").deepCopy();
        JsonObject user = request.user();
        JsonObject state = user == null ? null : state(request, user);
        // The app reads all_num as the user's blessing value and bless_num as the value that fills the box.
        data.addProperty("bless_num", data.get("all_num").getAsInt());
        data.addProperty("all_num", state == null ? 0 : state.get("bless_num").getAsInt());
        data.addProperty("box_status", state != null && state.get("bless_num").getAsInt() >= data.get("bless_num").getAsInt() ? 1 : 0);
        return ok(data, "");
    }

    /** api/gold_dial/raffle: type 1 one draw, 2 ten draws, 3 a free draw, 4 opens the blessing box when it is full. */
    public static JsonObject raffle(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject dial = request.data.getAsJsonObject("gold_dial");
        JsonObject state = state(request, user);
        int gold = user.get("gold").getAsInt();
        JsonObject data = new JsonObject();
        String type = request.param("type");
        if ("4".equals(type)) {
            if (state.get("bless_num").getAsInt() < dial.get("all_num").getAsInt()) {
                return fail(0, "祝福值未满");
            }
            int boxGold = dial.get("box_gold").getAsInt();
            state.addProperty("bless_num", 0);
            user.addProperty("gold", gold + boxGold);
            data.addProperty("message", "打开祝福宝箱，获得 " + boxGold + " 金币");
            data.addProperty("gold", gold + boxGold);
            return ok(data, "");
        }
        int times = "2".equals(type) ? 10 : 1;
        if ("3".equals(type) || state.get("free_num").getAsInt() > 0 && "1".equals(type)) {
            if (state.get("free_num").getAsInt() <= 0) {
                return fail(0, "今日免费次数已用完");
            }
            state.addProperty("free_num", state.get("free_num").getAsInt() - 1);
        } else {
            int cost = dial.get(times == 10 ? "ten_gold" : "one_gold").getAsInt();
            if (gold < cost) {
                return fail(0, "金币不足");
            }
            gold -= cost;
        }
        JsonArray prizes = dial.getAsJsonArray("dial_list");
        JsonArray won = new JsonArray();
        for (int i = 0; i < times; i++) {
            JsonObject prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsJsonObject();
            gold += prize.get("award_gold_num").getAsInt();
            JsonObject item = new JsonObject();
            item.add("id", prize.get("id"));
            item.add("award_gold_num", prize.get("award_gold_num"));
            won.add(item);
            JsonObject record = prize.deepCopy();
            record.add("user_id", user.get("user_id"));
            record.addProperty("create_time", System.currentTimeMillis() / 1000);
            request.data.getAsJsonArray("gold_wins").add(record);
        }
        user.addProperty("gold", gold);
        state.addProperty("bless_num", state.get("bless_num").getAsInt() + times);
        data.add("list", won);
        data.addProperty("gold", gold);
        data.addProperty("free_num", state.get("free_num").getAsInt());
        data.addProperty("all_num", state.get("bless_num").getAsInt());
        data.addProperty("box_status", state.get("bless_num").getAsInt() >= dial.get("all_num").getAsInt() ? 1 : 0);
        return ok(data, "");
    }

    /** api/gold_dial/myWonList: the prizes the user won, newest first, and the free draws left. */
    public static JsonObject myWonList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        JsonArray wins = request.data.getAsJsonArray("gold_wins");
        for (int i = wins.size() - 1; i >= 0; i--) {
            JsonElement win = wins.get(i);
            if (win.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                items.add(win);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("free_num", state(request, user).get("free_num").getAsInt());
        return ok(data, "");
    }
}
