// Stand-in for the app's backend: a new game's card bought with transfer points (api/zhuanyou/zydExchange), from the
// transfer_cards and transfer_balances stored in data.json.
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.tokenError;

public class TransferExchange {

    /** api/zhuanyou/zydExchange: the card "id" for its points, while some are left and the balance covers it. */
    public static JsonObject exchange(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return tokenError();
        }
        JsonObject card = request.find("transfer_cards", "id", request.param("id"));
        if (card == null) {
            return fail(0, "礼包不存在");
        }
        if (card.get("remain").getAsInt() <= 0) {
            return fail(0, "礼包已兑完");
        }
        int balance = Welfare.transferBalance(request, user);
        int cost = card.get("zy_int").getAsInt();
        if (balance < cost) {
            return fail(0, "转游点不足");
        }
        request.data.getAsJsonObject("transfer_balances").addProperty(user.get("user_id").getAsString(), balance - cost);
        card.addProperty("remain", card.get("remain").getAsInt() - 1);
        return ok(JsonNull.INSTANCE, "兑换成功");
    }
}
