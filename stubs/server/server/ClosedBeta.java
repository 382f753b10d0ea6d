// Stand-in for the app's backend: joining a closed beta as a tester (closed_betas, closed_beta_testers in data.json).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class ClosedBeta {

    /** How many testers a closed beta takes. */
    static final int LOAD = 500;

    /** The users who joined the closed beta through the app. */
    static int joined(Request request, String betaId) {
        int count = 0;
        for (JsonElement tester : request.data.getAsJsonArray("closed_beta_testers")) {
            count += tester.getAsJsonObject().get("beta_id").getAsString().equals(betaId) ? 1 : 0;
        }
        return count;
    }

    static boolean isTester(Request request, String betaId) {
        JsonObject user = request.user();
        for (JsonElement tester : request.data.getAsJsonArray("closed_beta_testers")) {
            if (user != null && tester.getAsJsonObject().get("beta_id").getAsString().equals(betaId)
                    && tester.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The list's tester fields of one closed beta: the testers so far, how many it takes, whether the user is one. */
    static void addTesters(Request request, JsonObject beta, JsonObject item) {
        String id = beta.get("id").getAsString();
        item.addProperty("test_mem_count", beta.get("test_mem_count").getAsInt() + joined(request, id));
        item.addProperty("load", LOAD);
        item.addProperty("test", isTester(request, id));
    }

    /** api/internal_test/participateTest: the user joins a closed beta that has room. */
    public static JsonObject participate(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-1, "请先登录");
        }
        JsonObject beta = request.find("closed_betas", "id", request.param("id"));
        if (beta == null) {
            return fail(0, "内测不存在");
        }
        if (isTester(request, request.param("id"))) {
            return fail(0, "已是内测员");
        }
        if (beta.get("test_mem_count").getAsInt() + joined(request, request.param("id")) >= LOAD) {
            return fail(0, "人员已满");
        }
        JsonObject tester = new JsonObject();
        tester.add("beta_id", beta.get("id"));
        tester.add("user_id", user.get("user_id"));
        request.data.getAsJsonArray("closed_beta_testers").add(tester);
        return ok(JsonNull.INSTANCE, "已加入内测");
    }
}
