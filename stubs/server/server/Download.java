// Stand-in for the app's backend: the download reports a game's download sends (added, done), counted per game.
package server;

import static server.StandInServer.ok;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class Download {

    /** The game's count under the name in the data's map "download_counts" ({gameId: {added, done}}), plus one. */
    static JsonObject count(Request request, String name) {
        if (!request.data.has("download_counts")) {
            request.data.add("download_counts", new JsonObject());
        }
        JsonObject counts = request.data.getAsJsonObject("download_counts");
        String gameId = request.param("gameId");
        if (!counts.has(gameId)) {
            counts.add(gameId, new JsonObject());
        }
        JsonObject game = counts.getAsJsonObject(gameId);
        game.addProperty(name, (game.has(name) ? game.get(name).getAsInt() : 0) + 1);
        return ok(JsonNull.INSTANCE, "");
    }

    /** api/game/downloadAdded: a download of the game started. */
    public static JsonObject added(Request request) {
        return count(request, "added");
    }

    /** api/game/downloadDone: a download of the game finished. */
    public static JsonObject done(Request request) {
        return count(request, "done");
    }
}
