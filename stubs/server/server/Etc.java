// Stand-in for the app's backend: the settings pages' endpoints (about us), the updates of installed games, and the
// pay records of the user's orders (orders stored in data.json), with the cancelling of an unpaid one.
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

    /** uapi/h5_sdk/payRecordList: the user's orders as pay records, paid (status 2) or not (status 1, closed when cancelled). */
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
                    && String.valueOf(status).equals(request.param("status"))) {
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
}
