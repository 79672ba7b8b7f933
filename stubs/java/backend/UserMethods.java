/*
 * Stand-in for the platform API server (router/rest): account methods - SMS codes, register,
 * sign in by password and by SMS code, password reset and change, the user's own data.
 * Passwords arrive AES-encrypted with + / = swapped to * - . (Crypto undoes both steps).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class UserMethods {
    private UserMethods() {
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** At most this many SMS codes per phone number per hour. */
    private static final int SMS_PER_HOUR = 10;

    static void register(Methods m) {
        m.open("chenggou.user.phone.sendlogincode", UserMethods::sendLoginCode);
        m.open("chenggou.user.verificationcode.send", UserMethods::sendVerificationCode);
        m.open("chenggou.user.exist", UserMethods::exist);
        m.open("chenggou.user.mobilephone.register", UserMethods::registerUser);
        m.open("chenggou.user.login", UserMethods::login);
        m.open("chenggou.user.mobilephone.login", UserMethods::smsLogin);
        m.open("chenggou.user.password.reset", UserMethods::resetPassword);
        m.open("yun.user.token.lasttime.get", UserMethods::lastToken);
        m.session("chenggou.user.verificationcode.inquiry", UserMethods::inquiryCode);
        m.session("chenggou.user.password.modify", UserMethods::modifyPassword);
        m.session("chenggou.user.get", UserMethods::getUser);
        m.session("chenggou.user.modify", UserMethods::modifyUser);
        m.session("chenggou.user.auth", UserMethods::auth);
        m.session("yun.user.exit", UserMethods::exit);
    }

    // ------------------------------------------------------------------ SMS codes

    /** The code goes to the phone (here: the log) and, as the app expects, back in string_result. */
    private static JsonObject sendLoginCode(Call c) throws ApiError {
        return sendCode(c, c.required("mobilephone"), c.param("companyid"));
    }

    private static JsonObject sendVerificationCode(Call c) throws ApiError {
        return sendCode(c, c.required("target"), c.param("actionname"));
    }

    private static JsonObject sendCode(Call c, String phone, String usage) throws ApiError {
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.invalidParam("mobilephone");
        }
        int recent = 0;
        for (Store.Sms s : c.store.smsLog) {
            if (s.phone.equals(phone) && System.currentTimeMillis() - s.sent < 3600_000L) {
                recent++;
            }
        }
        if (recent >= SMS_PER_HOUR) {
            return J.stringResult("error:发送数量超限");
        }
        Store.Sms s = c.store.issueSms(phone, usage);
        System.out.println("[backend] SMS to " + phone + " (" + usage + "): code " + s.code);
        return J.stringResult(s.code);
    }

    /** The app sends the code and in userflag the number it went to; an empty one is the signed-in user's. */
    private static JsonObject inquiryCode(Call c) throws ApiError {
        String phone = c.param("userflag");
        Store.Sms s = c.store.sms.get(phone.isEmpty() ? c.user().mobile : phone);
        return J.boolResult(s != null && s.code.equals(c.required("code")));
    }

    // ------------------------------------------------------------------ register / sign in

    private static JsonObject exist(Call c) throws ApiError {
        return J.boolResult(c.store.userByMobile(c.required("content")) != null);
    }

    private static JsonObject registerUser(Call c) throws ApiError {
        String phone = c.required("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.invalidParam("phone");
        }
        if (c.store.userByMobile(phone) != null) {
            // The app reads this exact text as "number already registered".
            return J.response("login_response", J.obj("user_id", "-2", "msg", "注册手机号码失败，错误代码:-2"));
        }
        String password = Crypto.fromWire(c.required("password"));
        if (password == null || password.isEmpty()) {
            throw ApiError.business("isv.password-invalid", "密码格式错误");
        }
        if (!c.store.useSms(phone, c.required("code"))) {
            throw ApiError.business("isv.verification-code-error", "验证码错误或已失效");
        }
        Store.User u = new Store.User();
        u.mobile = phone;
        u.password = password;
        u.realName = c.param("realname");
        u.nick = u.realName;
        u.registerIp = c.param("ip");
        c.store.users.add(u);
        c.store.notify(u.id, "0", "2", "注册成功", "欢迎加入，您的账号 " + phone + " 已注册成功");
        return J.response("login_response", J.obj("user_id", u.id, "msg", "注册成功"));
    }

    /** The account registered under the mobile number; refused when there is none. */
    private static Store.User registered(Call c, String phone) throws ApiError {
        Store.User u = c.store.userByMobile(phone);
        if (u == null) {
            throw ApiError.business("isv.user-not-exist", "该账号不存在，请先注册");
        }
        return u;
    }

    private static JsonObject login(Call c) throws ApiError {
        String phone = c.required("username");
        Store.User u = registered(c, phone);
        String password = Crypto.fromWire(c.required("password"));
        if (u.password == null) {
            throw ApiError.business("isv.password-not-set", "该账号尚未设置密码，请用验证码登录");
        }
        if (password == null || !password.equals(u.password)) {
            throw ApiError.business("isv.password-error", "账号或密码错误");
        }
        return signedIn(c, u);
    }

    /** Signs in with the SMS code; a number not seen before gets an account (the app's realname is its name). */
    private static JsonObject smsLogin(Call c) throws ApiError {
        String phone = c.required("phone");
        if (!c.store.useSms(phone, c.required("code"))) {
            throw ApiError.business("isv.verification-code-error", "验证码错误或已失效");
        }
        Store.User u = c.store.userByMobile(phone);
        if (u == null) {
            u = new Store.User();
            u.mobile = phone;
            u.realName = c.param("realname");
            u.nick = u.realName;
            c.store.users.add(u);
        }
        return signedIn(c, u);
    }

    private static JsonObject signedIn(Call c, Store.User u) throws ApiError {
        if (!"true".equals(u.isEnabled)) {
            throw ApiError.business("isv.user-disabled", "该账号已停用");
        }
        Store.Session s = c.store.newSession(u, c.param("deviceid"));
        return J.response("login_response", J.obj(
                "user_id", u.id,
                "token", s.token,
                "nick", u.nick,
                "mobile", u.mobile,
                "company_id", c.store.owner(u).companyId,
                "msg", "登录成功"));
    }

    private static JsonObject lastToken(Call c) throws ApiError {
        String token = c.store.lastTokenOfDevice.get(c.required("deviceid"));
        if (token == null || !c.store.sessions.containsKey(token)) {
            throw ApiError.business("isv.token-not-exist", "该设备没有登录记录");
        }
        return J.response("get_access_token_response", J.obj("user_token", token));
    }

    /** Signs out: the session of this request ends; the user's other sessions stay. */
    private static JsonObject exit(Call c) throws ApiError {
        c.user();
        c.store.sessions.remove(c.token());
        return J.boolResult(true);
    }

    // ------------------------------------------------------------------ passwords

    private static JsonObject resetPassword(Call c) throws ApiError {
        String phone = c.required("phone");
        Store.User u = registered(c, phone);
        String password = Crypto.fromWire(c.required("password"));
        if (password == null || password.isEmpty()) {
            throw ApiError.business("isv.password-invalid", "密码格式错误");
        }
        if (!c.store.useSms(phone, c.required("code"))) {
            throw ApiError.business("isv.verification-code-error", "验证码错误或已失效");
        }
        u.password = password;
        return J.boolResult(true);
    }

    private static JsonObject modifyPassword(Call c) throws ApiError {
        Store.User u = c.user();
        String old = Crypto.fromWire(c.required("password"));
        String neu = Crypto.fromWire(c.required("newpassword"));
        if (u.password == null || old == null || !old.equals(u.password)) {
            throw ApiError.business("isv.password-error", "原密码错误");
        }
        if (neu == null || neu.isEmpty()) {
            throw ApiError.business("isv.password-invalid", "新密码格式错误");
        }
        u.password = neu;
        return J.boolResult(true);
    }

    // ------------------------------------------------------------------ the user's data

    private static JsonObject getUser(Call c) throws ApiError {
        Store.User u = null;
        if (c.has("userid")) {
            u = c.store.users.get(c.param("userid"));
        } else if (c.has("nick")) {
            String nick = c.param("nick");
            u = c.store.users.first(x -> nick.equals(x.nick) || nick.equals(x.mobile));
        } else {
            u = c.user();
        }
        if (u == null) {
            throw ApiError.business("isv.user-not-exist", "用户不存在");
        }
        return J.response("get_user_response", J.obj("user", userJson(c.store, u)));
    }

    /** Changes what the request carries: sex (ismale), name, avatar, age, height, weight, place. */
    private static JsonObject modifyUser(Call c) throws ApiError {
        Store.User u = c.user();
        if (c.has("ismale")) {
            u.sex = "1".equals(c.param("ismale")) ? "男" : "女";
        }
        if (c.has("realname")) {
            u.realName = c.param("realname");
            u.nick = u.realName;
        }
        if (c.has("avatar")) {
            u.avatar = c.param("avatar");
        }
        if (c.has("age")) {
            u.age = c.param("age");
        }
        if (c.has("height")) {
            u.height = c.param("height");
        }
        if (c.has("weight")) {
            u.weight = c.param("weight");
        }
        if (c.has("province")) {
            u.province = c.data.areaName(c.param("province"));
        }
        if (c.has("city")) {
            u.city = c.data.areaName(c.param("city"));
        }
        if (c.has("address")) {
            u.address = c.param("address");
        }
        return J.numberResult(1);
    }

    /** other_user_logged_in: "true" once the same account has signed in again after this session. */
    private static JsonObject auth(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Session mine = c.store.sessions.get(c.token());
        boolean other = false;
        for (Store.Session s : c.store.otherSessions(u, c.token())) {
            if (s.created > mine.created) {
                other = true;
            }
        }
        return J.response("user_auth_response", J.obj("other_user_logged_in", other, "user_id", u.id));
    }

    static JsonObject userJson(Store store, Store.User u) {
        Store.User owner = store.owner(u);
        return J.obj(
                "user_id", u.id,
                "id", u.id,
                "real_name", u.realName,
                "nick", u.nick,
                "avatar", u.avatar,
                "sex", u.sex,
                "age", u.age,
                "height", u.height,
                "weight", u.weight,
                "mobile", u.mobile,
                "phone", u.mobile,
                "province", u.province,
                "city", u.city,
                "address", u.address,
                "company_id", owner.companyId,
                "shop_id", owner.shopId == 0 ? "" : String.valueOf(owner.shopId),
                "is_set_password", u.password != null,
                "authenticated_state", u.authenticatedState,
                "is_shopkeeper", !u.isSub() && owner.companyId != 0,
                "is_staff", u.isSub(),
                "user_type", u.isSub() ? "2" : "1",
                "register_type", "1",
                "status", "true".equals(u.isEnabled) ? "1" : "0",
                "create_time", J.time(u.createTime),
                "last_visit", u.lastLogin == 0 ? "" : J.time(u.lastLogin));
    }
}
