// Stand-in for the app's backend: the module feeds of the Kotlin index pages (the home tab's
// recommended page, the game-library tab), answered from the modules stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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

    /** api/coupon/getSpecialOrderCouponList: the 648 page's coupons (coupon_648_ids), each with its game. */
    public static JsonObject coupons648(Request request) {
        JsonArray coupons = new JsonArray();
        for (JsonElement id : request.data.getAsJsonArray("coupon_648_ids")) {
            JsonObject coupon = request.find("coupons", "id", id.getAsString());
            if (coupon != null) {
                coupon = coupon.deepCopy();
                coupon.add("game", request.find("games", "id", coupon.get("game_id").getAsString()));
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

    /** api/cloud_mounted/list: the signed-in user's cloud on-hook devices; there are none here (no cloud phones). */
    public static JsonObject cloudDevices(Request request) {
        if (request.user() == null) {
            return User.tokenError();
        }
        JsonObject data = new JsonObject();
        data.add("list", new JsonArray());
        return ok(data, "");
    }

    /** The stored modules of the key, each module's game_ids given as its game_list. */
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
