// Stand-in for the app's backend: the Mine page's function groups (data "my_modular") and the message centre's
// "read" mark kept with the user (message_read_time, which the unread count reads).
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;
import static server.User.signedIn;
import static server.User.tokenError;

public class Mine {

    /** api/user/myModularV2: the function groups of the Mine page, one list a card. */
    public static JsonObject modular(Request request) {
        JsonObject data = new JsonObject();
        data.add("list_v2", request.data.get("my_modular"));
        return ok(data, "");
    }

    /** api/comment/setCommentRead: the user has seen the messages up to now. */
    public static JsonObject markRead(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        user.addProperty("message_read_time", System.currentTimeMillis() / 1000);
        return ok(JsonNull.INSTANCE, "");
    }
}
