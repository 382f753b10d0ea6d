// Stand-in for the app's backend: the user centre's endpoints (check-in and repair, invites, gift codes and their recycle
// bin, orders, favourites, my games, feedback, home page, comment replies, releases, profile extras, the check-in
// page's special blocks, the birthday greeting, today's gold to take, what is unread, the tasks' rewards claimed), computed from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class User {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final int[] BOX_DAYS = {3, 7, 14, 20, 28};
    static final int[] BOX_GOLD = {100, 300, 500, 1000, 3733};
    static final int REPAIRS_A_MONTH = 3;
    static final int REPAIR_GOLD = 20;

    static JsonObject signedIn(Request request) {
        return request.user();
    }

    /** The stand-in's today (see StandInServer.today). */
    static LocalDate today(Request request) {
        return request.server.today != null ? request.server.today : LocalDate.now(ZONE);
    }

    static JsonObject tokenError() {
        return fail(-2, "登录已失效，请重新登录");
    }

    static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement item : array) {
            if (item.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    static int repairsUsed(JsonObject user, LocalDate today) {
        JsonObject used = user.has("repair_used") ? user.getAsJsonObject("repair_used") : new JsonObject();
        String month = today.toString().substring(0, 7);
        return used.has(month) ? used.get(month).getAsInt() : 0;
    }

    /** The days of this month before today that the user missed, while repairs are left. */
    static JsonArray repairDates(JsonObject user, LocalDate today) {
        JsonArray dates = new JsonArray();
        if (repairsUsed(user, today) >= REPAIRS_A_MONTH) {
            return dates;
        }
        for (LocalDate day = today.withDayOfMonth(1); day.isBefore(today); day = day.plusDays(1)) {
            if (!contains(array(user, "clock_in"), day.toString())) {
                dates.add(day.toString());
            }
        }
        return dates;
    }

    /** api/user/clockInInfo: this month's check-ins, the days that can be repaired, the streak and the reward boxes. */
    public static JsonObject clockInInfo(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        LocalDate today = today(request);
        JsonArray clockIn = array(user, "clock_in");
        JsonArray thisMonth = new JsonArray();
        for (JsonElement date : clockIn) {
            if (date.getAsString().startsWith(today.toString().substring(0, 8))) {
                thisMonth.add(date);
            }
        }
        int streak = 0;
        LocalDate day = contains(clockIn, today.toString()) ? today : today.minusDays(1);
        while (contains(clockIn, day.toString())) {
            streak++;
            day = day.minusDays(1);
        }
        JsonArray boxes = new JsonArray();
        for (int i = 0; i < BOX_DAYS.length; i++) {
            JsonObject box = new JsonObject();
            box.addProperty("box_num", BOX_DAYS[i]);
            box.addProperty("gold", BOX_GOLD[i]);
            box.addProperty("state", contains(array(user, "boxes_" + today.toString().substring(0, 7)), String.valueOf(BOX_DAYS[i])) ? 2
                    : thisMonth.size() >= BOX_DAYS[i] ? 1 : 0);
            box.addProperty("need_share", "0");
            boxes.add(box);
        }
        JsonObject data = new JsonObject();
        data.add("clock_in_date", thisMonth);
        data.add("repair_date", repairDates(user, today));
        data.addProperty("surplus_repair_num", REPAIRS_A_MONTH - repairsUsed(user, today));
        data.addProperty("continuous_day", streak);
        data.add("gold_box_list", boxes);
        data.addProperty("gold", user.get("gold").getAsInt());
        data.addProperty("svip", user.get("is_svip").getAsBoolean());
        data.addProperty("svip_extra_gold", 10);
        data.addProperty("text1", "每日签到可获得金币，SVIP签到额外获得10金币；本月漏签的日子可补签，每月" + REPAIRS_A_MONTH + "次。");
        JsonObject reply = ok(data, "");
        reply.addProperty("time", today.atTime(12, 0).atZone(ZONE).toEpochSecond());
        return reply;
    }

    /** api/user/clockIn: today's check-in, once a day; 10 gold, 20 for SVIP. */
    public static JsonObject clockIn(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        String today = today(request).toString();
        if (contains(array(user, "clock_in"), today)) {
            return fail(0, "今天已经签到过了");
        }
        int reward = user.get("is_svip").getAsBoolean() ? 20 : 10;
        array(user, "clock_in").add(today);
        user.addProperty("gold", user.get("gold").getAsInt() + reward);
        user.addProperty("clocked_in", true);
        JsonObject data = new JsonObject();
        data.addProperty("gold", user.get("gold").getAsInt());
        data.addProperty("svip", user.get("is_svip").getAsBoolean());
        return ok(data, "签到成功，获得" + reward + "金币");
    }

    /** The repair the request asks for, checked: null when it may go on, else the refusal. */
    static JsonObject checkRepair(Request request, JsonObject user) {
        LocalDate today = today(request);
        if (!contains(repairDates(user, today), request.param("signDate"))) {
            return fail(0, "该日期不能补签");
        }
        if (!user.get("is_svip").getAsBoolean()) {
            return fail(-14, "开通SVIP即可补签漏签的日子");
        }
        if (user.get("gold").getAsInt() < REPAIR_GOLD) {
            return fail(0, "金币不足");
        }
        return null;
    }

    /** api/user/repairDeductGold: whether the day can be repaired, and its cost. */
    public static JsonObject repairDeductGold(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonObject refusal = checkRepair(request, user);
        if (refusal != null) {
            return refusal;
        }
        JsonObject data = new JsonObject();
        data.addProperty("gold_num", String.valueOf(REPAIR_GOLD));
        return ok(data, "");
    }

    /** api/user/repairSign: the missed day checked in, for its gold. */
    public static JsonObject repairSign(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonObject refusal = checkRepair(request, user);
        if (refusal != null) {
            return refusal;
        }
        LocalDate today = today(request);
        array(user, "clock_in").add(request.param("signDate"));
        if (!user.has("repair_used")) {
            user.add("repair_used", new JsonObject());
        }
        user.getAsJsonObject("repair_used").addProperty(today.toString().substring(0, 7), repairsUsed(user, today) + 1);
        user.addProperty("gold", user.get("gold").getAsInt() - REPAIR_GOLD);
        JsonObject data = new JsonObject();
        data.addProperty("gold_num", String.valueOf(REPAIR_GOLD));
        return ok(data, "补签成功");
    }

    /** api/user/getGoldBox: the reward box of box_num days, once the month has that many check-ins; once a month. */
    public static JsonObject goldBox(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        LocalDate today = today(request);
        String month = today.toString().substring(0, 7);
        int box = Arrays.binarySearch(BOX_DAYS, Integer.parseInt(request.param("box_num")));
        int checkedIn = 0;
        for (JsonElement date : array(user, "clock_in")) {
            checkedIn += date.getAsString().startsWith(month) ? 1 : 0;
        }
        JsonArray claimed = array(user, "boxes_" + month);
        if (box < 0 || checkedIn < BOX_DAYS[box]) {
            return fail(0, "签到天数不足");
        }
        if (contains(claimed, String.valueOf(BOX_DAYS[box]))) {
            return fail(0, "宝箱已领取");
        }
        claimed.add(String.valueOf(BOX_DAYS[box]));
        user.addProperty("gold", user.get("gold").getAsInt() + BOX_GOLD[box]);
        JsonObject data = new JsonObject();
        data.addProperty("need_share", false);
        data.addProperty("get_box", true);
        data.addProperty("is_svip", user.get("is_svip").getAsBoolean());
        data.addProperty("gold", BOX_GOLD[box]);
        JsonObject reply = ok(data, "领取成功");
        JsonArray points = new JsonArray();
        JsonObject point = new JsonObject();
        point.addProperty("num", String.valueOf(BOX_GOLD[box]));
        points.add(point);
        reply.add("points", points);
        return reply;
    }

    /** api/user/inviteCount: the gold the user earned from invitees and how many they are. */
    public static JsonObject inviteCount(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        String userId = user.get("user_id").getAsString();
        int gold = 0;
        for (JsonElement reward : request.data.getAsJsonArray("invite_rewards")) {
            if (reward.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                gold += reward.getAsJsonObject().get("gold").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("gold_num", gold);
        data.addProperty("user_num", invitees(request, userId).size());
        data.addProperty("rules", "");
        data.addProperty("share_url", request.server.baseUrl() + "invite");
        return ok(data, "");
    }

    static JsonArray invitees(Request request, String userId) {
        JsonArray invitees = new JsonArray();
        for (JsonElement other : request.data.getAsJsonArray("users")) {
            JsonObject o = other.getAsJsonObject();
            if (o.has("inviter_id") && o.get("inviter_id").getAsString().equals(userId)) {
                JsonObject invitee = new JsonObject();
                invitee.add("nickname", o.get("nickname"));
                invitee.add("avatar", o.get("avatar"));
                invitee.add("create_time", o.has("reg_time") ? o.get("reg_time") : JsonNull.INSTANCE);
                invitees.add(invitee);
            }
        }
        return invitees;
    }

    /** api/user/inviteList: the rewards the user earned from invitees, a page of them. */
    public static JsonObject inviteList(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        return ok(list(request.page(request.filter("invite_rewards", "user_id", user.get("user_id").getAsString()))), "");
    }

    /** api/user/inviteUsers: the users the user invited, a page of them. */
    public static JsonObject inviteUsers(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        return ok(list(request.page(invitees(request, user.get("user_id").getAsString()))), "");
    }

    /** api/card/mine: the user's gift codes (isDel 1: those in the recycle bin), their title containing name. */
    public static JsonObject myCards(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonArray cards = new JsonArray();
        for (JsonElement card : request.filter("user_cards", "user_id", user.get("user_id").getAsString())) {
            JsonObject c = card.getAsJsonObject();
            if (c.get("is_del").getAsString().equals(request.param("isDel").isEmpty() ? "0" : request.param("isDel"))
                    && c.get("title").getAsString().contains(request.param("name"))) {
                cards.add(c);
            }
        }
        return ok(list(request.page(cards)), "");
    }

    /** api/card/logToRecovery: one of the user's gift codes moves to the recycle bin. */
    public static JsonObject cardToRecovery(Request request) {
        JsonObject user = signedIn(request);
        JsonObject card = request.find("user_cards", "belong_id", request.param("id"));
        if (user == null) {
            return tokenError();
        }
        if (card == null || !card.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            return fail(0, "礼包不存在");
        }
        card.addProperty("is_del", "1");
        return ok(JsonNull.INSTANCE, "已移入回收站");
    }

    /** api/order/index: the user's orders (status 1: waiting for payment, 2: paid), their title containing keyword. */
    public static JsonObject orders(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonArray orders = new JsonArray();
        for (JsonElement order : request.filter("orders", "user_id", user.get("user_id").getAsString())) {
            JsonObject o = order.getAsJsonObject();
            boolean paid = o.get("status").getAsInt() == 1;
            boolean closed = o.get("closed").getAsInt() == 1;
            boolean wanted = "1".equals(request.param("status")) ? !paid && !closed
                    : "2".equals(request.param("status")) ? paid : true;
            if (wanted && o.get("title").getAsString().contains(request.param("keyword"))) {
                // Stored 1 is paid, 0 not; the app reads 2 as paid and 1 as waiting for payment.
                JsonObject bean = o.deepCopy();
                bean.addProperty("status", paid ? 2 : 1);
                orders.add(bean);
            }
        }
        return ok(list(request.page(orders)), "");
    }

    /** api/order/close: the user's unpaid order is cancelled. */
    public static JsonObject closeOrder(Request request) {
        JsonObject user = signedIn(request);
        JsonObject order = request.find("orders", "order_id", request.param("orderId"));
        if (user == null) {
            return tokenError();
        }
        if (order == null || !order.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            return fail(0, "订单不存在");
        }
        if (order.get("status").getAsInt() == 1) {
            return fail(0, "订单已支付，不能取消");
        }
        order.addProperty("closed", 1);
        order.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(JsonNull.INSTANCE, "订单已取消");
    }

    static final String[] COLLECTION_LISTS = {"5", "trades", "6", "pick_ups"};

    static String collectionList(String classId) {
        for (int i = 0; i < COLLECTION_LISTS.length; i += 2) {
            if (COLLECTION_LISTS[i].equals(classId)) {
                return COLLECTION_LISTS[i + 1];
            }
        }
        return null;
    }

    /** api/resource/collection: what the user keeps as favourites of a class (3 games of the class gameClassId, 5 account trades, 6 pick-up deals). */
    public static JsonObject collection(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        if ("3".equals(request.param("classId"))) {
            JsonArray games = new JsonArray();
            for (JsonElement id : Game.idsOf(request, "favorites", user)) {
                JsonObject game = Game.game(request, id.getAsString());
                if (game != null && Game.inList(request, game, request.param("gameClassId"), "", "")) {
                    games.add(game);
                }
            }
            return ok(list(request.page(games)), "");
        }
        String listName = collectionList(request.param("classId"));
        if (listName == null) {
            return fail(0, "不支持的收藏类型");
        }
        JsonArray items = new JsonArray();
        JsonArray ids = array(user, "collect_" + request.param("classId"));
        for (JsonElement item : request.data.getAsJsonArray(listName)) {
            if (contains(ids, item.getAsJsonObject().get("id").getAsString())) {
                JsonObject entry = item.getAsJsonObject().deepCopy();
                if (!entry.has("game") && entry.has("game_id")) {
                    entry.add("game", request.find("games", "id", entry.get("game_id").getAsString()));
                }
                items.add(entry);
            }
        }
        return ok(list(request.page(items)), "");
    }

    /** api/resource/collect: items (sourceId, comma separated) of a class added to (status 1) or removed from the favourites. */
    public static JsonObject collect(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        if (collectionList(request.param("classId")) == null) {
            return fail(0, "不支持的收藏类型");
        }
        JsonArray ids = array(user, "collect_" + request.param("classId"));
        boolean add = "1".equals(request.param("status"));
        for (String id : request.param("sourceId").split(",")) {
            id = id.trim();
            if (add && !contains(ids, id)) {
                ids.add(id);
            } else if (!add) {
                for (int i = ids.size() - 1; i >= 0; i--) {
                    if (ids.get(i).getAsString().equals(id)) {
                        ids.remove(i);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", add ? 1 : 0);
        data.addProperty("collection_status", add ? 1 : 0);
        return ok(data, add ? "收藏成功" : "已取消收藏");
    }

    /** api/user/downloadedGame: the games the user plays (isDownLoad -1) or downloaded (1). */
    public static JsonObject downloadedGames(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonArray ids = array(user, "-1".equals(request.param("isDownLoad")) ? "playing_games" : "downloaded_games");
        JsonArray games = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject game = request.find("games", "id", id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/game/titleHints: games whose title contains the keyword. */
    public static JsonObject titleHints(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement game : request.data.getAsJsonArray("games")) {
            if (!request.param("keyword").isEmpty() && game.getAsJsonObject().get("title").getAsString().contains(request.param("keyword"))) {
                games.add(game);
            }
        }
        return ok(list(request.page(games)), "");
    }

    /** api/common/reportCate: the kinds of problem a report can name. */
    public static JsonObject reportCategories(Request request) {
        return ok(request.data.get("report_categories"), "");
    }

    /** api/common/report: a problem report about a game, kept with its kind, text and contact. */
    public static JsonObject report(Request request) {
        if (request.param("reportCate").isEmpty()) {
            return fail(0, "请选择举报类型");
        }
        JsonObject report = new JsonObject();
        JsonObject user = signedIn(request);
        report.addProperty("user_id", user == null ? "" : user.get("user_id").getAsString());
        for (String field : Arrays.asList("gameId", "gameTitle", "reportCate", "content", "contact")) {
            report.addProperty(field, request.param(field));
        }
        array(request.data, "reports").add(report);
        return ok(JsonNull.INSTANCE, "感谢您的反馈，我们会尽快处理");
    }

    /** h5/comment/report: the page a comment's "report" opens: the reasons to pick, posted with the comment's ids. */
    public static String commentReportPage(Request request) {
        StringBuilder form = new StringBuilder("<form method='post' action='reportSubmit'>");
        for (String field : Arrays.asList("classId", "commentId")) {
            form.append("<input type='hidden' name='").append(field).append("' value='")
                    .append(request.param(field).replaceAll("[^\\w]", "")).append("'/>");
        }
        for (JsonElement reason : request.data.getAsJsonArray("comment_report_reasons")) {
            form.append("<label><input type='radio' name='reason' value='").append(reason.getAsString()).append("'/>")
                    .append(reason.getAsString()).append("</label>");
        }
        return Trade.page("举报", form.append("<button type='submit'>提交</button></form>").toString());
    }

    /** h5/comment/reportSubmit: the report page's form; the report is kept with the comment's ids. */
    public static String commentReportSubmit(Request request) {
        if (request.param("reason").isEmpty()) {
            return Trade.page("举报", "<p id='result'>请选择举报原因</p>");
        }
        JsonObject report = new JsonObject();
        for (String field : Arrays.asList("classId", "commentId", "reason")) {
            report.addProperty(field, request.param(field));
        }
        array(request.data, "comment_reports").add(report);
        return Trade.page("举报", "<p id='result'>举报成功</p>");
    }

    /**
     * api/user/checkBirthday: whether today is the user's birthday (ex.birthday, in seconds) and its greeting, until the
     * user closes it (is_close 1) for the year; none for a guest.
     */
    public static JsonObject checkBirthday(Request request) {
        JsonObject user = signedIn(request);
        JsonObject data = new JsonObject();
        if (user == null) {
            data.addProperty("is_birth", 0);
            return ok(data, "");
        }
        LocalDate today = today(request);
        if ("1".equals(request.param("is_close"))) {
            user.addProperty("birthday_closed", today.getYear());
        }
        long birthday = Long.parseLong(user.getAsJsonObject("ex").get("birthday").getAsString());
        LocalDate born = java.time.Instant.ofEpochSecond(birthday).atZone(ZONE).toLocalDate();
        boolean isBirth = birthday != 0 && born.getMonth() == today.getMonth() && born.getDayOfMonth() == today.getDayOfMonth()
                && (!user.has("birthday_closed") || user.get("birthday_closed").getAsInt() != today.getYear());
        data.addProperty("is_birth", isBirth ? 1 : 0);
        data.addProperty("content", isBirth ? "祝" + user.get("nickname").getAsString() + "生日快乐！" : "");
        return ok(data, "");
    }

    /** api/user/getUserDayGoldTotal: the gold the user can still take today: the check-in's, until checked in. */
    public static JsonObject dayGoldTotal(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        boolean checkedIn = contains(array(user, "clock_in"), today(request).toString());
        JsonObject data = new JsonObject();
        data.addProperty("total_day_gold", checkedIn ? "0" : String.valueOf(user.get("is_svip").getAsBoolean() ? 20 : 10));
        return ok(data, "");
    }

    /**
     * api/comment/commentReadStatus: whether the user has read the messages and the replies to the user's comments (none
     * newer than message_read_time); the stand-in keeps no answers to feedback or reports, so those are read.
     */
    public static JsonObject readStatus(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        long readTime = user.has("message_read_time") ? user.get("message_read_time").getAsLong() : 0;
        String userId = user.get("user_id").getAsString();
        boolean read = true;
        for (JsonElement message : request.filter("messages", "user_id", userId)) {
            read &= message.getAsJsonObject().get("create_time").getAsLong() <= readTime;
        }
        boolean replyRead = true;
        for (JsonElement element : request.data.getAsJsonArray("comments")) {
            JsonObject reply = element.getAsJsonObject();
            JsonObject answered = reply.has("reply_to") ? request.find("comments", "comment_id", reply.get("reply_to").getAsString()) : null;
            replyRead &= answered == null || !userId.equals(answered.getAsJsonObject("user").get("user_id").getAsString())
                    || reply.get("create_time").getAsLong() <= readTime;
        }
        JsonObject data = new JsonObject();
        data.addProperty("read", read);
        data.addProperty("reply_read", replyRead);
        data.addProperty("feedback_read", true);
        data.addProperty("inform_read", true);
        return ok(data, "");
    }

    /** api/user/homepage: a user's public profile and a page of their posts. */
    public static JsonObject homepage(Request request) {
        JsonObject owner = request.find("users", "user_id", request.param("userId"));
        if (owner == null) {
            return fail(0, "用户不存在");
        }
        JsonObject profile = new JsonObject();
        for (String field : Arrays.asList("user_id", "nickname", "avatar")) {
            profile.add(field, owner.get(field));
        }
        JsonObject data = list(request.page(request.filter("dynamics", "user_id", request.param("userId"))));
        data.add("user", profile);
        return ok(data, "");
    }

    /** api/comment/replies: the comment with a page of its replies (order 2: newest first). */
    public static JsonObject replies(Request request) {
        JsonObject comment = request.find("comments", "comment_id", request.param("commentId"));
        if (comment == null) {
            return fail(0, "评论不存在");
        }
        JsonArray replies = request.filter("comments", "reply_to", request.param("commentId"));
        if ("2".equals(request.param("order"))) {
            JsonArray newestFirst = new JsonArray();
            for (int i = replies.size() - 1; i >= 0; i--) {
                newestFirst.add(replies.get(i));
            }
            replies = newestFirst;
        }
        JsonObject data = comment.deepCopy();
        data.add("replies", request.page(replies));
        data.addProperty("reply_count", replies.size());
        return ok(data, "");
    }

    /** api/game/getRecommendList: the user's own game recommendations. */
    public static JsonObject recommendList(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        return ok(list(request.page(request.filter("recommends", "user_id", user.get("user_id").getAsString()))), "");
    }

    /** api/user/message: the user's messages, newest first, a page of them. */
    public static JsonObject messages(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonArray mine = request.filter("messages", "user_id", user.get("user_id").getAsString());
        JsonArray newestFirst = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            newestFirst.add(mine.get(i));
        }
        return ok(list(request.page(newestFirst)), "");
    }

    /** api/user/changeInfoEx: the profile's QQ number, sex and birthday, each when sent. */
    public static JsonObject changeInfoEx(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        JsonObject ex = user.getAsJsonObject("ex");
        if (!request.param("qq").isEmpty()) {
            ex.addProperty("qq", request.param("qq"));
        }
        if (!request.param("sex").isEmpty() && !"0".equals(request.param("sex"))) {
            ex.addProperty("sex", Integer.parseInt(request.param("sex")));
        }
        if (!request.param("birthday").isEmpty() && !"0".equals(request.param("birthday"))) {
            ex.addProperty("birthday", request.param("birthday"));
        }
        return ok(ex, "修改成功");
    }

    /** cwb/index/getSpIndexData: the blocks of a special page (id 15: the check-in page's lower part), from sp_index. */
    public static JsonObject specialIndex(Request request) {
        JsonObject pages = request.data.getAsJsonObject("sp_index");
        JsonElement blocks = pages.get(request.param("id"));
        return ok(blocks != null ? blocks : new JsonArray(), "");
    }

    /** api/mission/reward: the signed-in user's reward of a task (type 1 the rebate guide opened, 2 an invite shared, 3 a video watched), kept in its mission_rewards. */
    public static JsonObject missionReward(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        array(user, "mission_rewards").add(request.param("type"));
        return ok(JsonNull.INSTANCE, "");
    }

    /** Requests whose answer is only "done": api/user/newUser, api/user/submitUserInfo. */
    public static JsonObject done(Request request) {
        return ok(JsonNull.INSTANCE, "");
    }
}
