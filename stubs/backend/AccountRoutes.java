// Stand-in for the app's backend: the account calls of UserService the start uses: SMS codes,
// login by phone and code, the saved-login, WeChat login (a new WeChat account binds a phone first), the carrier's
// one-tap login (the number read from the carrier's tokens), and the user's own information.
// Also the update check: the release an operator published (Store.publish) and its package.
// Phones are kept as the app sends them (encrypted); a code is read with the app's own DES as the server does.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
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
                Route.of("/socialsecurity/user/bindPhone", AccountRoutes::bindPhone),
                Route.of("/socialsecurity/user/miaoYanLogin", AccountRoutes::oneTapLogin),
                Route.of("/socialsecurity/user/miaoYanBindWechat", AccountRoutes::oneTapBindWechat),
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
     * The user a WeChat uid is bound to, or null. A binding is a record of kind "wxBind" (userid, uid, screenName,
     * iconUrl), made by bindPhone here or by the settings' accountBind (RewardRoutes): a WeChat account has one user.
     */
    private static Map<String, Object> wechatUser(String uid) {
        Map<String, Object> user = null;
        for (Map<String, Object> bound : Store.records("wxBind", "uid", uid)) {
            Map<String, Object> known = Store.user(Integer.parseInt(String.valueOf(bound.get("userid"))));
            user = known == null ? user : known;
        }
        return user;
    }

    /**
     * A WeChat uid bound to a user logs that user in (status 0); an unknown uid gets 1031, no phone yet, and the
     * app binds one (bindPhone, or miaoYanBindWechat with the SIM's number); 1030 without a uid.
     */
    private static Object wechatLogin(Req req) {
        String uid = req.param("uid", "");
        if (uid.isEmpty()) {
            return obj("status", 1030);
        }
        Map<String, Object> user = wechatUser(uid);
        if (user == null) {
            return obj("status", 1031);
        }
        return obj("status", 0, "userinfo", Store.login(user));
    }

    /**
     * Binds the WeChat uid sent to the phone's user (created if new) and logs that user in (status 0). The refused
     * status when the uid is bound to another user or the user to another WeChat account.
     */
    private static Object bindWechat(Req req, String phone, int refused) {
        String uid = req.param("uid", "");
        Map<String, Object> user = Store.userByPhone(phone);
        Map<String, Object> owner = wechatUser(uid);
        boolean otherWechat = false;
        for (Map<String, Object> bound : user == null ? new ArrayList<Map<String, Object>>() : Store.records("wxBind", "userid", user.get("id"))) {
            otherWechat |= !uid.equals(bound.get("uid"));
        }
        if (owner != null && owner != user || otherWechat) {
            return obj("status", refused);
        }
        if (user == null) {
            user = Store.createUser(phone);
        }
        if (owner == null) {
            String name;
            try {
                name = URLDecoder.decode(req.param("accountName", ""), "UTF-8");
            } catch (Exception e) {
                name = req.param("accountName", "");
            }
            Store.record("wxBind", obj("userid", String.valueOf(user.get("id")), "uid", uid, "screenName", name,
                    "iconUrl", req.param("iconurl", "")));
        }
        return obj("status", 0, "userinfo", Store.login(user));
    }

    /**
     * A new WeChat account's phone: the SMS code issued for it binds the uid to the phone's user (see bindWechat,
     * refused with 1016); 1030 without a uid, 21 when no code is waiting, 11 for a wrong code.
     */
    private static Object bindPhone(Req req) {
        String phone = req.param("telphone", "").trim();
        if (req.param("uid", "").isEmpty()) {
            return obj("status", 1030);
        }
        if (Store.smsCode(phone) == null) {
            return obj("status", 21);
        }
        if (!Store.checkSmsCode(phone, DES.decrypt(req.param("code", "")))) {
            return obj("status", 11);
        }
        return bindWechat(req, phone, 1016);
    }

    /**
     * The number the carrier's tokens stand for (the token is "number:opToken" in Base64), as the app sends phones
     * (DES); null when the tokens don't agree.
     */
    private static String carrierPhone(Req req) throws Exception {
        String opToken = req.param("opToken", "");
        String said;
        try {
            said = new String(Base64.getDecoder().decode(req.param("token", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String number = said.replaceFirst(":.*", "");
        if (opToken.isEmpty() || !said.equals(number + ":" + opToken) || !number.matches("1\\d{10}")) {
            return null;
        }
        return DES.encrypt(number);
    }

    /**
     * One-tap login: the user of the number the carrier's tokens stand for (created if new); code 1 for tokens
     * that don't agree.
     */
    private static Object oneTapLogin(Req req) throws Exception {
        String phone = carrierPhone(req);
        if (phone == null) {
            return obj("code", 1, "msg", "运营商校验失败");
        }
        Map<String, Object> user = Store.userByPhone(phone);
        if (user == null) {
            user = Store.createUser(phone);
        }
        return obj("code", 0, "msg", "success", "result", Store.login(user));
    }

    /**
     * A new WeChat account's phone from the carrier's tokens: binds as bindPhone does (refused with 10, the number's
     * user being bound to another WeChat account); 1 for tokens that don't agree, 1030 without a uid.
     */
    private static Object oneTapBindWechat(Req req) throws Exception {
        String phone = carrierPhone(req);
        if (phone == null) {
            return obj("status", 1);
        }
        if (req.param("uid", "").isEmpty()) {
            return obj("status", 1030);
        }
        return bindWechat(req, phone, 10);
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
