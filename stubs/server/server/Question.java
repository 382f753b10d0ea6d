// Stand-in for the app's backend: game Q&A (a game's questions, a question's answers, asking and answering, whether
// the user played the game, the user's questions and answers), answered from the questions and played_games stored
// in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Question {

    static JsonArray answersTo(Request request, String questionId) {
        JsonArray answers = new JsonArray();
        for (JsonElement element : request.data.getAsJsonArray("questions")) {
            if (element.getAsJsonObject().get("pid").getAsString().equals(questionId)) {
                answers.add(element);
            }
        }
        return answers;
    }

    /** A question as the app gets it (BeanQuestion): its answer count and first answer, whether it is the user's. */
    static JsonObject questionBean(Request request, JsonObject question, JsonObject user) {
        JsonObject bean = question.deepCopy();
        JsonArray answers = answersTo(request, question.get("id").getAsString());
        bean.addProperty("answer_count", answers.size());
        bean.add("first_answer", answers.isEmpty() ? null : answers.get(0).getAsJsonObject().get("content"));
        bean.addProperty("self", user != null && question.get("user_id").getAsString().equals(user.get("user_id").getAsString()));
        bean.add("game", request.find("games", "id", question.get("game_id").getAsString()));
        return bean;
    }

    static JsonObject questions(Request request, Predicate<JsonObject> test) {
        JsonObject user = request.user();
        JsonArray items = new JsonArray();
        int answers = 0;
        for (JsonElement element : request.data.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (test.test(question)) {
                if (question.get("pid").getAsString().equals("0")) {
                    items.add(questionBean(request, question, user));
                } else {
                    answers++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", request.page(items));
        data.addProperty("question_total", items.size());
        data.addProperty("answer_total", answers);
        return ok(data, "");
    }

    /** api/game/gameQaList: the questions about one game. */
    public static JsonObject gameQaList(Request request) {
        return questions(request, q -> q.get("game_id").getAsString().equals(request.param("game_id")));
    }

    /** api/game/gameQaDetail: the answers to one question. */
    public static JsonObject gameQaDetail(Request request) {
        JsonArray answers = new JsonArray();
        for (JsonElement answer : answersTo(request, request.param("pid"))) {
            JsonObject bean = answer.getAsJsonObject().deepCopy();
            JsonObject author = request.find("users", "user_id", bean.get("user_id").getAsString());
            bean.add("nickname", author == null ? null : author.get("nickname"));
            answers.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("answers", request.page(answers));
        data.addProperty("answer_total", answers.size());
        return ok(data, "");
    }

    static boolean played(Request request, JsonObject user, String gameId) {
        for (JsonElement element : request.data.getAsJsonArray("played_games")) {
            JsonObject played = element.getAsJsonObject();
            if (played.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && played.get("game_id").getAsString().equals(gameId)) {
                return true;
            }
        }
        return false;
    }

    /** api/game/isPlayGame: whether the user played the game (only players answer questions). */
    public static JsonObject isPlayGame(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        return played(request, user, request.param("gameId")) ? ok(JsonNull.INSTANCE, "")
                : fail(0, "玩过该游戏才能回答哦");
    }

    /** api/game/addGameQA: a question (pid 0) or an answer to the question pid, which only a player of the game gives. */
    public static JsonObject addGameQA(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String pid = request.param("pid").isEmpty() ? "0" : request.param("pid");
        if (request.param("content").trim().isEmpty()) {
            return fail(0, "请输入内容");
        }
        if (!pid.equals("0") && (request.find("questions", "id", pid) == null || !played(request, user, request.param("game_id")))) {
            return fail(0, "玩过该游戏才能回答哦");
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", Integer.parseInt(Trade.newId(request, "questions", "id", 1)));
        question.addProperty("game_id", request.param("game_id"));
        question.addProperty("pid", pid);
        question.add("user_id", user.get("user_id"));
        question.addProperty("content", request.param("content").trim());
        request.data.getAsJsonArray("questions").add(question);
        return ok(JsonNull.INSTANCE, pid.equals("0") ? "提问成功" : "回答成功");
    }

    /** api/game/myGameQa: the user's questions (type 1) or the questions the user answered (type 2). */
    public static JsonObject myGameQa(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        String userId = user.get("user_id").getAsString();
        if (!"2".equals(request.param("type"))) {
            return questions(request, q -> q.get("user_id").getAsString().equals(userId));
        }
        Set<String> answered = new HashSet<>();
        for (JsonElement element : request.data.getAsJsonArray("questions")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("user_id").getAsString().equals(userId) && !answer.get("pid").getAsString().equals("0")) {
                answered.add(answer.get("pid").getAsString());
            }
        }
        return questions(request, q -> answered.contains(q.get("id").getAsString()));
    }
}
