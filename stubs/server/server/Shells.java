// Stand-in for the app's backend: the zyb home's news tab (the outside news host's list, answered from zyb_news in
// data.json, the articles of the tab's game tag; a test routes that host here).
package server;

import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class Shells {

    /** api/ios_data/getBoxNewsList (the news host): the stored articles of the game tag sent, page by page. */
    public static JsonObject zybNews(Request request) {
        return ok(request.page(request.filter("zyb_news", "game_tag_id", request.param("game_tag_id"))), "");
    }
}
