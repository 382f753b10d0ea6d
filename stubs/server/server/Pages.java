// Stand-in for the app's backend: web pages the app opens in its web screen: the game recommendation editor (its form
// keeps the recommendation), the SVIP and platform-coin pages (their order pages go to the billing stand-in, which
// answers unpaid), the feedback form of the site root, the agreements, the mission centre and the page a shared link
// opens, from data.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Trade.page;

public class Pages {

    /** The text as HTML text (the pages show what a request sent). */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static String hidden(String name, String value) {
        return "<input type='hidden' name='" + name + "' value='" + escape(value) + "'/>";
    }

    /** The fields that sign the page's user in: account and password (the page gets no token from the app). */
    static String account(boolean password) {
        return "<p><input name='account' placeholder='账号'/></p>"
                + (password ? "<p><input name='password' type='password' placeholder='密码'/></p>" : "");
    }

    /** h5/game_recommend/index: the editor of a recommendation of the game (game_id; id a draft's). */
    public static String recommendEditor(Request request) {
        JsonObject game = Game.game(request, request.param("game_id"));
        if (game == null) {
            return page("写推荐", "<p id='result'>游戏不存在</p>");
        }
        return page("写推荐", "<h3 id='game'>" + escape(Game.text(game, "title")) + "</h3>"
                + "<form method='post' action='submit'>" + hidden("game_id", request.param("game_id"))
                + hidden("id", request.param("id")) + account(true)
                + "<p><textarea name='content' placeholder='说说你推荐这款游戏的理由'></textarea></p>"
                + "<button type='submit'>发布推荐</button></form>");
    }

    /** h5/game_recommend/submit: the editor's form: the recommendation of the signed-in user is kept, the user's draft dropped. */
    public static String recommendSubmit(Request request) {
        JsonObject game = Game.game(request, request.param("game_id"));
        JsonObject user = Account.findAccount(request, request.param("account"));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(request.param("password"))) {
            return page("写推荐", "<p id='result'>账号或密码错误</p>");
        }
        if (game == null || request.param("content").trim().isEmpty()) {
            return page("写推荐", "<p id='result'>请填写推荐理由</p>");
        }
        JsonObject author = new JsonObject();
        for (String field : new String[]{"user_id", "nickname", "avatar"}) {
            author.add(field, user.get(field));
        }
        JsonObject recommend = new JsonObject();
        recommend.addProperty("id", Trade.newId(request, "recommends", "id", 1));
        recommend.add("user_id", user.get("user_id"));
        recommend.addProperty("content", request.param("content").trim());
        recommend.add("game", game);
        recommend.add("user", author);
        request.data.getAsJsonArray("recommends").add(recommend);
        request.data.getAsJsonObject("recommend_drafts").remove(user.get("user_id").getAsString());
        return page("写推荐", "<p id='result'>发布成功</p>");
    }

    /** float.php/float/box/svip.html: the SVIP plans (svip_plans), each ordered for an account. */
    public static String svipPage(Request request) {
        StringBuilder body = new StringBuilder("<h3>开通SVIP</h3>");
        for (JsonElement element : request.data.getAsJsonArray("svip_plans")) {
            JsonObject plan = element.getAsJsonObject();
            body.append("<form method='post' action='order'>").append(hidden("type", "svip"))
                    .append(hidden("plan", plan.get("id").getAsString())).append("<p>").append(plan.get("title").getAsString())
                    .append("：￥").append(plan.get("price").getAsString()).append("</p>").append(account(false))
                    .append("<button type='submit'>立即开通</button></form>");
        }
        return page("开通SVIP", body.toString());
    }

    /** float.php/float/box/platcoin.html: the platform-coin amounts (ptb_amounts, yuan; 10 coins a yuan), ordered for an account. */
    public static String platCoinPage(Request request) {
        StringBuilder body = new StringBuilder("<h3>平台币充值</h3><form method='post' action='order'>" + hidden("type", "ptb"));
        for (JsonElement amount : request.data.getAsJsonArray("ptb_amounts")) {
            body.append("<label><input type='radio' name='amount' value='").append(amount.getAsString()).append("'/>￥")
                    .append(amount.getAsString()).append("</label>");
        }
        return page("平台币充值", body.append(account(false)).append("<button type='submit'>立即充值</button></form>").toString());
    }

    /** float.php/float/box/order: the SVIP or coin order of an account, unpaid; its pay form goes to the billing stand-in. */
    public static String orderPage(Request request) {
        JsonObject user = Account.findAccount(request, request.param("account"));
        if (user == null) {
            return page("订单", "<p id='result'>账号不存在</p>");
        }
        boolean svip = "svip".equals(request.param("type"));
        JsonObject plan = svip ? request.find("svip_plans", "id", request.param("plan")) : null;
        boolean amount = !svip && request.data.getAsJsonArray("ptb_amounts").contains(new com.google.gson.JsonPrimitive(request.param("amount")));
        if (plan == null && !amount) {
            return page("订单", "<p id='result'>请选择要购买的项目</p>");
        }
        String orders = svip ? "svip_orders" : "ptb_orders";
        JsonObject order = new JsonObject();
        order.addProperty("order_id", (svip ? "SV" : "PT") + (request.data.getAsJsonArray(orders).size() + 1));
        order.add("user_id", user.get("user_id"));
        if (svip) {
            order.add("plan_id", plan.get("id"));
            order.add("rmb", plan.get("price"));
        } else {
            order.addProperty("rmb", request.param("amount"));
            order.addProperty("ptb", Integer.parseInt(request.param("amount")) * 10);
        }
        order.addProperty("status", 0);
        request.data.getAsJsonArray(orders).add(order);
        return page("订单支付", "<p id='order'>订单号：" + order.get("order_id").getAsString() + "</p>"
                + "<p id='amount'>应付金额：￥" + order.get("rmb").getAsString() + "</p>"
                + "<form method='post' action='/pay/submit'>" + hidden("orderId", order.get("order_id").getAsString())
                + "<button type='submit'>确认支付</button></form>");
    }

    /** feedback/submit: the site root's feedback form (#/feedback): the feedback is kept with its contact. */
    public static String feedbackSubmit(Request request) {
        if (request.param("content").trim().isEmpty()) {
            return page("意见反馈", "<p id='result'>请填写反馈内容</p>");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("content", request.param("content").trim());
        feedback.addProperty("contact", request.param("contact"));
        feedback.addProperty("create_time", System.currentTimeMillis() / 1000);
        request.data.getAsJsonArray("feedbacks").add(feedback);
        return page("意见反馈", "<p id='result'>感谢你的反馈</p>");
    }

    /** html/agreement/... and html/privacy/...: the stored text of the agreement of that name (agreements). */
    public static String agreement(Request request, String name) {
        return page(name.equals("privacy") ? "隐私政策" : "用户协议", request.data.getAsJsonObject("agreements").get(name).getAsString());
    }

    /** h5/mission/index: the tasks (missions) and their gold, each done or not for the account asked for (its field has the done value, or any text). */
    public static String missionIndex(Request request) {
        JsonObject user = Account.findAccount(request, request.param("account"));
        StringBuilder body = new StringBuilder("<h3>任务中心</h3><form method='get' action='index'>" + account(false)
                + "<button type='submit'>查看我的任务</button></form>");
        if (!request.param("account").isEmpty() && user == null) {
            body.append("<p id='result'>账号不存在</p>");
        }
        body.append("<ul>");
        for (JsonElement element : request.data.getAsJsonArray("missions")) {
            JsonObject mission = element.getAsJsonObject();
            String value = user == null ? "" : Game.text(user, mission.get("field").getAsString());
            boolean done = mission.has("done") ? mission.get("done").getAsString().equals(value) : !value.isEmpty();
            body.append("<li>").append(escape(mission.get("title").getAsString())).append("：").append(mission.get("gold").getAsString())
                    .append("金币").append(user == null ? "" : done ? "（已完成）" : "（未完成）").append("</li>");
        }
        return page("任务中心", body.append("</ul>").toString());
    }

    /** The link a share of a source hands out (type 1 a game, 3 a listing), to the page share serves. */
    static String shareUrl(Request request, String type, String id) {
        return request.server.baseUrl() + "share?type=" + type + "&id=" + id;
    }

    /** share: the page a shared link opens: the source shared (Trade.sharedSource), a listing with its game and price. */
    public static String share(Request request) {
        JsonObject source = Trade.sharedSource(request);
        if (source == null) {
            return page("分享", "<p id='result'>分享内容不存在</p>");
        }
        boolean listing = "3".equals(request.param("type"));
        JsonObject game = listing ? Game.game(request, Game.text(source, "game_id")) : source;
        String title = escape(Game.text(source, "title"));
        return page(title, "<h3 id='title'>" + title + "</h3>"
                + (listing ? "<p id='game'>" + escape(Game.text(game, "title")) + "　￥" + Game.text(source, "price") + "</p>" : "")
                + "<p id='text'>" + escape(Game.text(listing ? source : game, listing ? "desc" : "smalltext")) + "</p>");
    }
}
