// Stand-in for the app's backend: game coupons (a game's coupons for one of the user's small accounts, claiming them,
// whether a small account may still claim a coupon, the user's coupons by state, the coupon centre, a game's coupon sums, the first and start coupons), answered from the coupons and user_coupons stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Coupon {

    /** The coupon the user (none when signed out) claimed for the small account (any when null), or null. */
    static JsonObject claimed(Request request, JsonObject user, String couponId, String xhId) {
        for (JsonElement element : request.data.getAsJsonArray("user_coupons")) {
            JsonObject mine = element.getAsJsonObject();
            if (user != null && mine.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && mine.get("coupon_id").getAsString().equals(couponId)
                    && (xhId == null || mine.get("xh_id").getAsString().equals(xhId))) {
                return mine;
            }
        }
        return null;
    }

    /** How many of the coupons the user claimed are unused (state 0, as MyCouponActivity's first tab lists them). */
    static int unused(Request request, JsonObject user) {
        int count = 0;
        for (JsonElement mine : request.filter("user_coupons", "user_id", user.get("user_id").getAsString())) {
            count += mine.getAsJsonObject().get("state").getAsInt() == 0 ? 1 : 0;
        }
        return count;
    }

    /** The coupon as a list shows it: with the share of its stock (total) not yet claimed, rounded up (remain_percent). */
    static JsonObject withRemain(Request request, JsonObject coupon) {
        JsonObject bean = coupon.deepCopy();
        int total = coupon.get("total").getAsInt();
        int left = Math.max(0, total - request.filter("user_coupons", "coupon_id", coupon.get("id").getAsString()).size());
        bean.addProperty("remain_percent", (left * 100 + total - 1) / total);
        return bean;
    }

    /** The claim of the coupon by the user for the small account (xhId, empty for none), kept until its period's end (expire_time). */
    static void claim(Request request, JsonObject user, JsonObject coupon, String xhId) {
        JsonObject mine = new JsonObject();
        mine.add("user_id", user.get("user_id"));
        mine.add("coupon_id", coupon.get("id"));
        mine.addProperty("xh_id", xhId);
        mine.addProperty("state", 0);
        mine.addProperty("expire_time", Game.now() + coupon.get("period").getAsLong() * 86400);
        request.data.getAsJsonArray("user_coupons").add(mine);
    }

    /** The user's small account, or null when it is someone else's. */
    static JsonObject usersXiaohao(Request request, JsonObject user) {
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xhId"));
        return user == null || xiaohao == null || !xiaohao.get("mem_id").getAsString()
                .equals(user.get("user_id").getAsString()) ? null : xiaohao;
    }

    /** api/xiaohao/myListByGameId: the user's small accounts in the game. */
    public static JsonObject myXiaohaoInGame(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("xiaohao")) {
            JsonObject xiaohao = element.getAsJsonObject();
            if (xiaohao.get("mem_id").getAsString().equals(user.get("user_id").getAsString())
                    && xiaohao.get("game_id").getAsString().equals(request.param("gameId"))) {
                items.add(xiaohao);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("text", "");
        return ok(data, "");
    }

    /** api/coupon/coupon: the game's coupons, each telling whether the small account has it (take_status true). */
    public static JsonObject gameCoupons(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("game_id").getAsString().equals(request.param("gameId"))) {
                JsonObject bean = withRemain(request, coupon);
                bean.addProperty("take_status", claimed(request, request.user(), coupon.get("id").getAsString(), request.param("xhId")) != null);
                items.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("empty_msg", "该游戏暂无代金券");
        return ok(data, "");
    }

    /** api/coupon/takeByGameId: the user claims the game's coupons for one small account. */
    public static JsonObject takeByGameId(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject xiaohao = usersXiaohao(request, user);
        if (xiaohao == null || !xiaohao.get("game_id").getAsString().equals(request.param("gameId"))) {
            return fail(0, "请选择该游戏的小号");
        }
        int taken = 0;
        for (JsonElement element : request.data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            String couponId = coupon.get("id").getAsString();
            if (coupon.get("game_id").getAsString().equals(request.param("gameId"))
                    && claimed(request, user, couponId, request.param("xhId")) == null) {
                claim(request, user, coupon, request.param("xhId"));
                taken++;
            }
        }
        return taken == 0 ? fail(0, "代金券已全部领取") : ok(JsonNull.INSTANCE, "成功领取 " + taken + " 张代金券");
    }

    /** api/coupon/checkCoupon: whether the user may still claim the coupon for the small account (status 1), else 0. */
    public static JsonObject checkCoupon(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", claimed(request, user, request.param("couponId"), request.param("xhId")) == null ? 1 : 0);
        return ok(data, "");
    }

    /** api/coupon/mine: the user's coupons of one state (0 usable, 1 expired, 2 used: the tabs of MyCouponActivity). */
    public static JsonObject mine(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("user_coupons")) {
            JsonObject mine = element.getAsJsonObject();
            if (mine.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && mine.get("state").getAsString().equals(request.param("state"))) {
                JsonObject coupon = request.find("coupons", "id", mine.get("coupon_id").getAsString()).deepCopy();
                JsonObject xiaohao = request.find("xiaohao", "id", mine.get("xh_id").getAsString());
                coupon.add("xh_name", xiaohao == null ? null : xiaohao.get("nickname"));
                coupon.add("expire_time", mine.get("expire_time"));
                items.add(coupon);
            }
        }
        JsonObject data = new JsonObject();
        data.add("coupon_list", request.page(items));
        data.addProperty("expire_time_text", "");
        return ok(data, "");
    }

    /** api/coupon/couponList: the coupon centre, every coupon with its game and whether the user has it (take_status true). */
    public static JsonObject couponList(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("coupons")) {
            JsonObject bean = withRemain(request, element.getAsJsonObject());
            bean.add("game", request.find("games", "id", bean.get("game_id").getAsString()));
            bean.addProperty("take_status", claimed(request, request.user(), bean.get("id").getAsString(), null) != null);
            items.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return ok(data, "");
    }

    /** A game's coupons as its page sums them (JBeanGameDetail.Coupon): sum the money of its coupons, s_sum of its SVIP ones (svip). */
    static JsonObject sums(Request request, String gameId) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        java.math.BigDecimal svipSum = java.math.BigDecimal.ZERO;
        for (JsonElement element : request.filter("coupons", "game_id", gameId)) {
            JsonObject coupon = element.getAsJsonObject();
            java.math.BigDecimal money = new java.math.BigDecimal(coupon.get("money").getAsString());
            if (coupon.has("svip") && coupon.get("svip").getAsBoolean()) {
                svipSum = svipSum.add(money);
            } else {
                sum = sum.add(money);
            }
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("sum", sum.toPlainString());
        sums.addProperty("s_sum", svipSum.toPlainString());
        return sums;
    }

    /** The coupons marked with the flag (first: a new user's first coupons; push: handed out at start), each with whether the user has one. */
    static JsonArray flagged(Request request, String flag, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.has(flag) && coupon.get(flag).getAsBoolean()) {
                boolean taken = false;
                for (JsonElement mine : request.filter("user_coupons", "coupon_id", coupon.get("id").getAsString())) {
                    taken |= user != null && mine.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString());
                }
                JsonObject bean = coupon.deepCopy();
                bean.addProperty("get_status", taken);
                items.add(bean);
            }
        }
        return items;
    }

    /** api/coupon/isReceiveFirstC: whether the user has (or there are none of) the first coupons a new user gets. */
    public static JsonObject isFirstReceived(Request request) {
        boolean received = true;
        for (JsonElement coupon : flagged(request, "first", request.user())) {
            received &= coupon.getAsJsonObject().get("get_status").getAsBoolean();
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_receive", received);
        return ok(data, "");
    }

    /** api/index/adAndCoupon: the coupons handed out at start (push), each with whether the user has it; no pop-up ad is stored. */
    public static JsonObject adAndCoupon(Request request) {
        JsonObject data = new JsonObject();
        data.add("coupon_list", flagged(request, "push", request.user()));
        return ok(data, "");
    }

    /** api/coupon/gameCoupons: the games that have coupons to claim, each once, with how many. */
    public static JsonObject gamesWithCoupons(Request request) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement element : request.data.getAsJsonArray("coupons")) {
            counts.merge(element.getAsJsonObject().get("game_id").getAsString(), 1, Integer::sum);
        }
        JsonArray games = new JsonArray();
        for (java.util.Map.Entry<String, Integer> entry : counts.entrySet()) {
            JsonObject game = request.find("games", "id", entry.getKey());
            if (game != null) {
                game = game.deepCopy();
                game.addProperty("coupon_num", entry.getValue());
                games.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(games));
        return ok(data, "");
    }
}
