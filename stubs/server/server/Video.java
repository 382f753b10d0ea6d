// Stand-in for the app's backend: video recommendations (the games that have a video, newest first), answered from
// the game_videos and games stored in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Game.sorted;
import static server.Game.text;
import static server.StandInServer.ok;

public class Video {

    /** api/game/getVideoList: the games with a video (their video and its cover added), newest first, page by page. */
    public static JsonObject recommendList(Request request) {
        JsonArray games = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("game_videos")) {
            JsonObject video = element.getAsJsonObject();
            JsonObject game = request.find("games", "id", text(video, "game_id"));
            if (game != null) {
                game = game.deepCopy();
                game.add("video_url", video.get("video_url"));
                game.add("video_thumb", video.get("video_thumb"));
                games.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(sorted(games, "newstime")));
        return ok(data, "");
    }
}
