// Stand-in for the app's backend: rebates (games that give one, a day's payments, applications and the rebates given),
// answered from the games, rebate_games, payments and rebates stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Rebate {

    // application state: 0 under review, 1 rebate given, 2 refused
    static final String[] STATE = {"审核中", "已发放", "已驳回"};
    static final String[] STATE_COLOR = {"#FF7A00", "#2DBE60", "#999999"};

    static JsonObject list(Request request, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return data;
    }

    /** api/rebate/gameList: the games a rebate can be asked for, by a part of their title. */
    public static JsonObject gameList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray("rebate_games")) {
            JsonObject game = request.find("games", "id", id.getAsString());
            if (game != null && game.get("title").getAsString().contains(request.param("keyword"))) {
                items.add(game);
            }
        }
        return ok(list(request, items), "");
    }

    /** What the user paid in the game on the day (yyyy-MM-dd), from the stored payments. */
    static double daySum(Request request, String userId) {
        double sum = 0;
        for (JsonElement element : request.data.getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            if (payment.get("user_id").getAsString().equals(userId)
                    && payment.get("game_id").getAsString().equals(request.param("gameId"))
                    && sameDay(payment.get("date").getAsString(), request.param("date"))) {
                sum += payment.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** Whether two dates (year-month-day, the app writes the day without a leading zero) are one day. */
    static boolean sameDay(String a, String b) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("y-M-d");
        try {
            return java.time.LocalDate.parse(a, format).equals(java.time.LocalDate.parse(b, format));
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    /** api/rebate/myDayPay: the user's payments in the game on the day, and the rebate they give. */
    public static JsonObject myDayPay(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        double sum = daySum(request, user.get("user_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("sum", String.valueOf(sum));
        data.addProperty("rebate_content", sum > 0 ? "可返利 " + (int) (sum * 10) + " 金币" : "当日无充值");
        return ok(data, "");
    }

    /** api/rebate/submit: an application for a day with payments, one per game and day. */
    public static JsonObject submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String userId = user.get("user_id").getAsString();
        double sum = daySum(request, userId);
        if (sum <= 0) {
            return fail(0, "当日无充值，不能申请返利");
        }
        if (request.param("gameRoleName").isEmpty() || request.param("gameArea").isEmpty()) {
            return fail(0, "请填写区服和角色名");
        }
        for (JsonElement element : request.data.getAsJsonArray("rebates")) {
            JsonObject rebate = element.getAsJsonObject();
            if (rebate.get("user_id").getAsString().equals(userId) && rebate.get("game_id").getAsString()
                    .equals(request.param("gameId")) && sameDay(rebate.get("pay_date").getAsString(), request.param("date"))) {
                return fail(0, "该日已申请过返利");
            }
        }
        JsonObject rebate = new JsonObject();
        rebate.addProperty("user_id", userId);
        rebate.addProperty("game_id", request.param("gameId"));
        rebate.addProperty("xh_id", request.param("xhId"));
        rebate.addProperty("pay_date", request.param("date"));
        rebate.addProperty("sum", String.valueOf(sum));
        rebate.addProperty("amount", (int) (sum * 10));
        rebate.addProperty("game_area", request.param("gameArea"));
        rebate.addProperty("game_role_name", request.param("gameRoleName"));
        rebate.addProperty("game_role_id", request.param("gameRoleId"));
        rebate.addProperty("contact", request.param("contact"));
        rebate.addProperty("user_remark", request.param("remark"));
        rebate.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        rebate.addProperty("state", 0);
        request.data.getAsJsonArray("rebates").add(rebate);
        return ok(JsonNull.INSTANCE, "提交成功，请等待审核");
    }

    /** api/rebate/mine: the user's applications (BeanFanli), newest first. */
    public static JsonObject mine(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        JsonArray rebates = request.data.getAsJsonArray("rebates");
        for (int i = rebates.size() - 1; i >= 0; i--) {
            JsonObject rebate = rebates.get(i).getAsJsonObject();
            if (rebate.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                JsonObject bean = rebate.deepCopy();
                int state = rebate.get("state").getAsInt();
                bean.addProperty("status_str", STATE[state]);
                bean.addProperty("status_color", STATE_COLOR[state]);
                JsonObject game = request.find("games", "id", rebate.get("game_id").getAsString());
                bean.add("game", game);
                bean.add("title", game == null ? null : game.get("title"));
                items.add(bean);
            }
        }
        return ok(list(request, items), "");
    }

    /** api/rebate/getList: the user's rebates of one state (status 1 pending, 2 paid, 3 rejected) as MyFanli rows. */
    public static JsonObject getList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("rebates")) {
            JsonObject rebate = element.getAsJsonObject();
            if (rebate.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && String.valueOf(rebate.get("state").getAsInt() + 1).equals(request.param("status"))) { // MyFanliActivity's tabs ask 1, 2, 3
                JsonObject game = request.find("games", "id", rebate.get("game_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("game_name", game == null ? null : game.get("title"));
                row.addProperty("amount", rebate.get("amount").getAsString());
                row.addProperty("remark", rebate.get("pay_date").getAsString());
                row.addProperty("status_str", STATE[rebate.get("state").getAsInt()]);
                items.add(row);
            }
        }
        return ok(request.page(items), "");
    }
}
