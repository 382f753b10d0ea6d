// Stand-in for the app's backend: the settings pages' endpoints (about us), the updates of installed games, and the
// pay records of the user's orders (orders stored in data.json), with the cancelling of an unpaid one, and closing the
// account (its tips, then the code sent to the bound phone).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Etc {

    /** api/common/aboutUs: the stored texts of the about page. */
    public static JsonObject aboutUs(Request request) {
        return ok(request.data.get("about_us"), "");
    }

    /** api/game/upgrade: the stored games that are installed (gameJson: package and version code) in an older version. */
    public static JsonObject upgrade(Request request) {
        JsonArray installed = request.param("gameJson").isEmpty() ? new JsonArray()
                : JsonParser.parseString(request.param("gameJson")).getAsJsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            for (JsonElement apk : installed) {
                if (game.has("package_name") && game.has("version_code")
                        && game.get("package_name").getAsString().equals(apk.getAsJsonObject().get("package_name").getAsString())
                        && game.get("version_code").getAsInt() > apk.getAsJsonObject().get("version_code").getAsInt()) {
                    items.add(game);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        return ok(data, "");
    }

    /** uapi/h5_sdk/payRecordList, api/user/payRecord: the user's orders as pay records, paid (status 2) or not (status 1,
     * closed when cancelled); all of them when no status is asked for. */
    public static JsonObject payRecordList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray records = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            int status = order.get("status").getAsInt() == 1 ? 2 : 1;
            if (order.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && (request.param("status").isEmpty() || String.valueOf(status).equals(request.param("status")))) {
                JsonObject record = new JsonObject();
                record.add("order_id", order.get("order_id"));
                record.add("game_name", order.get("title"));
                record.add("pay_amount", order.get("amount"));
                record.add("pw", order.get("payway"));
                record.add("create_time", order.get("create_time"));
                record.addProperty("status", status);
                record.add("closed", order.get("closed"));
                records.add(record);
            }
        }
        return ok(request.page(records), "");
    }

    /** pay/api/cancelOrder: the user cancels one of the user's unpaid orders. */
    public static JsonObject cancelOrder(Request request) {
        JsonObject user = request.user();
        JsonObject order = request.find("orders", "order_id", request.param("orderId"));
        if (user == null || order == null || !order.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            return fail(0, "订单不存在");
        }
        if (order.get("status").getAsInt() == 1 || order.get("closed").getAsInt() == 1) {
            return fail(0, "订单已支付或已取消");
        }
        order.addProperty("closed", 1);
        return ok(JsonNull.INSTANCE, "订单已取消");
    }

    /** api/user/cancelTip: what closing an account means. */
    public static JsonObject cancelTip(Request request) {
        if (request.user() == null) {
            return fail(-1, "请先登录");
        }
        return ok(JsonNull.INSTANCE, "注销后，账号的游戏记录、礼包、代金券、平台币和金币将全部清空且无法恢复，账号不能再登录。");
    }

    /** api/user/cancelUser: the code sent to the user's phone closes the account: the user and its tokens are removed. */
    public static JsonObject cancelUser(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String mobile = user.has("mobile") && !user.get("mobile").isJsonNull() ? user.get("mobile").getAsString() : "";
        if (mobile.isEmpty() || !Account.checkCode(request, mobile)) {
            return fail(0, "验证码错误");
        }
        String userId = user.get("user_id").getAsString();
        request.data.getAsJsonArray("users").remove(user);
        JsonObject tokens = request.data.getAsJsonObject("tokens");
        for (String token : new java.util.ArrayList<>(tokens.keySet())) {
            if (tokens.get(token).getAsString().equals(userId)) {
                tokens.remove(token);
            }
        }
        return ok(JsonNull.INSTANCE, "账号已注销");
    }
}
