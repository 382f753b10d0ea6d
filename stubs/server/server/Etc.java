// Stand-in for the app's backend: the settings pages' endpoints (about us), the updates of installed games, and the
// pay records of the user's orders (orders stored in data.json), with the cancelling of an unpaid one, and closing the
// account (its tips, then the code sent to the bound phone), the limited-time welfare bought with gold; the
// game site's root page (the service centre route); the account safety's password check and WeChat binding; claiming a news activity's reward.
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

    /** api/gold_exchange/exchangeList: the limited-time welfare that gold buys, with how many are left. */
    public static JsonObject goldExchangeList(Request request) {
        return ok(request.data.getAsJsonArray("gold_exchange"), "");
    }

    /** api/gold_exchange/raffle: the user exchanges gold for one welfare item (ex_info_id) while some are left. */
    public static JsonObject goldExchange(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject item = request.find("gold_exchange", "id", request.param("ex_info_id"));
        if (item == null) {
            return fail(0, "福利不存在");
        }
        int left = item.get("left_num").getAsInt();
        int price = item.get("gold").getAsInt();
        int gold = user.get("gold").getAsInt();
        if (left <= 0) {
            return fail(0, "已抢光");
        }
        if (gold < price) {
            return fail(0, "金币不足");
        }
        user.addProperty("gold", gold - price);
        item.addProperty("left_num", left - 1);
        return ok(JsonNull.INSTANCE, "兑换成功");
    }

    /** The game site's root page, whose route is its hash: #/kefu the service centre (contacts and hours); #/feedback
     * the feedback form (to feedback/submit); any other route its own name. */
    public static String siteRoot(Request request) {
        JsonObject kefu = request.data.getAsJsonObject("kefu");
        String service = "<div id='kefu' style='display:none'><h3>客服中心</h3>"
                + "<p id='qq'>客服QQ：" + kefu.get("qq").getAsString() + "</p>"
                + "<p id='hours'>服务时间：" + kefu.get("hours").getAsString() + "</p></div>";
        String feedback = "<div id='feedback' style='display:none'><h3>意见反馈</h3><form method='post' action='feedback/submit'>"
                + "<p><textarea name='content' placeholder='请描述你遇到的问题或建议'></textarea></p>"
                + "<p><input name='contact' placeholder='联系方式（选填）'/></p><button type='submit'>提交反馈</button></form></div>";
        String other = "<div id='other' style='display:none'><p id='route'></p></div>";
        String script = "<script>var r=location.hash;if(r=='#/kefu'){document.getElementById('kefu').style.display='block';}"
                + "else if(r=='#/feedback'){document.getElementById('feedback').style.display='block';}"
                + "else{document.getElementById('other').style.display='block';"
                + "document.getElementById('route').textContent=r;}</script>";
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>客服中心</title></head><body>" + service + feedback
                + other + script + "</body></html>";
    }

    /** api/user/hasPwd: whether the user has a password (answered as a failure when not). */
    public static JsonObject hasPassword(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        return user.has("password") ? ok(JsonNull.INSTANCE, "") : fail(0, "当前账号未设置密码");
    }

    /** api/user/wxBind: the WeChat account a code stands for is bound to the user, unless another user has it. */
    public static JsonObject wxBind(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonElement openId = request.data.getAsJsonObject("wx_codes").remove(request.param("wxCode"));
        if (openId == null) {
            return fail(0, "微信授权已失效");
        }
        JsonObject owner = request.find("users", "wx_openid", openId.getAsString());
        if (owner != null && owner != user) {
            return fail(0, "该微信已绑定其他账号");
        }
        user.addProperty("wx_openid", openId.getAsString());
        user.addProperty("wx_nickname", "微信用户" + openId.getAsString().substring(openId.getAsString().length() - 4));
        JsonObject data = new JsonObject();
        data.add("wx_nickname", user.get("wx_nickname"));
        return ok(data, "绑定成功");
    }

    /** api/user/wxUnbind: the user's WeChat account is unbound. */
    public static JsonObject wxUnbind(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        user.remove("wx_openid");
        user.remove("wx_nickname");
        return ok(JsonNull.INSTANCE, "解绑成功");
    }

    /** api/rebate/obtainAward: the user claims the reward of a news activity (activityId), once. */
    public static JsonObject obtainAward(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String userId = user.get("user_id").getAsString();
        String activityId = request.param("activityId");
        for (JsonElement element : request.filter("activity_awards", "user_id", userId)) {
            if (element.getAsJsonObject().get("activity_id").getAsString().equals(activityId)) {
                return fail(0, "您已申请过该活动奖励");
            }
        }
        JsonObject award = new JsonObject();
        award.addProperty("user_id", userId);
        award.addProperty("activity_id", activityId);
        request.data.getAsJsonArray("activity_awards").add(award);
        return ok(JsonNull.INSTANCE, "申请成功，奖励将在审核后发放");
    }
}
