// Stand-in for the app's backend: account trading (listings, orders, the pay page and the billing behind it, which
// answers unpaid), answered from the games, xiaohao, trades and xiaohao_orders stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Trade {

    // trade status: 0 to review, 1 refused, 2 approved, 3 on sale, 4 taken off, 5 closed, 6 in an order, 7 sold
    static final String[] TRADE_STATUS = {"待审核", "审核失败", "审核成功", "出售中", "已下架", "已关闭", "交易中", "已出售"};
    // order status: 0 to pay, 1 paid, 2 cancelled
    static final String[] ORDER_STATUS = {"待支付", "已购买", "已取消"};

    static JsonObject statusInfo(int code, String[] names) {
        JsonObject info = new JsonObject();
        info.addProperty("code_x", code);
        info.addProperty("str", code >= 0 && code < names.length ? names[code] : "");
        info.addProperty("color", code == 3 || code == 0 && names == ORDER_STATUS ? "#FF7A00" : "#999999");
        return info;
    }

    static JsonObject game(Request request, String gameId) {
        JsonObject game = request.find("games", "id", gameId);
        return game == null ? new JsonObject() : game;
    }

    /** A listing as the app gets it (BeanXiaoHaoTrade): its game and status, the account secret left out. */
    static JsonObject tradeBean(Request request, JsonObject trade) {
        JsonObject bean = trade.deepCopy();
        bean.remove("secret");
        bean.add("ss_id", trade.get("id"));
        bean.add("game", game(request, trade.get("game_id").getAsString()));
        bean.add("status_info", statusInfo(trade.get("status").getAsInt(), TRADE_STATUS));
        JsonObject xiaohao = request.find("xiaohao", "id", trade.get("xh_id").getAsString());
        if (xiaohao != null) {
            bean.add("nickname", xiaohao.get("nickname"));
            bean.add("pay_sum", xiaohao.get("pay_sum"));
            bean.add("platforms", xiaohao.get("platforms"));
        }
        return bean;
    }

    /** An order as the app gets it (BeanXiaoHaoOrder): the listing it buys as a snapshot, its secret once paid. */
    static JsonObject orderBean(Request request, JsonObject order) {
        JsonObject bean = order.deepCopy();
        JsonObject trade = request.find("trades", "id", order.get("ss_id").getAsString());
        int status = order.get("status").getAsInt();
        bean.add("status_info", statusInfo(status, ORDER_STATUS));
        if (trade != null) {
            JsonObject snapshot = tradeBean(request, trade);
            snapshot.addProperty("trade_id", trade.get("id").getAsInt());
            if (status == 1) {
                snapshot.add("secret", trade.get("secret"));
            }
            bean.add("trade_snapshot", snapshot);
            bean.add("game", snapshot.get("game"));
            bean.add("xh_id", trade.get("xh_id"));
            bean.add("game_area", trade.get("game_area"));
            bean.add("platforms", snapshot.get("platforms"));
        }
        return bean;
    }

    static JsonObject list(Request request, JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("list", request.page(items));
        return data;
    }

    static JsonArray select(Request request, String list, Predicate<JsonObject> test) {
        JsonArray items = new JsonArray();
        for (JsonElement item : request.data.getAsJsonArray(list)) {
            if (test.test(item.getAsJsonObject())) {
                items.add(item);
            }
        }
        return items;
    }

    static String newId(Request request, String list, String field, int first) {
        int max = first - 1;
        for (JsonElement item : request.data.getAsJsonArray(list)) {
            max = Math.max(max, item.getAsJsonObject().get(field).getAsInt());
        }
        return String.valueOf(max + 1);
    }

    static boolean is(JsonObject item, String field, String value) {
        return item.get(field) != null && item.get(field).getAsString().equals(value);
    }

    /**
     * api/xiaohao/tradeList: listings on sale (isDone=1: those sold), newest first, of one game when gameId says so, of
     * one platform (deviceFrom 11: Android, 12: iOS) and one game category (cateType) when asked.
     */
    public static JsonObject tradeList(Request request) {
        int status = "1".equals(request.param("isDone")) ? 7 : 3;
        String gameId = request.param("gameId");
        String playFrom = "11".equals(request.param("deviceFrom")) ? "1" : "12".equals(request.param("deviceFrom")) ? "2" : "";
        String cate = "0".equals(request.param("cateType")) ? "" : request.param("cateType");
        JsonArray items = new JsonArray();
        JsonArray trades = request.data.getAsJsonArray("trades");
        for (int i = trades.size() - 1; i >= 0; i--) {
            JsonObject trade = trades.get(i).getAsJsonObject();
            if (trade.get("status").getAsInt() == status && (gameId.isEmpty() || is(trade, "game_id", gameId))
                    && (playFrom.isEmpty() || is(trade, "play_from", playFrom))
                    && (cate.isEmpty() || is(game(request, trade.get("game_id").getAsString()), "cate_id", cate))) {
                items.add(tradeBean(request, trade));
            }
        }
        JsonObject data = list(request, items);
        data.addProperty("notice", "");
        return ok(data, "");
    }

    /** api/xiaohao/tradeItem: one listing with its game's other sales and its offers, newest first. */
    public static JsonObject tradeItem(Request request) {
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (trade == null) {
            return fail(0, "商品不存在");
        }
        JsonObject data = new JsonObject();
        data.add("trade", tradeBean(request, trade));
        JsonArray history = new JsonArray();
        for (JsonElement sold : select(request, "trades", t -> t.get("status").getAsInt() == 7
                && is(t, "game_id", trade.get("game_id").getAsString()))) {
            JsonObject item = new JsonObject();
            item.add("title", sold.getAsJsonObject().get("title"));
            item.add("price", sold.getAsJsonObject().get("price"));
            item.add("show_time", sold.getAsJsonObject().get("show_time"));
            history.add(item);
        }
        data.add("trade_list", history);
        data.add("jl_list", new JsonArray());
        JsonObject user = request.user();
        boolean seller = user != null && is(trade, "mem_id", user.get("user_id").getAsString());
        JsonArray bargains = new JsonArray();
        for (JsonElement bargain : select(request, "bargains", b -> is(b, "trade_id", trade.get("id").getAsString()))) {
            bargains.add(bargainBean(bargain.getAsJsonObject(), seller));
        }
        data.add("bargain_list", Game.sorted(bargains, "create_time"));
        data.add("servers", new JsonArray());
        data.addProperty("info_detail", "");
        return ok(data, "");
    }

    /** api/xiaohao/tradeStatus */
    public static JsonObject tradeStatus(Request request) {
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (trade == null) {
            return fail(0, "商品不存在");
        }
        JsonObject data = new JsonObject();
        data.add("status_info", statusInfo(trade.get("status").getAsInt(), TRADE_STATUS));
        return ok(data, "");
    }

    /** api/xiaohao/tradeIndex: the rules of selling. */
    public static JsonObject tradeIndex(Request request) {
        return ok(request.data.getAsJsonObject("trade_index"), "");
    }

    /**
     * api/xiaohao/getGameList: the games the user has small accounts in (as the sale form and the account manager read
     * them; an H5 game of h5_games asks for the role's platform), and the platforms to choose from.
     */
    public static JsonObject gameList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String keyword = request.param("keyword");
        JsonArray items = new JsonArray();
        for (JsonElement game : request.data.getAsJsonArray("games")) {
            String gameId = game.getAsJsonObject().get("id").getAsString();
            String title = game.getAsJsonObject().get("title").getAsString();
            if (title.contains(keyword) && !select(request, "xiaohao", x -> is(x, "mem_id", user.get("user_id").getAsString())
                    && is(x, "game_id", gameId)).isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("game_id", gameId);
                item.addProperty("game_name", title);
                item.add("game_icon", game.getAsJsonObject().get("titlepic"));
                item.addProperty("h5", request.data.getAsJsonArray("h5_games").contains(new JsonPrimitive(gameId)));
                item.addProperty("app_id", gameId);
                item.addProperty("title", title);
                item.add("titlepic", game.getAsJsonObject().get("titlepic"));
                items.add(item);
            }
        }
        JsonObject data = list(request, items);
        data.add("play_from", request.data.getAsJsonArray("play_from"));
        return ok(data, "");
    }

    /**
     * api/xiaohao/manage: the user's small accounts (of one game when appId says so), with whether each can be put up for
     * sale (not on sale already) and recycled (its stored recycle_status 1, not on sale or recycled already).
     */
    public static JsonObject manage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : select(request, "xiaohao", x -> is(x, "mem_id", user.get("user_id").getAsString())
                && (request.param("appId").isEmpty() || is(x, "game_id", request.param("appId")))
                && x.get("nickname").getAsString().contains(request.param("keyword")))) {
            JsonObject xiaohao = element.getAsJsonObject();
            JsonObject bean = xiaohao.deepCopy();
            JsonObject game = game(request, xiaohao.get("game_id").getAsString());
            bean.add("app_id", xiaohao.get("game_id"));
            bean.add("title", game.get("title"));
            bean.add("titlepic", game.get("titlepic"));
            bean.add("game_name", game.get("title"));
            bean.addProperty("sell_status", activeTrade(request, xiaohao.get("id").getAsString()) == null ? 1 : 0);
            String xhId = xiaohao.get("id").getAsString();
            bean.addProperty("recycle_status", xiaohao.has("recycle_status") && xiaohao.get("recycle_status").getAsInt() == 1
                    && activeTrade(request, xhId) == null && heldRecycle(request, xhId) == null ? 1 : 0);
            items.add(bean);
        }
        return ok(list(request, items), "");
    }

    /** api/xiaohao/changeNickName: the user renames one of the user's small accounts. */
    public static JsonObject changeNickName(Request request) {
        JsonObject user = request.user();
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xhId"));
        if (user == null || xiaohao == null || !is(xiaohao, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "小号不存在");
        }
        if (request.param("nickname").trim().isEmpty()) {
            return fail(0, "昵称不能为空");
        }
        xiaohao.addProperty("nickname", request.param("nickname").trim());
        return ok(JsonNull.INSTANCE, "修改成功");
    }

    /** api/xiaohao/getXhList: the user's small accounts in one game that are not up for sale already. */
    public static JsonObject xiaohaoList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = select(request, "xiaohao", x -> is(x, "mem_id", user.get("user_id").getAsString())
                && is(x, "game_id", request.param("appId")) && activeTrade(request, x.get("id").getAsString()) == null);
        return ok(list(request, items), "");
    }

    static JsonObject activeTrade(Request request, String xhId) {
        JsonArray trades = select(request, "trades", t -> is(t, "xh_id", xhId) && t.get("status").getAsInt() != 5
                && t.get("status").getAsInt() != 7);
        return trades.isEmpty() ? null : trades.get(0).getAsJsonObject();
    }

    /** api/xiaohao/paySum: what was paid into a small account, and the fee of selling it. */
    public static JsonObject paySum(Request request) {
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xhId"));
        if (xiaohao == null) {
            return fail(0, "小号不存在");
        }
        JsonObject index = request.data.getAsJsonObject("trade_index");
        JsonObject data = new JsonObject();
        data.add("pay_sum", xiaohao.get("pay_sum"));
        data.addProperty("fee_rate", index.get("trade_pay_percentage").getAsInt() / 100.0);
        data.add("min_fee_ptb", index.get("min_fee_ptb"));
        data.addProperty("recycle_ptb", recycleAmount(xiaohao));
        data.addProperty("recycle_gold", recycleAmount(xiaohao));
        data.addProperty("text1", "");
        return ok(data, "");
    }

    /** api/xiaohao/createTrade: puts one of the user's small accounts up for sale; the stand-in has no reviewer, so it is on sale at once. */
    public static JsonObject createTrade(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xhId"));
        if (xiaohao == null || !is(xiaohao, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "小号不存在");
        }
        if (activeTrade(request, request.param("xhId")) != null) {
            return fail(0, "该小号已在出售中");
        }
        double price;
        try {
            price = Double.parseDouble(request.param("price"));
        } catch (NumberFormatException e) {
            return fail(0, "请输入正确的价格");
        }
        if (price < request.data.getAsJsonObject("trade_index").get("min_price").getAsDouble()
                || request.param("title").isEmpty()) {
            return fail(0, "请填写标题和不低于最低售价的价格");
        }
        String secret = request.secret("secret");
        JsonObject trade = new JsonObject();
        trade.addProperty("id", Integer.parseInt(newId(request, "trades", "id", 2001)));
        trade.addProperty("xh_id", xiaohao.get("id").getAsInt());
        trade.add("game_id", xiaohao.get("game_id"));
        trade.add("mem_id", user.get("user_id"));
        trade.addProperty("title", request.param("title"));
        trade.addProperty("price", price);
        trade.addProperty("game_area", request.param("gameArea"));
        trade.addProperty("role_name", request.param("roleName"));
        trade.addProperty("desc", request.param("desc"));
        trade.addProperty("secret", secret == null ? "" : secret);
        trade.add("images", request.param("images").isEmpty() ? new JsonArray()
                : com.google.gson.JsonParser.parseString(request.param("images")));
        trade.addProperty("video_url", request.param("videoUrl"));
        trade.addProperty("play_from", request.param("playFrom"));
        JsonObject specified = request.param("specifyUser").isEmpty() ? null
                : Account.findAccount(request, request.param("specifyUser"));
        trade.addProperty("specify_mem_id", specified == null ? 0 : specified.get("user_id").getAsInt());
        trade.addProperty("specify_username", specified == null ? "" : specified.get("username").getAsString());
        trade.addProperty("show_time", System.currentTimeMillis() / 1000);
        trade.addProperty("status", 3);
        request.data.getAsJsonArray("trades").add(trade);
        return ok(JsonNull.INSTANCE, "提交成功，已上架");
    }

    /** api/xiaohao/changeTradeStatus: the seller puts a listing on sale (3), takes it off (4) or cancels it (5). */
    public static JsonObject changeTradeStatus(Request request) {
        JsonObject user = request.user();
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (user == null || trade == null || !is(trade, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "无权操作");
        }
        int from = trade.get("status").getAsInt();
        String to = request.param("status");
        if (from == 6 || from == 7 || !("3".equals(to) || "4".equals(to) || "5".equals(to))) {
            return fail(0, "当前状态不能修改");
        }
        trade.addProperty("status", Integer.parseInt(to));
        return ok(JsonNull.INSTANCE, "操作成功");
    }

    /** api/xiaohao/createOrder: an order for a listing on sale at its price; the listing waits for the payment. */
    public static JsonObject createOrder(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject trade = request.find("trades", "id", request.param("ssId"));
        if (trade == null || trade.get("status").getAsInt() != 3) {
            return fail(0, "商品已不在出售中");
        }
        String userId = user.get("user_id").getAsString();
        if (is(trade, "mem_id", userId)) {
            return fail(0, "不能购买自己出售的小号");
        }
        if (trade.get("specify_mem_id").getAsInt() > 0 && !is(trade, "specify_mem_id", userId)) {
            return fail(0, "该小号仅出售给指定玩家");
        }
        if (Double.parseDouble(request.param("price")) != trade.get("price").getAsDouble()) {
            return fail(0, "价格已变动，请刷新");
        }
        String seq = newId(request, "xiaohao_orders", "seq", 1);
        JsonObject order = new JsonObject();
        order.addProperty("seq", Integer.parseInt(seq));
        order.addProperty("order_id", "XH" + seq);
        order.add("ss_id", trade.get("id"));
        order.addProperty("mem_id", userId);
        order.addProperty("rmb", trade.get("price").getAsString());
        order.addProperty("status", 0);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        order.addProperty("pay_time", 0);
        request.data.getAsJsonArray("xiaohao_orders").add(order);
        trade.addProperty("status", 6);
        return ok(payUrl(request, order), "下单成功");
    }

    static JsonObject payUrl(Request request, JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("pay_url", request.server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString());
        return data;
    }

    /** api/xiaohao/payUrl: the pay page of one of the user's unpaid orders. */
    public static JsonObject payUrlOf(Request request) {
        JsonObject user = request.user();
        JsonObject order = request.find("xiaohao_orders", "order_id", request.param("orderId"));
        if (user == null || order == null || !is(order, "mem_id", user.get("user_id").getAsString())
                || order.get("status").getAsInt() != 0) {
            return fail(0, "订单不存在或已支付");
        }
        return ok(payUrl(request, order), "");
    }

    /** api/xiaohao/changeOrderStatus: the buyer cancels an unpaid order (2), and the listing is on sale again. */
    public static JsonObject changeOrderStatus(Request request) {
        JsonObject user = request.user();
        JsonObject order = request.find("xiaohao_orders", "order_id", request.param("orderId"));
        if (user == null || order == null || !is(order, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "订单不存在");
        }
        if (!"2".equals(request.param("status")) || order.get("status").getAsInt() != 0) {
            return fail(0, "当前状态不能修改");
        }
        order.addProperty("status", 2);
        JsonObject trade = request.find("trades", "id", order.get("ss_id").getAsString());
        if (trade != null && trade.get("status").getAsInt() == 6) {
            trade.addProperty("status", 3);
        }
        return ok(JsonNull.INSTANCE, "订单已取消");
    }

    /** api/xiaohao/myOrderList: the user's orders (status -1: all), newest first. */
    public static JsonObject myOrderList(Request request) {
        return mine(request, "xiaohao_orders", s -> true, true);
    }

    /** api/xiaohao/myTradeList: the user's listings (status -1: all; 0: in review, refused or approved). */
    public static JsonObject myTradeList(Request request) {
        return mine(request, "trades", s -> s == 1 || s == 2, false);
    }

    static JsonObject mine(Request request, String list, Predicate<Integer> reviewing, boolean orders) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        int status = request.param("status").isEmpty() ? -1 : Integer.parseInt(request.param("status"));
        JsonArray items = new JsonArray();
        JsonArray all = request.data.getAsJsonArray(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i).getAsJsonObject();
            if (orders && item.has("recycle_id")) {
                continue;
            }
            int itemStatus = item.get("status").getAsInt();
            if (is(item, "mem_id", user.get("user_id").getAsString())
                    && (status == -1 || itemStatus == status || status == 0 && reviewing.test(itemStatus))) {
                items.add(orders ? orderBean(request, item) : tradeBean(request, item));
            }
        }
        return ok(list(request, items), "");
    }

    /** pay/order: the pay page of an order; its button asks the billing (pay/submit). */
    public static String payPage(Request request) {
        JsonObject order = request.find("xiaohao_orders", "order_id", request.param("orderId"));
        if (order == null) {
            return page("订单不存在", "<p>订单不存在</p>");
        }
        return page("订单支付", "<p id='order'>订单号：" + order.get("order_id").getAsString() + "</p>"
                + "<p id='amount'>应付金额：￥" + order.get("rmb").getAsString() + "</p>"
                + "<form method='post' action='submit'><input type='hidden' name='orderId' value='"
                + order.get("order_id").getAsString() + "'/><button type='submit'>确认支付</button></form>");
    }

    /** pay/submit: the billing stand-in; no payment can be had here, so it answers unpaid and the order stays to pay. */
    public static String paySubmit(Request request) {
        return page("支付未完成", "<p id='result'>支付未完成，订单仍为待支付</p>"
                + "<button onclick='window.BOX &amp;&amp; BOX.close()'>返回</button>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }

    /** api/xiaohao/gameList: the games that have accounts on sale, by a part of their title. */
    public static JsonObject gamesOnSale(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement game : request.data.getAsJsonArray("games")) {
            String gameId = game.getAsJsonObject().get("id").getAsString();
            if (game.getAsJsonObject().get("title").getAsString().contains(request.param("keyword"))
                    && !select(request, "trades", t -> is(t, "game_id", gameId) && t.get("status").getAsInt() == 3).isEmpty()) {
                items.add(game);
            }
        }
        return ok(list(request, items), "");
    }

    /** api/game/cateForTrade: the game categories the trade list filters by. */
    public static JsonObject tradeCategories(Request request) {
        return ok(request.data.getAsJsonArray("trade_cates"), "");
    }

    /** api/xiaohao/getXiaoHaoVideo: the game videos recorded with one small account. */
    public static JsonObject xiaohaoVideos(Request request) {
        JsonObject data = new JsonObject();
        data.add("list", request.page(select(request, "xiaohao_videos", v -> is(v, "xh_id", request.param("xhId")))));
        return ok(data, "");
    }

    // bargain status: 0 waiting for the seller, 1 accepted, 2 refused or withdrawn
    static final String[] BARGAIN_STATUS = {"待处理", "已同意", "已拒绝"};

    /** The offers of the user on the listing that still wait for the seller. */
    static JsonArray waitingOffers(Request request, String tradeId, String userId) {
        return select(request, "bargains", b -> is(b, "trade_id", tradeId) && is(b, "mem_id", userId)
                && b.get("status").getAsInt() == 0);
    }

    /** api/xiaohao/checkBargain: whether the user may make an offer on the listing. */
    public static JsonObject checkBargain(Request request) {
        JsonObject user = request.user();
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (user == null) {
            return fail(-1, "请先登录");
        }
        if (trade == null || trade.get("status").getAsInt() != 3 || is(trade, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "该小号不能议价");
        }
        if (!waitingOffers(request, request.param("tradeId"), user.get("user_id").getAsString()).isEmpty()) {
            return fail(0, "您已出价，请等待卖家处理");
        }
        return ok(JsonNull.INSTANCE, "");
    }

    /** api/xiaohao/submitBargain: an offer below the price, waiting for the seller. */
    public static JsonObject submitBargain(Request request) {
        JsonObject check = checkBargain(request);
        if (check.get("code").getAsInt() != 1) {
            return check;
        }
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        double amount;
        try {
            amount = Double.parseDouble(request.param("amount"));
        } catch (NumberFormatException e) {
            return fail(0, "请输入正确的价格");
        }
        if (amount <= 0 || amount >= trade.get("price").getAsDouble()) {
            return fail(0, "出价需低于售价");
        }
        JsonObject user = request.user();
        JsonObject bargain = new JsonObject();
        bargain.addProperty("id", newId(request, "bargains", "id", 1));
        bargain.add("trade_id", trade.get("id"));
        bargain.add("mem_id", user.get("user_id"));
        bargain.add("nickname", user.get("nickname"));
        bargain.addProperty("amount", String.valueOf(amount));
        bargain.addProperty("status", 0);
        bargain.addProperty("create_time", System.currentTimeMillis() / 1000);
        request.data.getAsJsonArray("bargains").add(bargain);
        return ok(JsonNull.INSTANCE, "出价成功，请等待卖家处理");
    }

    static JsonObject bargainBean(JsonObject bargain, boolean seller) {
        JsonObject bean = bargain.deepCopy();
        int status = bargain.get("status").getAsInt();
        bean.addProperty("status_str", BARGAIN_STATUS[status]);
        bean.addProperty("show", seller && status == 0);
        return bean;
    }

    /** api/xiaohao/bargainList: the offers on one listing; the seller sees the ones to answer. */
    public static JsonObject bargainList(Request request) {
        JsonObject user = request.user();
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        boolean seller = user != null && trade != null && is(trade, "mem_id", user.get("user_id").getAsString());
        JsonArray items = new JsonArray();
        for (JsonElement bargain : select(request, "bargains", b -> is(b, "trade_id", request.param("tradeId")))) {
            items.add(bargainBean(bargain.getAsJsonObject(), seller));
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        return ok(data, "");
    }

    /** The offer of the listing that the request names, when the user sells that listing. */
    static JsonObject sellersOffer(Request request) {
        JsonObject user = request.user();
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        JsonObject bargain = request.find("bargains", "id", request.param("bargainId"));
        if (user == null || trade == null || bargain == null || !is(bargain, "trade_id", request.param("tradeId"))
                || bargain.get("status").getAsInt() != 0) {
            return null;
        }
        boolean seller = is(trade, "mem_id", user.get("user_id").getAsString());
        return seller || is(bargain, "mem_id", user.get("user_id").getAsString()) ? bargain : null;
    }

    /** api/xiaohao/appointUser: the seller accepts an offer: the account is for that player only, at the offered price. */
    public static JsonObject appointUser(Request request) {
        JsonObject bargain = sellersOffer(request);
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (bargain == null || !is(trade, "mem_id", request.user().get("user_id").getAsString())
                || trade.get("status").getAsInt() != 3) {
            return fail(0, "无权操作");
        }
        bargain.addProperty("status", 1);
        JsonObject buyer = request.find("users", "user_id", bargain.get("mem_id").getAsString());
        trade.addProperty("price", bargain.get("amount").getAsDouble());
        trade.addProperty("specify_mem_id", buyer.get("user_id").getAsInt());
        trade.add("specify_username", buyer.get("username"));
        return ok(JsonNull.INSTANCE, "已同意，该小号将以出价售予该玩家");
    }

    /** api/xiaohao/cancelBargain: the seller refuses an offer, or the buyer withdraws it. */
    public static JsonObject cancelBargain(Request request) {
        JsonObject bargain = sellersOffer(request);
        if (bargain == null) {
            return fail(0, "无权操作");
        }
        bargain.addProperty("status", 2);
        return ok(JsonNull.INSTANCE, "已取消议价");
    }

    /** api/xiaohao/myBargain: the offers got on the user's listings (type 1, "my sell") or the user made (type 2, "my offer"). */
    public static JsonObject myBargain(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String userId = user.get("user_id").getAsString();
        boolean made = "2".equals(request.param("type"));
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("bargains")) {
            JsonObject bargain = element.getAsJsonObject();
            JsonObject trade = request.find("trades", "id", bargain.get("trade_id").getAsString());
            if (trade != null && (made ? is(bargain, "mem_id", userId) : is(trade, "mem_id", userId))) {
                JsonObject item = bargainBean(bargain, !made);
                item.add("title", trade.get("title"));
                item.add("price", trade.get("price"));
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        return ok(data, "");
    }

    // pick-up deals: accounts the platform took back, sold again (pick_ups; status 0 or none: on sale, 1: sold)

    static int pickUpStatus(JsonObject pickUp) {
        return pickUp.has("status") ? pickUp.get("status").getAsInt() : 0;
    }

    /** api/xiaohao/jianlouList: the pick-up deals on sale (isDone=1: those sold), of one game when gameId says so. */
    public static JsonObject pickUpList(Request request) {
        int status = "1".equals(request.param("isDone")) ? 1 : 0;
        JsonArray items = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("pick_ups")) {
            JsonObject pickUp = element.getAsJsonObject();
            if (pickUpStatus(pickUp) == status && (request.param("gameId").isEmpty()
                    || pickUp.getAsJsonObject("game").get("id").getAsString().equals(request.param("gameId")))) {
                items.add(pickUp);
            }
        }
        return ok(list(request, items), "");
    }

    /** api/xiaohao/jianlouItem: one pick-up deal. */
    public static JsonObject pickUpItem(Request request) {
        JsonObject pickUp = request.find("pick_ups", "id", request.param("recycleId"));
        return pickUp == null ? fail(0, "商品不存在") : ok(pickUp, "");
    }

    /** api/xiaohao/createOrderJL: an order for a pick-up deal at its price; the deal is held until it is paid or cancelled. */
    public static JsonObject createPickUpOrder(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject pickUp = request.find("pick_ups", "id", request.param("recycleId"));
        if (pickUp == null || pickUpStatus(pickUp) != 0) {
            return fail(0, "商品已售出");
        }
        if (Double.parseDouble(request.param("rmb")) != pickUp.get("price").getAsDouble()) {
            return fail(0, "价格已变动，请刷新");
        }
        String seq = newId(request, "xiaohao_orders", "seq", 1);
        JsonObject order = new JsonObject();
        order.addProperty("seq", Integer.parseInt(seq));
        order.addProperty("order_id", "JL" + seq);
        order.add("recycle_id", pickUp.get("id"));
        order.addProperty("ss_id", "");
        order.add("mem_id", user.get("user_id"));
        order.addProperty("rmb", pickUp.get("price").getAsString());
        order.addProperty("status", 0);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        order.addProperty("pay_time", 0);
        request.data.getAsJsonArray("xiaohao_orders").add(order);
        pickUp.addProperty("status", 2);
        return ok(payUrl(request, order), "下单成功");
    }

    /** api/xiaohao/myOrderListJL: the user's pick-up orders (status -1: all), newest first. */
    public static JsonObject myPickUpOrders(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        int status = request.param("status").isEmpty() ? -1 : Integer.parseInt(request.param("status"));
        JsonArray items = new JsonArray();
        JsonArray all = request.data.getAsJsonArray("xiaohao_orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if (order.has("recycle_id") && is(order, "mem_id", user.get("user_id").getAsString())
                    && (status == -1 || order.get("status").getAsInt() == status)) {
                JsonObject bean = order.deepCopy();
                JsonObject pickUp = request.find("pick_ups", "id", order.get("recycle_id").getAsString());
                bean.add("status_info", statusInfo(order.get("status").getAsInt(), ORDER_STATUS));
                if (pickUp != null) {
                    bean.add("game", pickUp.get("game"));
                    JsonObject snapshot = new JsonObject();
                    snapshot.add("title", pickUp.get("title"));
                    snapshot.add("price", pickUp.get("price"));
                    snapshot.add("trade_id", pickUp.get("id"));
                    bean.add("trade_snapshot", snapshot);
                    bean.add("xh_id", pickUp.get("xh_id"));
                    bean.add("game_area", pickUp.get("game_area"));
                }
                items.add(bean);
            }
        }
        return ok(list(request, items), "");
    }

    /** api/xiaohao/changeOrderStatusJL: the buyer cancels an unpaid pick-up order (2), the deal on sale again, or deletes a paid or cancelled one (100). */
    public static JsonObject changePickUpOrderStatus(Request request) {
        JsonObject user = request.user();
        JsonObject order = request.find("xiaohao_orders", "order_id", request.param("orderId"));
        if (user == null || order == null || !order.has("recycle_id") || !is(order, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "订单不存在");
        }
        if ("100".equals(request.param("status")) && order.get("status").getAsInt() != 0) {
            request.data.getAsJsonArray("xiaohao_orders").remove(order);
            return ok(JsonNull.INSTANCE, "删除成功");
        }
        if (!"2".equals(request.param("status")) || order.get("status").getAsInt() != 0) {
            return fail(0, "当前状态不能修改");
        }
        order.addProperty("status", 2);
        JsonObject pickUp = request.find("pick_ups", "id", order.get("recycle_id").getAsString());
        if (pickUp != null) {
            pickUp.addProperty("status", 0);
        }
        return ok(JsonNull.INSTANCE, "订单已取消");
    }

    // account recycling: the platform takes back a small account for platform coins (recycles; status 1 held by the
    // platform and redeemable, 2 redeemed by the user; a held one is answered 13, no longer redeemable, once REDEEM_DAYS
    // have passed since it was recycled)
    static final int REDEEM_DAYS = 7;

    /** A recycle's status as the app reads it (BuyXiaoHaoRecycleRecordAdapter). */
    static int recycleStatus(JsonObject recycle) {
        int status = recycle.get("status").getAsInt();
        long held = System.currentTimeMillis() / 1000 - recycle.get("update_time").getAsLong();
        return status == 1 && held > REDEEM_DAYS * 86400L ? 13 : status;
    }

    /** The recycle of the small account that is still held by the platform, or null. */
    static JsonObject heldRecycle(Request request, String xhId) {
        JsonArray held = select(request, "recycles", r -> is(r, "xh_id", xhId) && r.get("status").getAsInt() == 1);
        return held.isEmpty() ? null : held.get(0).getAsJsonObject();
    }

    /** api/xiaohao/allPayerList: the user's small accounts (of games by a part of their title), each with what can be done with it. */
    public static JsonObject allPlayerList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : select(request, "xiaohao", x -> is(x, "mem_id", user.get("user_id").getAsString()))) {
            JsonObject xiaohao = element.getAsJsonObject();
            JsonObject game = game(request, xiaohao.get("game_id").getAsString());
            if (!game.has("title") || !game.get("title").getAsString().contains(request.param("keyword"))) {
                continue;
            }
            boolean busy = activeTrade(request, xiaohao.get("id").getAsString()) != null
                    || heldRecycle(request, xiaohao.get("id").getAsString()) != null;
            JsonObject item = new JsonObject();
            item.addProperty("id", xiaohao.get("id").getAsInt());
            item.add("nickname", xiaohao.get("nickname"));
            item.add("game_name", game.get("title"));
            item.add("game_icon", game.get("titlepic"));
            item.add("title", game.get("title"));
            item.addProperty("sub_title", "累计充值 " + xiaohao.get("pay_sum").getAsString() + " 元");
            JsonObject status = new JsonObject();
            status.addProperty("code_x", busy ? 1 : 0);
            status.addProperty("str", busy ? "交易或回收中" : "可回收");
            status.addProperty("color", busy ? "#999999" : "#2DBE60");
            item.add("status_info", status);
            item.addProperty("view_type", 0);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        data.addProperty("text1", "回收的小号按累计充值返还<font color='#FF4000'>平台币</font>，回收后可在记录中赎回"); // the list's header
        data.addProperty("text2", "5%平台币"); // the recycle dialog: what a recycle brings, and its note
        data.addProperty("text3", "回收后可在回收记录中赎回");
        return ok(data, "");
    }

    /** The platform coins a recycle of the small account brings: 5% of what was paid into it (the dialog's amount and the grant). */
    static int recycleAmount(JsonObject xiaohao) {
        return xiaohao.get("pay_sum").getAsInt() / 20;
    }

    /** api/xiaohao/recycle: the platform takes back one of the user's small accounts that paid in, for coins. */
    public static JsonObject recycle(Request request) {
        JsonObject user = request.user();
        JsonObject xiaohao = request.find("xiaohao", "id", request.param("xhId"));
        if (user == null || xiaohao == null || !is(xiaohao, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "小号不存在");
        }
        if (activeTrade(request, request.param("xhId")) != null || heldRecycle(request, request.param("xhId")) != null) {
            return fail(0, "该小号正在交易或已回收");
        }
        int recyclePtb = recycleAmount(xiaohao);
        if (recyclePtb <= 0) {
            return fail(0, "该小号没有充值，不能回收");
        }
        JsonObject recycle = new JsonObject();
        recycle.addProperty("id", Integer.parseInt(newId(request, "recycles", "id", 1)));
        recycle.add("xh_id", xiaohao.get("id"));
        recycle.add("mem_id", user.get("user_id"));
        recycle.add("pay_sum", xiaohao.get("pay_sum"));
        recycle.addProperty("recycle_gold", recyclePtb);
        recycle.addProperty("redeem_price", String.valueOf(recyclePtb));
        recycle.addProperty("redeem_price_gold", recyclePtb);
        recycle.addProperty("status", 1);
        recycle.addProperty("update_time", System.currentTimeMillis() / 1000);
        request.data.getAsJsonArray("recycles").add(recycle);
        user.addProperty("ptb", String.valueOf(Integer.parseInt(user.get("ptb").getAsString()) + recyclePtb));
        return ok(JsonNull.INSTANCE, "回收成功，获得 " + recyclePtb + " 平台币");
    }

    /** api/xiaohao/myRecycleList: the user's recycled accounts and what they brought. */
    public static JsonObject myRecycleList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonArray items = new JsonArray();
        int goldSum = 0;
        for (JsonElement element : select(request, "recycles", r -> is(r, "mem_id", user.get("user_id").getAsString()))) {
            JsonObject bean = element.getAsJsonObject().deepCopy();
            JsonObject xiaohao = request.find("xiaohao", "id", bean.get("xh_id").getAsString());
            bean.add("nickname", xiaohao == null ? null : xiaohao.get("nickname"));
            bean.add("game", xiaohao == null ? null : game(request, xiaohao.get("game_id").getAsString()));
            bean.addProperty("status", recycleStatus(element.getAsJsonObject()));
            goldSum += bean.get("recycle_gold").getAsInt();
            items.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        data.addProperty("recycle_count", items.size());
        data.addProperty("recycle_gold_sum", goldSum);
        return ok(data, "");
    }

    /** api/xiaohao/changeRecycleStatus: the user deletes (status 100) the record of a redeemed account. */
    public static JsonObject changeRecycleStatus(Request request) {
        JsonObject user = request.user();
        JsonObject recycle = request.find("recycles", "id", request.param("recycleId"));
        if (user == null || recycle == null || !is(recycle, "mem_id", user.get("user_id").getAsString())
                || recycle.get("status").getAsInt() != 2 || !"100".equals(request.param("status"))) {
            return fail(0, "当前状态不能删除");
        }
        request.data.getAsJsonArray("recycles").remove(recycle);
        return ok(JsonNull.INSTANCE, "删除成功");
    }

    /** api/resource/collStatus: whether the user keeps the source (a listing with class 5) among the collected. */
    public static JsonObject collectStatus(Request request) {
        JsonObject user = request.user();
        boolean collected = false;
        if (user != null && user.has("collect_" + request.param("classId"))) {
            for (JsonElement id : user.getAsJsonArray("collect_" + request.param("classId"))) {
                collected |= id.getAsString().equals(request.param("sourceId"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", collected ? 1 : 0);
        data.addProperty("collection_status", collected ? 1 : 0);
        return ok(data, "");
    }

    /** The source a share names (type 3 a listing, else a game, by id), or null. */
    static JsonObject sharedSource(Request request) {
        String id = request.param("id");
        return "3".equals(request.param("type")) ? request.find("trades", "id", id) : request.find("games", "id", id);
    }

    /** api/common/shareInfo: what a share of a source carries (type 1 a game, 3 a listing): title, text, icon, link. */
    public static JsonObject shareInfo(Request request) {
        JsonObject source = sharedSource(request);
        if (source == null) {
            return fail(0, "分享内容不存在");
        }
        JsonObject game = "3".equals(request.param("type")) ? game(request, source.get("game_id").getAsString()) : source;
        String url = Pages.shareUrl(request, request.param("type"), request.param("id"));
        JsonObject content = new JsonObject();
        content.add("title", source.get("title"));
        content.addProperty("text", game.has("title") ? game.get("title").getAsString() : "");
        content.addProperty("icon", game.has("titlepic") ? game.get("titlepic").getAsString() : "");
        content.addProperty("url", url);
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.add("share_info", content);
        return ok(data, "");
    }

    /** api/user/checkUserInfo: the user a listing may be sold to, by user name (not the seller). */
    public static JsonObject checkUserInfo(Request request) {
        JsonObject user = request.user();
        JsonObject buyer = request.find("users", "username", request.param("username"));
        if (buyer == null) {
            return fail(0, "用户不存在");
        }
        if (user != null && buyer.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            return fail(0, "不能指定自己");
        }
        JsonObject data = new JsonObject();
        data.add("user_name", buyer.get("username"));
        data.add("avatar", buyer.get("avatar"));
        return ok(data, "");
    }

    /** api/xiaohao/myList: the user's small accounts (of one game when gameId says so), page by page. */
    public static JsonObject myXiaohaoList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String userId = user.get("user_id").getAsString();
        JsonArray items = select(request, "xiaohao", x -> is(x, "mem_id", userId)
                && (request.param("gameId").isEmpty() || is(x, "game_id", request.param("gameId"))));
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        data.addProperty("text", "");
        return ok(data, "");
    }

    /**
     * api/xiaohao/editTrade: the seller changes a listing that is not in an order or sold (title, price, area,
     * description, secret, pictures, video, the user it is sold to); an empty secret keeps the old one.
     */
    public static JsonObject editTrade(Request request) {
        JsonObject user = request.user();
        JsonObject trade = request.find("trades", "id", request.param("tradeId"));
        if (user == null || trade == null || !is(trade, "mem_id", user.get("user_id").getAsString())) {
            return fail(0, "无权操作");
        }
        int status = trade.get("status").getAsInt();
        if (status == 6 || status == 7) {
            return fail(0, "交易中或已出售的商品不能修改");
        }
        double price;
        try {
            price = Double.parseDouble(request.param("price"));
        } catch (NumberFormatException e) {
            return fail(0, "请输入正确的价格");
        }
        if (price < request.data.getAsJsonObject("trade_index").get("min_price").getAsDouble()
                || request.param("title").isEmpty()) {
            return fail(0, "请填写标题和不低于最低售价的价格");
        }
        String secret = request.secret("secret");
        trade.addProperty("title", request.param("title"));
        trade.addProperty("price", price);
        trade.addProperty("game_area", request.param("gameArea"));
        trade.addProperty("desc", request.param("desc"));
        if (secret != null && !secret.isEmpty()) {
            trade.addProperty("secret", secret);
        }
        if (!request.param("images").isEmpty()) {
            trade.add("images", com.google.gson.JsonParser.parseString(request.param("images")));
        }
        trade.addProperty("video_url", request.param("videoUrl"));
        if (!request.param("roleName").isEmpty()) {
            trade.addProperty("role_name", request.param("roleName"));
        }
        if (!request.param("playFrom").isEmpty()) {
            trade.addProperty("play_from", request.param("playFrom"));
        }
        JsonObject specified = request.param("specifyUser").isEmpty() ? null
                : Account.findAccount(request, request.param("specifyUser"));
        trade.addProperty("specify_mem_id", specified == null ? 0 : specified.get("user_id").getAsInt());
        trade.addProperty("specify_username", specified == null ? "" : specified.get("username").getAsString());
        return ok(JsonNull.INSTANCE, "修改成功");
    }

    /** api/xiaohao/redeem: the user buys a recycled account back at its redeem price, paid in platform coins. */
    public static JsonObject redeem(Request request) {
        JsonObject user = request.user();
        JsonObject recycle = request.find("recycles", "id", request.param("recycleId"));
        if (user == null || recycle == null || !is(recycle, "mem_id", user.get("user_id").getAsString())
                || recycleStatus(recycle) != 1) {
            return fail(0, "当前状态不能赎回");
        }
        double price = recycle.get("redeem_price").getAsDouble();
        try {
            if (Double.parseDouble(request.param("redeemPrice")) != price) {
                return fail(0, "赎回价格已变动，请刷新");
            }
        } catch (NumberFormatException e) {
            return fail(0, "赎回价格已变动，请刷新");
        }
        double ptb = Double.parseDouble(user.get("ptb").getAsString());
        if (ptb < price) {
            return fail(0, "平台币不足");
        }
        user.addProperty("ptb", String.valueOf((long) (ptb - price)));
        recycle.addProperty("status", 2);
        return ok(JsonNull.INSTANCE, "赎回成功");
    }
}
