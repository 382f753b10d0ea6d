// Stand-in for the app's backend: the account endpoints (codes sent by SMS or mail, login, register, user info,
// balance, passwords, phone binding, real-name certification, profile, image upload), answered from the users, tokens,
// codes and WeChat codes stored in data.json, with the games the user plays and the coupons it claimed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import static server.StandInServer.fail;
import static server.StandInServer.ok;

public class Account {

    static final SecureRandom RANDOM = new SecureRandom();

    /** api/sms/send, api/mail/send: a new code for the phone or mail address, kept in data "codes" for the check. */
    public static JsonObject sendCode(Request request) {
        String address = request.param("phone").isEmpty() ? request.param("email") : request.param("phone");
        if (address.isEmpty()) {
            return fail(0, "请输入手机号或邮箱");
        }
        JsonObject code = new JsonObject();
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.addProperty("type", request.param("type"));
        request.data.getAsJsonObject("codes").add(address, code);
        return ok(JsonNull.INSTANCE, "验证码已发送");
    }

    /** The code last sent to the address, used up by a match. */
    static boolean checkCode(Request request, String address) {
        JsonObject codes = request.data.getAsJsonObject("codes");
        JsonElement sent = codes.get(address);
        if (sent == null || !sent.getAsJsonObject().get("code").getAsString().equals(request.param("code"))) {
            return false;
        }
        codes.remove(address);
        return true;
    }

    /** The user whose user name, phone or mail address is the account. */
    static JsonObject findAccount(Request request, String account) {
        JsonObject user = request.find("users", "username", account);
        if (user == null) {
            user = request.find("users", "mobile", account);
        }
        return user != null ? user : request.find("users", "email", account);
    }

    /** The user as the app gets it (BeanUser): no password, with its token, the games it plays and its unused coupons. */
    static JsonObject userBean(Request request, JsonObject user, String token) {
        JsonObject bean = user.deepCopy();
        bean.remove("password");
        bean.remove("ex");
        bean.addProperty("is_pwd", user.has("password") ? 1 : 0);
        bean.addProperty("token", token);
        bean.add("frequent_games", Cwbui.playedGames(request, user));
        bean.addProperty("coupon", Coupon.unused(request, user));
        return bean;
    }

    static JsonObject signIn(Request request, JsonObject user, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        request.data.getAsJsonObject("tokens").addProperty(token, user.get("user_id").getAsString());
        return ok(userBean(request, user, token), msg);
    }

    /** api/user/qqLogin: the QQ sign-in page the app shows; QQ's sign-in cannot be had here, so it says so. */
    public static String qqLoginPage(Request request) {
        return Trade.page("QQ登录", "<p id='result'>QQ登录暂不可用，请使用手机号登录</p>");
    }

    /**
     * api/user/login: a WeChat code (a bound user signs in, else a wxInfoId comes back for binding a phone), a wxInfoId
     * with phone and SMS code (binds WeChat to that phone's user), phone and SMS code (a new phone registers), else
     * account and password.
     */
    public static JsonObject login(Request request) {
        if (!request.param("wxCode").isEmpty()) {
            JsonElement openId = request.data.getAsJsonObject("wx_codes").remove(request.param("wxCode"));
            if (openId == null) {
                return fail(0, "微信授权已失效");
            }
            JsonObject user = request.find("users", "wx_openid", openId.getAsString());
            if (user != null) {
                return signIn(request, user, "登录成功");
            }
            JsonObject wxInfo = new JsonObject();
            wxInfo.addProperty("wx_info_id", openId.getAsString());
            return ok(wxInfo, "请绑定手机号");
        }
        String phone = request.param("phone");
        if (!request.param("wxInfoId").isEmpty()) {
            if (!checkCode(request, phone)) {
                return fail(0, "验证码错误");
            }
            JsonObject user = request.find("users", "mobile", phone);
            user = user != null ? user : newUser(request, phone, phone, "", null);
            user.addProperty("wx_openid", request.param("wxInfoId"));
            return signIn(request, user, "绑定成功");
        }
        if (!phone.isEmpty() && !request.param("code").isEmpty()) {
            if (!checkCode(request, phone)) {
                return fail(0, "验证码错误");
            }
            JsonObject user = request.find("users", "mobile", phone);
            return signIn(request, user != null ? user : newUser(request, phone, phone, "", null), "登录成功");
        }
        JsonObject user = findAccount(request, request.param("username"));
        if (user == null) {
            return fail(0, "账号不存在");
        }
        String password = request.secret("password");
        if (!user.has("password") || !user.get("password").getAsString().equals(password)) {
            return fail(0, "账号或密码错误");
        }
        return signIn(request, user, "登录成功");
    }

    /** api/user/register, api/user/registerNew: by phone or mail with its code, or by user name and password. */
    public static JsonObject register(Request request) {
        String phone = request.param("phone");
        String email = request.param("email");
        String username = request.param("username");
        String password = request.secret("password");
        String account = !username.isEmpty() ? username : !phone.isEmpty() ? phone : email;
        if (account.isEmpty()) {
            return fail(0, "请输入账号");
        }
        if (findAccount(request, account) != null) {
            return fail(0, "账号已存在");
        }
        boolean byCode = !phone.isEmpty() || !email.isEmpty();
        if (byCode && !checkCode(request, phone.isEmpty() ? email : phone)) {
            return fail(0, "验证码错误");
        }
        if (!byCode && (password == null || password.isEmpty())) {
            return fail(0, "请输入密码");
        }
        JsonObject user = newUser(request, account, phone, email, password);
        if (!request.param("question_1").isEmpty()) {
            user.addProperty("question_1", request.param("question_1"));
            user.addProperty("answer_1", request.param("answer_1"));
        }
        return signIn(request, user, "注册成功");
    }

    /** api/user/regByEmailInfo: the mail domains the email sign-up offers, and that it wants a code (as register checks one). */
    public static JsonObject emailSuffixes(Request request) {
        JsonObject data = new JsonObject();
        data.add("email_suffix", request.data.get("email_suffixes"));
        data.addProperty("user_email_code", 1);
        return ok(data, "");
    }

    static JsonObject newUser(Request request, String username, String phone, String email, String password) {
        long userId = 10000;
        for (JsonElement user : request.data.getAsJsonArray("users")) {
            userId = Math.max(userId, user.getAsJsonObject().get("user_id").getAsLong());
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(userId + 1));
        user.addProperty("username", username);
        user.addProperty("nickname", username);
        user.addProperty("mobile", phone);
        user.addProperty("email", email);
        user.addProperty("gold", 0);
        user.addProperty("ptb", "0");
        user.addProperty("ptb_fake", "0");
        if (password != null && !password.isEmpty()) {
            user.addProperty("password", password);
        }
        JsonObject ex = new JsonObject();
        ex.addProperty("auth_status", 0);
        ex.add("card_img_list", new JsonArray());
        user.add("ex", ex);
        request.data.getAsJsonArray("users").add(user);
        return user;
    }

    /** api/user/info: the signed-in user; without one an error when returnErr is 1, else no user. */
    public static JsonObject info(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return "1".equals(request.param("returnErr")) ? fail(-2, "登录已失效，请重新登录") : ok(JsonNull.INSTANCE, "");
        }
        return ok(userBean(request, user, request.param("token")), "");
    }

    /** api/user/infoEx: the signed-in user's real-name details (BeanUserEx). */
    public static JsonObject infoEx(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        return ok(user.has("ex") ? user.get("ex") : new JsonObject(), "");
    }

    /** api/user/balance: the signed-in user's gold, platform coins, unused coupons and SVIP state. */
    public static JsonObject balance(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        JsonObject balance = new JsonObject();
        for (String field : new String[]{"gold", "ptb", "ptb_fake", "svip_time", "clocked_in"}) {
            balance.add(field, user.get(field));
        }
        balance.addProperty("coupon", Coupon.unused(request, user));
        balance.add("svip", user.get("is_svip"));
        return ok(balance, "");
    }

    /** api/user/setPassword: a password for the signed-in user that has none yet. */
    public static JsonObject setPassword(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        if (user.has("password")) {
            return fail(0, "已设置过密码");
        }
        return storePassword(user, request.secret("password"));
    }

    /** api/user/changePassword: the new password once the old one matches. */
    public static JsonObject changePassword(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        if (!user.has("password") || !user.get("password").getAsString().equals(request.secret("password"))) {
            return fail(0, "原密码错误");
        }
        return storePassword(user, request.secret("newPassword"));
    }

    /** api/user/resetPassword: the account (sent as phone, or email) proves itself with the code sent to it. */
    public static JsonObject resetPassword(Request request) {
        String account = request.param("phone").isEmpty() ? request.param("email") : request.param("phone");
        JsonObject user = findAccount(request, account);
        if (user == null) {
            return fail(0, "账号不存在");
        }
        if (!checkCode(request, account)) {
            return fail(0, "验证码错误");
        }
        return storePassword(user, request.secret("password"));
    }

    static JsonObject storePassword(JsonObject user, String password) {
        if (password == null || password.isEmpty()) {
            return fail(0, "请输入密码");
        }
        user.addProperty("password", password);
        return ok(JsonNull.INSTANCE, "密码已设置");
    }

    /** api/user/bindPhone: the signed-in user's phone, proved by the code sent to it and used by no other user. */
    public static JsonObject bindPhone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        String phone = request.param("phone");
        JsonObject owner = request.find("users", "mobile", phone);
        if (owner != null && owner != user) {
            return fail(0, "该手机号已绑定其他账号");
        }
        if (!checkCode(request, phone)) {
            return fail(0, "验证码错误");
        }
        user.addProperty("mobile", phone);
        user.addProperty("country_code", request.param("countryCode").isEmpty() ? 86 : Integer.parseInt(request.param("countryCode")));
        return ok(JsonNull.INSTANCE, "绑定成功");
    }

    /** api/user/unbindPhone: the signed-in user's own phone, proved by the code sent to it, is removed. */
    public static JsonObject unbindPhone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        String phone = request.param("phone");
        if (!phone.equals(user.get("mobile").getAsString())) {
            return fail(0, "手机号与绑定的不一致");
        }
        if (!checkCode(request, phone)) {
            return fail(0, "验证码错误");
        }
        user.addProperty("mobile", "");
        return ok(JsonNull.INSTANCE, "解绑成功");
    }

    /**
     * api/user/certification: a real name with an 18-character ID number certifies the user at once; sex, birthday and
     * adulthood are read from the number.
     */
    public static JsonObject certification(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        String idCard = request.param("idCard");
        if (request.param("realName").isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
            return fail(0, "身份证号格式不正确");
        }
        JsonObject ex = user.getAsJsonObject("ex");
        ex.addProperty("real_name", request.param("realName"));
        ex.addProperty("id_card", idCard);
        ex.addProperty("auth_msg", "已认证");
        LocalDate birthday = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        ex.addProperty("birthday", String.valueOf(birthday.atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond()));
        ex.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? 2 : 1);
        ex.addProperty("is_adult", birthday.plusYears(18).isAfter(LocalDate.now()) ? 0 : 1);
        ex.addProperty("auth_status", 2);
        user.addProperty("auth_status", 2);
        return ok(JsonNull.INSTANCE, "认证成功");
    }

    /** api/user/imgCertification: the uploaded ID photos (cardImg, a JSON list of names) with name and number, to review. */
    public static JsonObject imgCertification(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        JsonArray images = JsonParser.parseString(request.param("cardImg")).getAsJsonArray();
        if (images.isEmpty() || request.param("realName").isEmpty() || request.param("idCard").isEmpty()) {
            return fail(0, "请上传身份证照片并填写姓名和身份证号");
        }
        JsonArray urls = new JsonArray();
        for (JsonElement image : images) {
            urls.add(request.server.baseUrl() + image.getAsString());
        }
        JsonObject ex = user.getAsJsonObject("ex");
        ex.addProperty("real_name", request.param("realName"));
        ex.addProperty("id_card", request.param("idCard"));
        ex.add("card_img_list", urls);
        ex.addProperty("auth_status", 1);
        ex.addProperty("auth_msg", "审核中");
        user.addProperty("auth_status", 1);
        return ok(JsonNull.INSTANCE, "提交成功，请等待审核");
    }

    /** api/user/changeAvatar: the uploaded image (its name) becomes the signed-in user's avatar. */
    public static JsonObject changeAvatar(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        user.addProperty("avatar", request.server.baseUrl() + request.param("avatar"));
        return ok(userBean(request, user, request.param("token")), "头像已更新");
    }

    /** api/user/changeInfo: the signed-in user's new nickname. */
    public static JsonObject changeInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return fail(-2, "登录已失效，请重新登录");
        }
        if (request.param("nickname").trim().isEmpty()) {
            return fail(0, "昵称不能为空");
        }
        user.addProperty("nickname", request.param("nickname").trim());
        return ok(userBean(request, user, request.param("token")), "修改成功");
    }

    /** api/user/isRegressionV1: whether the signed-in user comes back after a long absence (stored per user). */
    public static JsonObject isRegression(Request request) {
        JsonObject user = request.user();
        JsonObject regression = new JsonObject();
        regression.addProperty("regression", user != null && user.has("regression") && user.get("regression").getAsBoolean());
        return ok(regression, "");
    }

    /** upload: an image the app posted (multipart part "image"), kept by the server under uploads/; its name comes back. */
    public static JsonObject upload(Request request) {
        if (request.param("image").isEmpty()) {
            return fail(0, "没有图片");
        }
        JsonObject image = new JsonObject();
        image.addProperty("object", request.param("image"));
        return ok(image, "上传成功");
    }

    /** api/user/getUsername: a user name no one has yet, for quick registration. */
    public static JsonObject freeUsername(Request request) {
        String username;
        do {
            username = "u" + String.format("%08d", RANDOM.nextInt(100000000));
        } while (findAccount(request, username) != null);
        JsonObject data = new JsonObject();
        data.addProperty("username", username);
        return ok(data, "");
    }
}
