// Stand-in for the app's backend: the account calls of UserService the start uses: SMS codes,
// login by phone and code, the saved-login and WeChat auto-login, and the user's own information.
// Also the update check: the release an operator published (Store.publish) and its package.
// Phones are kept as the app sends them (encrypted); a code is read with the app's own DES as the server does.
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zenratix.kankanlife.utils.DES;

import static backend.Route.obj;

final class AccountRoutes {
    private static final String[] PROFILE = {"sex", "zodiac", "constellation", "provincename", "cityname",
            "countryname", "profession", "education", "birthStr"};

    private AccountRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                Route.of("/socialsecurity/user/getVerificationcode", AccountRoutes::sendCode),
                Route.of("/socialsecurity/user/convenientLogin", AccountRoutes::codeLogin),
                Route.of("/socialsecurity/user/login", AccountRoutes::passwordLogin),
                Route.of("/socialsecurity/user/wechatLogin", AccountRoutes::wechatLogin),
                Route.of("/socialsecurity/user/getPersonalInfo", AccountRoutes::personalInfo),
                Route.of("/socialsecurity/user/upPersonalInfo", AccountRoutes::savePersonalInfo),
                Route.of("/socialsecurity/user/updateUserInfo", AccountRoutes::updateUserInfo),
                Route.of("/socialsecurity/user/getProvinceNamebyNum", AccountRoutes::provinceName),
                Route.of("/socialsecurity/user/loginOff", AccountRoutes::loginOff),
                Route.of("/socialsecurity/user/register", AccountRoutes::register),
                Route.of("/socialsecurity/user/forgetPassword", AccountRoutes::forgetPassword),
                Route.of("/socialsecurity/kankan/adviceInfo", AccountRoutes::feedback),
                Route.of("/navigate/download/*", AccountRoutes::download));
    }

    /**
     * Code 5: no phone. Otherwise the "SMS gateway" issues and logs a code.
     */
    private static Object sendCode(Req req) {
        String phone = req.param("telphone", "").trim();
        if (phone.isEmpty()) {
            return obj("code", 5, "msg", "电话号码为空或无效");
        }
        Store.issueSmsCode(phone, 4);
        return obj("code", 0, "msg", "success");
    }

    /**
     * A right code logs the phone in, creating its user on first login; code 21 otherwise.
     */
    private static Object codeLogin(Req req) {
        String phone = req.param("telphone", "").trim();
        if (!Store.checkSmsCode(phone, DES.decrypt(req.param("code", "")))) {
            return obj("code", 21, "msg", "验证码已失效");
        }
        Map<String, Object> user = Store.userByPhone(phone);
        if (user == null) {
            user = Store.createUser(phone);
        }
        return obj("code", 0, "msg", "success", "result", Store.login(user));
    }

    /**
     * account is the phone, password the user's cus_password; status 0 logs in, 1 refuses.
     */
    private static Object passwordLogin(Req req) {
        Map<String, Object> user = Store.userByPhone(req.param("account"));
        String password = req.param("password", "");
        if (user == null || password.isEmpty() || !password.equals(user.get("cus_password"))) {
            return obj("status", 1);
        }
        return obj("status", 0, "userinfo", Store.login(user));
    }

    /**
     * Only a WeChat uid bound to a user logs in; an unknown uid gets status 1.
     */
    private static Object wechatLogin(Req req) {
        List<Map<String, Object>> bound = Store.records("wechat", "uid", req.param("uid"));
        Map<String, Object> user = bound.isEmpty() ? null : Store.user((Integer) bound.get(0).get("userId"));
        if (user == null) {
            return obj("status", 1);
        }
        return obj("status", 0, "userinfo", Store.login(user));
    }

    private static Map<String, Object> profile(int userId) {
        List<Map<String, Object>> saved = Store.records("profile", "userId", userId);
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String field : PROFILE) {
            profile.put(field, "");
        }
        if (!saved.isEmpty()) {
            profile.putAll(saved.get(saved.size() - 1));
            profile.remove("userId");
        }
        return profile;
    }

    private static Object personalInfo(Req req) {
        if (Store.user(req.intParam("userId", 0)) == null) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        return obj("code", 0, "msg", "success", "result", profile(req.intParam("userId", 0)));
    }

    /**
     * Keeps the fields sent (empty ones keep their old value); the province also becomes the user's.
     */
    private static Object savePersonalInfo(Req req) {
        int userId = req.intParam("userId", 0);
        Map<String, Object> user = Store.user(userId);
        if (user == null) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        Map<String, Object> profile = profile(userId);
        for (String field : PROFILE) {
            String value = req.param(field);
            if (value != null && !value.isEmpty()) {
                profile.put(field, value);
            }
        }
        profile.put("userId", userId);
        Store.record("profile", profile);
        if (!String.valueOf(profile.get("provincename")).isEmpty()) {
            user.put("provinceName", profile.get("provincename"));
        }
        return obj("code", 0, "msg", "success", "result", obj("plusScore", 0));
    }

    /**
     * Keeps the uploaded photo's size, if one is sent, and any non-empty name sent.
     */
    private static Object updateUserInfo(Req req) {
        int userId = req.intParam("userId", 0);
        Map<String, Object> user = Store.user(userId);
        if (user == null) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        String name = req.param("cusName", "");
        if (!name.isEmpty()) {
            user.put("cus_name", name);
        }
        if (req.files.containsKey("photo")) {
            Store.record("photo", obj("userId", userId, "bytes", req.files.get("photo")));
        }
        return obj("code", 0, "msg", "success");
    }

    private static Object provinceName(Req req) {
        Map<String, Object> user = Store.userByPhone(req.param("telphone"));
        return obj("code", 0, "result", user == null ? "" : user.get("provinceName"));
    }

    /**
     * Deletes the account whose id and phone are sent; code 12 when they name no user.
     */
    private static Object loginOff(Req req) {
        Map<String, Object> user = Store.user(req.intParam("userId", 0));
        if (user == null || !user.get("telphone").equals(req.param("telphone"))) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        Store.removeUser((Integer) user.get("id"));
        return obj("code", 0, "msg", "success");
    }

    /**
     * A right code registers a new phone with the password sent; code 21 for a wrong code, 10 for a phone
     * already registered.
     */
    private static Object register(Req req) {
        String phone = req.param("telphone", "").trim();
        if (!Store.checkSmsCode(phone, DES.decrypt(req.param("code", "")))) {
            return obj("code", 21, "msg", "验证码已失效");
        }
        if (Store.userByPhone(phone) != null) {
            return obj("code", 10, "msg", "该手机号码已经注册了");
        }
        Store.createUser(phone).put("cus_password", req.param("password", ""));
        return obj("code", 0, "msg", "success");
    }

    /**
     * A right code gives the phone's user the password sent; code 21 for a wrong code, 12 for an unknown phone.
     */
    private static Object forgetPassword(Req req) {
        String phone = req.param("telphone", "").trim();
        if (!Store.checkSmsCode(phone, DES.decrypt(req.param("code", "")))) {
            return obj("code", 21, "msg", "验证码已失效");
        }
        Map<String, Object> user = Store.userByPhone(phone);
        if (user == null) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        user.put("cus_password", req.param("password", ""));
        return obj("code", 0, "msg", "success");
    }

    /**
     * Keeps a user's feedback: the text (read with the app's DES), its type and the contact left.
     */
    private static Object feedback(Req req) {
        int userId = req.intParam("user_id", 0);
        if (Store.user(userId) == null) {
            return obj("code", 12, "msg", "账户无效,请注册!");
        }
        Store.record("feedback", obj("userId", userId, "text", DES.decrypt(req.param("content_text", "")),
                "type", req.param("advice_type"), "contact", req.param("contact_style", "")));
        return obj("code", 0, "msg", "success");
    }

    /**
     * The update check: the release last published, or the one in data/config.json.
     */
    static Object config(Req req) {
        Map<String, Object> release = Store.release();
        return release == null ? BackendServer.data("config.json") : obj("state", 200, "describe", "success", "result", release);
    }

    /**
     * The package of the published release; 404 when none is.
     */
    private static Object download(Req req) {
        byte[] apk = Store.apk();
        return apk == null ? Route.Reply.json(404, obj("code", 404, "msg", "no release"))
                : new Route.Reply(200, "application/vnd.android.package-archive", apk);
    }
}
