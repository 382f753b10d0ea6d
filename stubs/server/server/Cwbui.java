// Stand-in for the app's backend, the endpoints of the Kotlin screens: the module feeds of the index pages (and the QQ
// mini-game page, from qq_mini_games), new games,
// 648 gifts, game sign-in, paid games, opening accounts, bounty tasks, rebate claims, the sandbox and cloud devices,
// answered from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.Locale;

import static server.StandInServer.ok;

public class Cwbui {

    /** cwb/index/index: a page of the stored home modules (UpHomeSelectIndex.DataBean). */
    public static JsonObject homeIndex(Request request) {
        return ok(request.page(modules(request, "home_index")), "");
    }

    /** cwb/index/gameLibrary: a page of the stored game-library modules. */
    public static JsonObject gameLibrary(Request request) {
        return ok(request.page(modules(request, "game_library")), "");
    }

    /**
     * cwb/index/gameList: the new-games calendar (a week back and a week ahead, each day's start in seconds, today
     * flagged) and a page of the stored games that came out on the day of now_time (seconds), newest first.
     */
    public static JsonObject newGameDay(Request request) {
        LocalDate today = LocalDate.now(Game.ZONE);
        LocalDate day = request.param("now_time").isEmpty() ? today
                : Instant.ofEpochSecond((long) Double.parseDouble(request.param("now_time"))).atZone(Game.ZONE).toLocalDate();
        JsonArray calendar = new JsonArray();
        for (int i = -7; i <= 7; i++) {
            LocalDate date = today.plusDays(i);
            JsonObject entry = new JsonObject();
            entry.addProperty("date", String.valueOf(date.atStartOfDay(Game.ZONE).toEpochSecond()));
            entry.addProperty("week", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
            entry.addProperty("day", date.format(DateTimeFormatter.ofPattern("MM-dd")));
            entry.addProperty("is_day_flag", i == 0);
            entry.addProperty("is_week_flag", false);
            calendar.add(entry);
        }
        long from = day.atStartOfDay(Game.ZONE).toEpochSecond();
        long to = day.plusDays(1).atStartOfDay(Game.ZONE).toEpochSecond();
        JsonArray games = new JsonArray();
        for (JsonElement game : Game.sorted(request.data.getAsJsonArray("games"), "newstime")) {
            long time = Game.number(game.getAsJsonObject(), "newstime");
            if (time >= from && time < to) {
                games.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("calendar_list", calendar);
        data.add("list", request.page(games));
        return ok(data, "");
    }

    /** cwb/zxw/index: a page of the stored modules of the online-games index (action 1). */
    public static JsonObject zxwIndex(Request request) {
        return ok(request.page(modules(request, "zxw_index")), "");
    }

    /**
     * cwb/index/qqGame: the QQ mini-game page (action 18, home tab 101): page 1 gives the first stored QQ mini game
     * (qq_mini_games) as the featured one (view type 42) and all of them as a list (view type 2); later pages none.
     */
    public static JsonObject qqGame(Request request) {
        JsonArray modules = new JsonArray();
        JsonArray games = request.data.getAsJsonArray("qq_mini_games");
        if ((request.param("page").isEmpty() || "1".equals(request.param("page"))) && games.size() > 0) {
            JsonObject featured = new JsonObject();
            featured.addProperty("view_type", 42);
            featured.addProperty("header_title", "今日推荐");
            JsonArray first = new JsonArray();
            first.add(games.get(0));
            featured.add("game_list", first);
            modules.add(featured);
            JsonObject list = new JsonObject();
            list.addProperty("view_type", 2);
            list.addProperty("header_title", "QQ小游戏");
            list.add("game_list", games);
            modules.add(list);
        }
        return ok(modules, "");
    }

    /** cwb/index/qqGameRecommend: the other QQ mini games, for the menu of the one being played (app_id). */
    public static JsonObject qqGameRecommend(Request request) {
        JsonArray others = new JsonArray();
        for (JsonElement game : request.data.getAsJsonArray("qq_mini_games")) {
            if (!game.getAsJsonObject().get("app_id").getAsString().equals(request.param("app_id"))) {
                others.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", others);
        return ok(data, "");
    }

    /** cwb/index/boutiqueOnlineGames: a page of the stored modules of the boutique online games (action 19). */
    public static JsonObject boutiqueOnlineGames(Request request) {
        return ok(request.page(modules(request, "boutique_online_index")), "");
    }

    /** cwb/speed_game/index: a page of the stored modules of the speed-up games' page (action 1042). */
    public static JsonObject speedGameIndex(Request request) {
        return ok(request.page(modules(request, "speed_game_index")), "");
    }

    /** cwb/bt_game/index: a page of the stored modules of the BT games' page (action 1043). */
    public static JsonObject btGameIndex(Request request) {
        return ok(request.page(modules(request, "bt_game_index")), "");
    }

    /** cwb/online_game/card: a page of the stored modules of the online-games card page (action 10). */
    public static JsonObject onlineGameCards(Request request) {
        return ok(request.page(modules(request, "online_game_cards")), "");
    }

    /** cwb/online_game/index: a page of the stored modules of the play-online page (action 26). */
    public static JsonObject onlineGameIndex(Request request) {
        return ok(request.page(modules(request, "online_game_index")), "");
    }

    /** cwb/online_game/getToolCate: the tool box's categories, each with its tools (games). */
    public static JsonObject toolCategories(Request request) {
        JsonArray cates = modules(request, "tool_cates");
        for (JsonElement cate : cates) {
            JsonArray tools = new JsonArray();
            for (JsonElement game : cate.getAsJsonObject().getAsJsonArray("game_list")) {
                JsonObject tool = game.getAsJsonObject().deepCopy();
                tool.add("not_null_title", tool.get("title"));
                tools.add(tool);
            }
            cate.getAsJsonObject().add("game_list", tools);
        }
        return ok(cates, "");
    }

    /** The user's comment drafts of one class (and source when sent). */
    static JsonArray drafts(Request request, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement draft : request.filter("comment_drafts", "user_id", user.get("user_id").getAsString())) {
            JsonObject item = draft.getAsJsonObject();
            if (item.get("class_id").getAsString().equals(request.param("class_id"))
                    && (request.param("source_id").isEmpty() || item.get("source_id").getAsString().equals(request.param("source_id")))) {
                mine.add(item);
            }
        }
        return mine;
    }

    /** api/comment/saveDraft: the user's unsent comment (its text and image URLs, comma-joined) kept as a draft. */
    public static JsonObject saveDraft(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StandInServer.fail(-1, "请先登录");
        }
        JsonArray all = request.data.getAsJsonArray("comment_drafts");
        JsonObject draft = new JsonObject();
        draft.addProperty("id", String.valueOf(all.size() == 0 ? 1
                : all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt() + 1));
        draft.add("user_id", user.get("user_id"));
        draft.addProperty("class_id", request.param("class_id"));
        draft.addProperty("source_id", request.param("source_id"));
        draft.addProperty("content", request.param("content"));
        JsonArray imgs = new JsonArray();
        for (String img : request.param("imgs").split(",")) {
            if (!img.isEmpty()) {
                imgs.add(img);
            }
        }
        draft.add("imgs", imgs);
        draft.addProperty("create_time", String.valueOf(Instant.now().getEpochSecond()));
        all.add(draft);
        return ok(JsonNull.INSTANCE, "已存入草稿箱");
    }

    /** api/comment/getDraftList: the user's drafts of the class and source, with their count. */
    public static JsonObject draftList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StandInServer.fail(-1, "请先登录");
        }
        JsonArray mine = drafts(request, user);
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.add("list", mine);
        return ok(data, "");
    }

    /** api/comment/delDraft: the user's drafts of the class whose ids (comma-joined) are sent are deleted. */
    public static JsonObject deleteDrafts(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StandInServer.fail(-1, "请先登录");
        }
        java.util.List<String> ids = java.util.Arrays.asList(request.param("ids").split(","));
        JsonArray all = request.data.getAsJsonArray("comment_drafts");
        for (JsonElement draft : drafts(request, user)) {
            if (ids.contains(draft.getAsJsonObject().get("id").getAsString())) {
                all.remove(draft);
            }
        }
        return ok(JsonNull.INSTANCE, "删除成功");
    }

    /** An UP resource's uploader as its detail gives it (up_info): who, how many it follows and has, and whether the user follows it. */
    static JsonObject upInfo(Request request, JsonObject up, JsonObject user) {
        String upId = up.get("user_id").getAsString();
        JsonObject follows = request.data.has("up_follows") ? request.data.getAsJsonObject("up_follows") : new JsonObject();
        int fans = 0;
        for (String follower : follows.keySet()) {
            fans += follows.getAsJsonArray(follower).contains(up.get("user_id")) ? 1 : 0;
        }
        JsonObject bean = Up.upBean(up);
        bean.addProperty("desc", up.has("desc") ? up.get("desc").getAsString() : "");
        bean.addProperty("focus_count", follows.has(upId) ? follows.getAsJsonArray(upId).size() : 0);
        bean.addProperty("fans_count", fans);
        JsonObject info = new JsonObject();
        info.add("up", bean);
        info.addProperty("is_focus", user != null && follows.has(user.get("user_id").getAsString())
                && follows.getAsJsonArray(user.get("user_id").getAsString()).contains(up.get("user_id")) ? 1 : 0);
        return info;
    }

    /** api/game/getPermissionInfo: the permissions the game's app asks for (its stored permissions). */
    public static JsonObject permissions(Request request) {
        JsonObject game = request.find("games", "id", request.param("id"));
        return ok(game == null || !game.has("permissions") ? new JsonArray() : game.get("permissions"), "");
    }

    /** api/coupon/take: the user claims a coupon of the coupon centre (for the small account xhId, empty for none). */
    public static JsonObject takeCoupon(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StandInServer.fail(-1, "请先登录");
        }
        JsonObject coupon = request.find("coupons", "id", request.param("couponId"));
        if (coupon == null) {
            return StandInServer.fail(0, "代金券不存在");
        }
        if (Coupon.claimed(request, user, request.param("couponId"), request.param("xhId")) != null) {
            return StandInServer.fail(0, "已领取");
        }
        Coupon.claim(request, user, coupon, request.param("xhId"));
        JsonObject data = new JsonObject();
        data.add("expire_time_text", coupon.get("expire_time_text"));
        return ok(data, "领取成功");
    }

    /** api/coupon/getSplitCouponLog: a page of the payments the user made with a split coupon (coupon_record_id). */
    public static JsonObject couponUsageLog(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return StandInServer.fail(-1, "请先登录");
        }
        JsonArray logs = new JsonArray();
        for (JsonElement log : request.filter("coupon_usage_logs", "coupon_id", request.param("coupon_record_id"))) {
            if (log.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                logs.add(log);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(logs));
        return ok(data, "");
    }

    /** api/user/hasMobile: the mail address and phone of the account the keyword names (user name, phone or mail). */
    public static JsonObject accountContacts(Request request) {
        JsonObject user = Account.findAccount(request, request.param("keyword"));
        if (user == null) {
            return StandInServer.fail(0, "账号不存在");
        }
        JsonObject data = new JsonObject();
        data.add("email", user.get("email"));
        data.add("mobile", user.get("mobile"));
        return ok(data, "");
    }

    /**
     * api/game/qqGameFCM: before a QQ mini game starts, the signed-in user's stored QQ login for it (qq_info, a JSON
     * text); a user with none gets no login info.
     */
    public static JsonObject miniGameLogin(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject data = new JsonObject();
        JsonElement login = request.data.getAsJsonObject("qq_mini_logins").get(user.get("user_id").getAsString());
        data.addProperty("qq_info", login == null ? "" : login.toString());
        data.addProperty("wechat_info", "");
        return ok(data, "");
    }

    /** api/card/get648CardList: the stored 648 gift packs (card_648_ids) as hot_game_card, each with its game, what is left and the user's code. */
    public static JsonObject cards648(Request request) {
        JsonArray cards = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray("card_648_ids")) {
            JsonObject card = request.find("cards", "id", id.getAsString());
            if (card != null) {
                JsonObject out = Game.cardOut(request, card, request.user());
                out.addProperty("cardbody", card.get("cardtext").getAsString());
                out.addProperty("card_type_text", "648充值卡");
                out.add("game", request.find("games", "id", card.get("game_id").getAsString()));
                cards.add(out);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hot_game_card", request.page(cards));
        return ok(data, "");
    }

    /** api/coupon/getSpecialOrderCouponList: the 648 page's coupons (coupon_648_ids), each with its game and whether the user has it (take_status true). */
    public static JsonObject coupons648(Request request) {
        JsonArray coupons = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray("coupon_648_ids")) {
            JsonObject coupon = request.find("coupons", "id", id.getAsString());
            if (coupon != null) {
                coupon = Coupon.withRemain(request, coupon);
                coupon.add("game", request.find("games", "id", coupon.get("game_id").getAsString()));
                coupon.addProperty("take_status", Coupon.claimed(request, request.user(), id.getAsString(), null) != null);
                coupons.add(coupon);
            }
        }
        JsonObject data = new JsonObject();
        data.add("coupon_list", coupons);
        return ok(data, "");
    }

    /** api/card/getMemGet648CardLog: the 648 page's rules and colours (gift_648_page) and who took a 648 pack. */
    public static JsonObject gift648Log(Request request) {
        JsonObject data = request.data.getAsJsonObject("gift_648_page").deepCopy();
        JsonArray takes = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray("card_648_ids")) {
            for (JsonElement mine : request.filter("user_cards", "belong_id", id.getAsString())) {
                JsonObject user = request.find("users", "user_id", mine.getAsJsonObject().get("user_id").getAsString());
                JsonObject take = new JsonObject();
                take.add("nickname", user == null ? null : user.get("nickname"));
                take.add("game_title", mine.getAsJsonObject().get("game_title"));
                takes.add(take);
            }
        }
        data.addProperty("num", takes.size());
        data.add("list", takes);
        return ok(data, "");
    }

    /** api/game_sign_in/getSignInList: a page of the games with a daily sign-in (sign_in_games), title from the game. */
    public static JsonObject signInGames(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement stored : request.data.getAsJsonArray("sign_in_games")) {
            JsonObject item = stored.getAsJsonObject().deepCopy();
            JsonObject game = request.find("games", "id", item.get("game_id").getAsString());
            item.addProperty("game_title", game == null ? "" : game.get("title").getAsString());
            games.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(games));
        return ok(data, "");
    }

    /**
     * api/game_sign_in/index: a game's sign-in activity (sign_in_games: the gold a missed day costs, its start and end in
     * seconds) and the days the signed-in user signed in to it (game_sign_in on the user, yyyy-MM-dd).
     */
    public static JsonObject gameSignIn(Request request) {
        JsonObject act = request.find("sign_in_games", "game_id", request.param("game_id"));
        if (act == null) {
            return StandInServer.fail(0, "该游戏暂无签到活动");
        }
        JsonObject actInfo = new JsonObject();
        for (String key : new String[]{"repair_gold", "start_time", "end_time"}) {
            actInfo.add(key, act.get(key));
        }
        JsonObject gameInfo = new JsonObject();
        gameInfo.add("id", act.get("game_id"));
        JsonArray log = new JsonArray();
        JsonObject user = request.user();
        JsonArray signed = user == null || !user.has("game_sign_in") ? new JsonArray() : user.getAsJsonArray("game_sign_in");
        for (JsonElement day : signed) {
            if (day.getAsJsonObject().get("game_id").equals(act.get("game_id"))) {
                log.add(day);
            }
        }
        JsonObject data = new JsonObject();
        data.add("act_info", actInfo);
        data.add("game_info", gameInfo);
        data.add("sign_in_log", log);
        return ok(data, "");
    }

    /**
     * api/game_sign_in/supplySign: a missed day (date, y-M-d) of the game's sign-in signed for its repair gold: a day
     * before today within the activity, not signed yet, while the user has the gold.
     */
    public static JsonObject supplySign(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject act = request.find("sign_in_games", "game_id", request.param("game_id"));
        if (act == null) {
            return StandInServer.fail(0, "该游戏暂无签到活动");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(request.param("date"), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            return StandInServer.fail(0, "日期有误");
        }
        long start = day.atStartOfDay(Game.ZONE).toEpochSecond();
        if (!day.isBefore(User.today(request)) || start + 86400 <= act.get("start_time").getAsLong()
                || start > act.get("end_time").getAsLong()) {
            return StandInServer.fail(0, "该日期不能补签");
        }
        for (JsonElement signed : User.array(user, "game_sign_in")) {
            if (signed.getAsJsonObject().get("game_id").equals(act.get("game_id"))
                    && signed.getAsJsonObject().get("day").getAsString().equals(day.toString())) {
                return StandInServer.fail(0, "该日期已签到");
            }
        }
        int cost = act.get("repair_gold").getAsInt();
        if (user.get("gold").getAsInt() < cost) {
            return StandInServer.fail(0, "金币不足");
        }
        user.addProperty("gold", user.get("gold").getAsInt() - cost);
        JsonObject sign = new JsonObject();
        sign.add("game_id", act.get("game_id"));
        sign.addProperty("day", day.toString());
        sign.addProperty("is_repair", 1);
        sign.addProperty("create_time", Game.now());
        User.array(user, "game_sign_in").add(sign);
        return ok(null, "补签成功，消耗" + cost + "金币");
    }

    /** api/cloud_mounted/list: the signed-in user's cloud on-hook devices (cloud_devices), each its id and name. */
    public static JsonObject cloudDevices(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonArray devices = new JsonArray();
        for (JsonElement element : request.filter("cloud_devices", "user_id", user.get("user_id").getAsString())) {
            JsonObject device = new JsonObject();
            device.add("id", element.getAsJsonObject().get("id"));
            device.add("title", element.getAsJsonObject().get("title"));
            devices.add(device);
        }
        JsonObject data = new JsonObject();
        data.add("list", devices);
        return ok(data, "");
    }

    /** api/cloud_mounted/loadPage: one of the user's cloud devices, ready: its stream uid and server token. */
    public static JsonObject cloudLoadPage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject device = request.find("cloud_devices", "id", request.param("equip_id"));
        if (device == null || !device.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            return StandInServer.fail(-10001, "设备不存在");
        }
        JsonObject info = new JsonObject();
        info.add("uid", device.get("uid"));
        info.add("server_token", device.get("server_token"));
        info.add("title", device.get("title"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("loading_config_list", new JsonArray());
        data.addProperty("is_show_home_btn", true);
        return ok(data, "");
    }

    /** api/game/buyGameInfo: the price of a paid game (buy_games) and the pay ways (game_payways). */
    public static JsonObject buyGameInfo(Request request) {
        JsonObject price = request.find("buy_games", "game_id", request.param("game_id"));
        if (price == null) {
            return StandInServer.fail(0, "该游戏无需购买");
        }
        JsonObject data = new JsonObject();
        data.add("buy_amount", price.get("buy_amount"));
        data.add("game", request.find("games", "id", request.param("game_id")));
        data.add("payway_list", request.data.get("game_payways"));
        return ok(data, "");
    }

    /** api/game/createBuyGameOrder: the signed-in user's unpaid order (game_orders) for a paid game. */
    public static JsonObject createBuyGameOrder(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject price = request.find("buy_games", "game_id", request.param("game_id"));
        if (price == null) {
            return StandInServer.fail(0, "该游戏无需购买");
        }
        JsonArray orders = request.data.getAsJsonArray("game_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "GB" + (orders.size() + 1));
        order.addProperty("order_type", "game");
        order.add("game_id", price.get("game_id"));
        order.add("user_id", user.get("user_id"));
        order.addProperty("payway", request.param("payWay"));
        order.add("amount", price.get("buy_amount"));
        order.addProperty("status", 0);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        data.add("order_type", order.get("order_type"));
        return ok(data, "");
    }

    /** pay/api/getPayUrl: the pay page of one of the user's unpaid game orders. */
    public static JsonObject gamePayUrl(Request request) {
        JsonObject order = ownOrder(request, request.param("orderId"));
        if (order == null || order.get("status").getAsInt() != 0) {
            return StandInServer.fail(0, "订单不存在或已支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", request.server.baseUrl() + "pay/game?orderId=" + order.get("order_id").getAsString());
        return ok(data, "");
    }

    /** web/game_pay/getOrderStatus: whether a game order of the user is paid (1) or not (0). */
    public static JsonObject gameOrderStatus(Request request) {
        JsonObject order = ownOrder(request, request.param("order_id"));
        if (order == null) {
            return StandInServer.fail(0, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("status", order.get("status"));
        return ok(data, "");
    }

    /** pay/game: the pay page of a game order; its form goes to the billing stand-in (pay/submit, unpaid). */
    public static String gamePayPage(Request request) {
        JsonObject order = request.find("game_orders", "order_id", request.param("orderId"));
        if (order == null) {
            return Trade.page("订单不存在", "<p>订单不存在</p>");
        }
        return Trade.page("订单支付", "<p id='order'>订单号：" + order.get("order_id").getAsString() + "</p>"
                + "<p id='amount'>应付金额：￥" + order.get("amount").getAsString() + "</p>"
                + "<form method='post' action='submit'><input type='hidden' name='orderId' value='"
                + order.get("order_id").getAsString() + "'/><button type='submit'>确认支付</button></form>");
    }

    static JsonObject ownOrder(Request request, String orderId) {
        JsonObject user = request.user();
        JsonObject order = request.find("game_orders", "order_id", orderId);
        return user == null || order == null || !order.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                ? null : order;
    }

    /** api/bounty_task/getTask: the signed-in user takes a bounty task (bounty_tasks): a record (bounty_records, status 1), one place fewer. */
    public static JsonObject takeBountyTask(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject task = request.find("bounty_tasks", "id", request.param("id"));
        if (task == null || task.get("residue").getAsInt() <= 0) {
            return StandInServer.fail(0, "任务已被领完");
        }
        JsonArray records = request.data.getAsJsonArray("bounty_records");
        for (JsonElement record : records) {
            JsonObject taken = record.getAsJsonObject();
            if (taken.get("task_id").getAsString().equals(task.get("id").getAsString())
                    && taken.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return StandInServer.fail(0, "您已领取过该任务");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.add("task_id", task.get("id"));
        record.add("user_id", user.get("user_id"));
        record.addProperty("status", 1);
        records.add(record);
        task.addProperty("residue", task.get("residue").getAsInt() - 1);
        JsonObject data = new JsonObject();
        data.add("id", record.get("id"));
        data.add("status", record.get("status"));
        return ok(data, "领取成功");
    }

    /** api/bounty_task/getTaskReward: the user hands in a taken task (record id): done (status 2), its gold added. */
    public static JsonObject bountyTaskReward(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject record = request.find("bounty_records", "id", request.param("id"));
        if (record == null || !record.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                || record.get("status").getAsInt() != 1) {
            return StandInServer.fail(0, "任务不存在或已提交");
        }
        JsonObject task = request.find("bounty_tasks", "id", record.get("task_id").getAsString());
        record.addProperty("status", 2);
        user.addProperty("gold", user.get("gold").getAsInt() + task.get("gold").getAsInt());
        JsonObject data = new JsonObject();
        data.add("id", record.get("id"));
        data.add("status", record.get("status"));
        return ok(data, "恭喜您成功提交任务，获得" + task.get("gold").getAsInt() + "金币");
    }

    /** api/rebate/getRebateInfo: a rebate activity (rebate_activities) with the form's texts (rebate_text) and the user's small accounts in its game. */
    public static JsonObject rebateInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject act = request.find("rebate_activities", "id", request.param("act_id"));
        if (act == null) {
            return StandInServer.fail(0, "活动不存在");
        }
        String gameId = act.get("game_id").getAsString();
        JsonArray accounts = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("xiaohao")) {
            JsonObject xiaohao = element.getAsJsonObject();
            if (xiaohao.get("mem_id").getAsString().equals(user.get("user_id").getAsString())
                    && xiaohao.get("game_id").getAsString().equals(gameId)) {
                JsonObject account = new JsonObject();
                account.add("id", xiaohao.get("id"));
                account.add("nickname", xiaohao.get("nickname"));
                accounts.add(account);
            }
        }
        JsonObject data = new JsonObject();
        data.add("username", user.get("username"));
        data.add("game_name", request.find("games", "id", gameId).get("title"));
        data.add("activity", act);
        data.add("text_info", request.data.get("rebate_text"));
        data.add("xiaohao_list", accounts);
        return ok(data, "");
    }

    /** api/rebate/getUserPaySum: what the user paid in the activity's game (payments), on the date when one is sent. */
    public static JsonObject rebatePaySum(Request request) {
        JsonObject user = request.user();
        JsonObject act = request.find("rebate_activities", "id", request.param("act_id"));
        if (user == null || act == null) {
            return StandInServer.fail(0, "活动不存在");
        }
        double amount = 0;
        for (JsonElement element : request.data.getAsJsonArray("payments")) {
            JsonObject pay = element.getAsJsonObject();
            if (pay.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && pay.get("game_id").getAsString().equals(act.get("game_id").getAsString())
                    && (request.param("date").isEmpty() || pay.get("date").getAsString().equals(request.param("date")))) {
                amount += pay.get("amount").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        return ok(data, "");
    }

    /** api/rebate/submitRebate: the user's rebate application for an activity, kept (rebate_applies) for review (status 0). */
    public static JsonObject submitRebate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject act = request.find("rebate_activities", "id", request.param("act_id"));
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xh_id"));
        if (act == null || xiaohao == null || !xiaohao.get("mem_id").getAsString().equals(user.get("user_id").getAsString())) {
            return StandInServer.fail(0, "请选择游戏小号");
        }
        JsonObject apply = new JsonObject();
        apply.add("user_id", user.get("user_id"));
        for (String field : new String[]{"act_id", "xh_id", "role_id", "rolename", "rolearea", "threshold_text", "contact_info", "remarks", "date", "imgs"}) {
            apply.addProperty(field, request.param(field));
        }
        apply.addProperty("status", 0);
        request.data.getAsJsonArray("rebate_applies").add(apply);
        return ok(new JsonObject(), "提交成功");
    }

    /** api/Sandbox/init: before a sandbox game starts, how long its splash waits (sandbox.delay_time, ms); a login is needed. */
    public static JsonObject sandboxInit(Request request) {
        if (request.user() == null) {
            return User.tokenError();
        }
        JsonObject data = new JsonObject();
        data.addProperty("package_name", request.param("game_package_name"));
        data.add("delay_time", request.data.getAsJsonObject("sandbox").get("delay_time"));
        data.addProperty("open_click", 0);
        data.addProperty("open_speed", 0);
        return ok(data, "");
    }

    /** api/Sandbox/getLastSdk: the newest version of the 32-bit helper app (sandbox.ext). */
    public static JsonObject sandboxLastSdk(Request request) {
        JsonObject data = new JsonObject();
        data.add("info", request.data.getAsJsonObject("sandbox").get("ext"));
        return ok(data, "");
    }

    /** api/xiaohao/getOpeningAccount: the opening accounts on sale (opening_accounts, status 0) of a game, with its name. */
    public static JsonObject openingAccounts(Request request) {
        JsonArray accounts = new JsonArray();
        for (JsonElement element : request.filter("opening_accounts", "game_id", request.param("game_id"))) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("status").getAsInt() == 0) {
                JsonObject out = account.deepCopy();
                out.add("game_name", request.find("games", "id", account.get("game_id").getAsString()).get("title"));
                accounts.add(out);
            }
        }
        return ok(request.page(accounts), "");
    }

    /** api/xiaohao/getOpeningAccountCate: the filters of a game's opening accounts; none stored here. */
    public static JsonObject openingAccountFilters(Request request) {
        return ok(new JsonObject(), "");
    }

    /** api/xiaohao/purchaseOpeningAccount: the user buys an opening account with platform coins (10 a yuan); it is sold (1). */
    public static JsonObject purchaseOpeningAccount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject account = request.find("opening_accounts", "id", request.param("id"));
        if (account == null || account.get("status").getAsInt() != 0) {
            return StandInServer.fail(0, "该账号已售出");
        }
        double cost = account.get("current_price").getAsDouble() * 10;
        double coins = user.get("ptb").getAsDouble();
        if (coins < cost) {
            return StandInServer.fail(0, "平台币不足");
        }
        user.addProperty("ptb", String.valueOf((int) (coins - cost)));
        account.addProperty("status", 1);
        account.add("buyer_id", user.get("user_id"));
        return ok(request.find("games", "id", account.get("game_id").getAsString()), "购买成功，账号已发放到您的小号");
    }

    /** The stored modules of the key, each module's game_ids given as its game_list. */
    /**
     * v2024/beginner/activeSign and activeSignSeven: the user takes the gold of a day (num) of the returning-user
     * page's seven-day sign-in (the block of sp_index 20): the day is stored as taken (state 2), its gold added.
     */
    public static JsonObject beginnerSign(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        for (JsonElement block : request.data.getAsJsonObject("sp_index").getAsJsonArray("20")) {
            JsonObject info = block.getAsJsonObject().getAsJsonObject("beginner_info");
            for (JsonElement stored : info == null || !info.has("gold_list") ? new JsonArray() : info.getAsJsonArray("gold_list")) {
                JsonObject day = stored.getAsJsonObject();
                if (day.get("num").getAsString().equals(request.param("num")) && day.get("state").getAsInt() == 1) {
                    day.addProperty("state", 2);
                    user.addProperty("gold", user.get("gold").getAsInt() + day.get("gold").getAsInt());
                    JsonObject data = new JsonObject();
                    data.add("gold", day.get("gold"));
                    return ok(data, "领取成功");
                }
            }
        }
        return StandInServer.fail(0, "不可领取");
    }

    /** cwb/index/getItemSp: a page of the games and of the UP collections (BeanHomeCollect) of a stored module (item_sp). */
    public static JsonObject itemSp(Request request) {
        JsonObject module = request.find("item_sp", "id", request.param("id"));
        JsonArray games = new JsonArray();
        JsonArray collections = new JsonArray();
        for (JsonElement id : module == null ? new JsonArray() : module.getAsJsonArray("game_ids")) {
            games.add(Game.game(request, id.getAsString()));
        }
        for (JsonElement id : module == null ? new JsonArray() : module.getAsJsonArray("collect_ids")) {
            collections.add(Up.collectionBean(request, request.find("up_collections", "id", id.getAsString()), request.user()));
        }
        JsonObject data = new JsonObject();
        data.add("game_list", request.page(games));
        data.add("list", request.page(games));
        data.add("collect_list", request.page(collections));
        return ok(data, "");
    }

    /** api/collect/getGameList: a page of the games of an UP collection. */
    public static JsonObject collectionGames(Request request) {
        JsonObject collection = request.find("up_collections", "id", request.param("id"));
        JsonArray games = new JsonArray();
        for (JsonElement id : collection == null ? new JsonArray() : collection.getAsJsonArray("game_ids")) {
            games.add(Game.game(request, id.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("game_list", request.page(games));
        return ok(data, "");
    }

    /** api/collect/collectionGame: the user keeps (type 1) or drops (type 0) an UP collection; its count follows. */
    public static JsonObject keepCollection(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject collection = request.find("up_collections", "id", request.param("id"));
        if (collection == null) {
            return StandInServer.fail(0, "合集不存在");
        }
        JsonArray kept = Game.idsOf(request, "up_collection_collects", user);
        boolean keep = "1".equals(request.param("type"));
        if (keep != User.contains(kept, request.param("id"))) {
            if (keep) {
                kept.add(request.param("id"));
            } else {
                Game.remove(kept, request.param("id"));
            }
            collection.addProperty("collects", collection.get("collects").getAsInt() + (keep ? 1 : -1));
        }
        return ok(JsonNull.INSTANCE, keep ? "收藏成功" : "已取消收藏");
    }

    /** cwb/up/tabList: the stored tabs of the UP resources page (up_tabs). */
    public static JsonObject upTabs(Request request) {
        return ok(request.data.get("up_tabs"), "");
    }

    /** cwb/index/getFrequentGames: a page of the games the user (user_id) plays. */
    public static JsonObject frequentGames(Request request) {
        JsonObject data = new JsonObject();
        data.add("game_list", request.page(playedGames(request, request.find("users", "user_id", request.param("user_id")))));
        return ok(data, "");
    }

    /** The games the user (null for none) plays. */
    static JsonArray playedGames(Request request, JsonObject user) {
        JsonArray games = new JsonArray();
        for (JsonElement id : user == null ? new JsonArray() : User.array(user, "playing_games")) {
            games.add(Game.game(request, id.getAsString()));
        }
        return games;
    }

    /** api/card/getPlayedCardList: a page of the gift packs of the games the user plays, with the user's codes. */
    public static JsonObject playedCards(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonArray cards = new JsonArray();
        for (JsonElement gameId : user.getAsJsonArray("playing_games")) {
            for (JsonElement card : request.filter("cards", "game_id", gameId.getAsString())) {
                cards.add(Game.cardOut(request, card.getAsJsonObject(), user));
            }
        }
        return ok(User.list(request.page(cards)), "");
    }

    /** api/xiaohao/myListByCard: the user's small accounts in the game of a gift pack (cardId), to take it for one. */
    public static JsonObject xiaohaoOfCard(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return User.tokenError();
        }
        JsonObject card = request.find("cards", "id", request.param("cardId"));
        JsonArray accounts = new JsonArray();
        for (JsonElement xiaohao : request.filter("xiaohao", "mem_id", user.get("user_id").getAsString())) {
            if (card != null && xiaohao.getAsJsonObject().get("game_id").getAsString().equals(card.get("game_id").getAsString())) {
                accounts.add(xiaohao);
            }
        }
        return ok(User.list(accounts), "");
    }

    /** dlwxgame/api/getgameinfolist (WeChat's mini-game host, a JSON body): the stored wx_games of the body's appIDList. */
    public static JsonObject weChatGameInfo(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement id : JsonParser.parseString(request.param("json")).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("appIDList")) {
            JsonObject game = request.find("wx_games", "appID", id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", 0);
        reply.addProperty("msg", "ok");
        reply.add("appInfoList", games);
        return reply;
    }

    /** dlwxgame/api/reportclick and reportexposure: the body's appList kept in wx_game_reports. */
    public static JsonObject weChatGameReport(Request request) {
        JsonObject body = JsonParser.parseString(request.param("json")).getAsJsonObject().getAsJsonObject("body");
        request.data.getAsJsonArray("wx_game_reports").addAll(body.getAsJsonArray("appList"));
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", 0);
        reply.addProperty("msg", "ok");
        return reply;
    }

    static JsonArray modules(Request request, String key) {
        JsonArray modules = new JsonArray();
        JsonArray stored = request.data.getAsJsonArray(key);
        if (stored == null) {
            return modules;
        }
        for (JsonElement element : stored) {
            JsonObject module = element.getAsJsonObject().deepCopy();
            JsonElement ids = module.remove("game_ids");
            if (ids != null) {
                JsonArray games = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject game = request.find("games", "id", id.getAsString());
                    if (game != null) {
                        games.add(game);
                    }
                }
                module.add("game_list", games);
            }
            modules.add(module);
        }
        return modules;
    }
}
