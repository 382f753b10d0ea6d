// Stand-in for the app's backend: the account-safety page's e-mail binding (the code mailed to the address) and security
// question (kept with the user as security_question / security_answer, is_security 1).
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.User.signedIn;
import static server.User.tokenError;

public class AccountSafe {

    /** api/user/bindEmail: step 1 checks the security answer; step 2 binds the address the code was mailed to. */
    public static JsonObject bindEmail(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        if ("1".equals(request.param("step"))) {
            boolean right = user.has("security_question")
                    && user.get("security_question").getAsString().equals(request.param("question_1"))
                    && user.get("security_answer").getAsString().equals(request.param("answer_1"));
            return right ? ok(JsonNull.INSTANCE, "") : fail(0, "密保答案错误");
        }
        String email = request.param("email");
        if (email.isEmpty() || !Account.checkCode(request, email)) {
            return fail(0, "验证码错误");
        }
        user.addProperty("email", email);
        return ok(JsonNull.INSTANCE, "绑定成功");
    }

    /** api/user/setSecurity: the user's security question and its answer, set once. */
    public static JsonObject setSecurity(Request request) {
        JsonObject user = signedIn(request);
        if (user == null) {
            return tokenError();
        }
        if (user.has("is_security") && user.get("is_security").getAsInt() == 1) {
            return fail(0, "你已经设置过密保了");
        }
        if (request.param("question_1").isEmpty() || request.param("answer_1").isEmpty()) {
            return fail(0, "请选择问题并填写答案");
        }
        user.addProperty("security_question", request.param("question_1"));
        user.addProperty("security_answer", request.param("answer_1"));
        user.addProperty("is_security", 1);
        return ok(JsonNull.INSTANCE, "密保设置成功");
    }
}
