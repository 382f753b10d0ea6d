// Stand-in for the app's backend: the zyb home's news tab (the outside news host's list, answered from zyb_news in
// data.json, the articles of the tab's game tag; a test routes that host here), an article's page and its comments
// (zyb_news_comments); its circle tab's posts (zyb_circles, hot or newest first) and a post's comments
// (zyb_circle_comments).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Game.sorted;
import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Shells {

    /** api/ios_data/getBoxNewsList (the news host): the stored articles of the game tag sent, page by page. */
    public static JsonObject zybNews(Request request) {
        return ok(request.page(request.filter("zyb_news", "game_tag_id", request.param("game_tag_id"))), "");
    }

    /** api/ios_data/getBoxNewsInfo: the article's title and content. */
    public static JsonObject zybNewsInfo(Request request) {
        JsonObject news = request.find("zyb_news", "new_id", request.param("new_id"));
        if (news == null) {
            return fail(0, "资讯不存在");
        }
        JsonObject article = news.getAsJsonObject("data").getAsJsonObject("article");
        JsonObject detail = new JsonObject();
        detail.add("title", article.get("title"));
        detail.add("content", article.get("content"));
        JsonObject data = new JsonObject();
        data.add("data", detail);
        return ok(data, "");
    }

    /** api/ios_data/getBoxNewsComment: the article's comments. */
    public static JsonObject zybNewsComments(Request request) {
        return ok(request.filter("zyb_news_comments", "new_id", request.param("new_id")), "");
    }

    /** api/ios_data/getBoxQuanZi: the posts of the game tag sent, the most read first (type 1) or the newest. */
    public static JsonObject zybCircles(Request request) {
        JsonArray posts = request.filter("zyb_circles", "game_tag_id", request.param("game_tag_id"));
        return ok(request.page(sorted(posts, "1".equals(request.param("type")) ? "hot" : "time")), "");
    }

    /** api/ios_data/getBoxQuanZiComment: a post's comments (only its poster's when user_id is sent), newest first (type 2) or earliest. */
    public static JsonObject zybCircleComments(Request request) {
        JsonArray comments = new JsonArray();
        for (JsonElement comment : sorted(request.filter("zyb_circle_comments", "quanzi_id", request.param("quanzi_id")), "time")) {
            if (request.param("user_id").isEmpty() || request.param("user_id").equals(comment.getAsJsonObject().get("user_id").getAsString())) {
                comments.add(comment);
            }
        }
        if ("3".equals(request.param("type"))) {
            JsonArray earliest = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                earliest.add(comments.get(i));
            }
            comments = earliest;
        }
        return ok(comments, "");
    }
}
