// Stand-in for the app's backend: the field-collection calls of My_reques (personal_collection):
// the five address levels (served from data/socialsec.json), the person survey pages and the
// enterprise form, kept as the app sends them, and the collection count answered from them;
// the insurance pay channels by province (data/socialsec.json) and the pharmacy link of the
// health page; the card-collection calls of CardCollet: a token per operator, each holder's
// photos and data kept by ID card, and the operator's count answered from them.
package backend;

import com.google.gson.JsonElement;
import com.zenratix.kankanlife.utils.DES;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class SocialSecRoutes {
    private static final String BASE = "/socialsecurity/";
    private static final String CARD = "/socialsecurity/remote/";
    /** The card service's image type codes by the kind the app uploads. */
    private static final Map<String, String> IMAGE_TYPES = Map.of("ID_CARD", "2001", "FACE", "2002", "HAND_CARD", "2003", "SIGN", "2004");
    private static final String[] SURVEY = {"user/addinfo", "user/demand", "kankan/insertEmployee",
            "kankan/insertUnEmployee", "kankan/insertNeEmployee"};

    private SocialSecRoutes() {
    }

    static List<Route> routes() {
        List<Route> routes = new ArrayList<>(Arrays.asList(
                Route.of(BASE + "kankan/province", req -> areas("province", "provice", null)),
                Route.of(BASE + "kankan/city", req -> areas("city", "city", req.param("provice_id", req.param("province_id")))),
                Route.of(BASE + "kankan/county", req -> areas("county", "county", req.param("city_id"))),
                Route.of(BASE + "kankan/town", req -> areas("town", "town", req.param("county_id"))),
                Route.of(BASE + "kankan/village", req -> areas("village", "village", req.param("town_id"))),
                Route.of(BASE + "user/base", SocialSecRoutes::person),
                Route.of(BASE + "user/state", SocialSecRoutes::collected),
                Route.of(BASE + "kankan/offlineUpdate", SocialSecRoutes::offline),
                Route.of(BASE + "kankan/saveCompanyInfo", SocialSecRoutes::company),
                Route.of(BASE + "kankan/findCompany", SocialSecRoutes::findCompany),
                Route.of(BASE + "kankan/selectCountbyLoginId", SocialSecRoutes::count),
                Route.of("/app/get_shebao_pay", req -> obj("status", 0, "err_info", "",
                        "result", BackendServer.data("socialsec.json").getAsJsonObject().get("socialPay"))),
                Route.of("/app/shebao_pay_count", req -> {
                    Store.record("shebaoPay", new LinkedHashMap<>(req.params));
                    return obj("status", 0);
                }),
                Route.of(CARD + "please/login", SocialSecRoutes::cardLogin),
                Route.of(CARD + "login/count", req -> card(req, () -> obj("state", 200, "describe", "success",
                        "result", Store.records("card", "operateid", req.param("operateid")).size()))),
                Route.of(CARD + "login/allInfo", req -> card(req, () -> {
                    List<Map<String, Object>> found = Store.records("card", "idcard", req.param("idcard"));
                    return found.isEmpty() ? obj("state", 200, "describe", "未采集")
                            : obj("state", 300, "describe", "已采集", "result", found.get(0));
                })),
                Route.of(CARD + "login/CallImage", req -> card(req, () -> {
                    Store.record("cardImage", obj("idcard", req.param("idcard"), "operateid", req.param("bak_01"),
                            "imagetype", IMAGE_TYPES.get(req.param("type")), "photo", "data:image/jpeg;base64," + req.param("photo", ""),
                            "photo02", "data:image/jpeg;base64," + req.param("photo02", "")));
                    return obj("state", 200, "describe", "success");
                })),
                Route.of(CARD + "login/update", req -> card(req, () -> {
                    List<Map<String, Object>> found = Store.records("card", "idcard", req.param("idcard"));
                    if (found.isEmpty()) {
                        Store.record("card", new LinkedHashMap<>(req.params));
                    } else {
                        found.get(0).putAll(req.params);
                    }
                    return obj("state", 200, "describe", "success");
                })),
                Route.of(CARD + "login/queryImages", req -> card(req, () -> obj("state", 200, "describe", "success",
                        "result", Store.records("cardImage", "idcard", req.param("idcard")))))));
        for (String path : SURVEY) {
            routes.add(Route.of(BASE + path, req -> {
                Store.record(path, new LinkedHashMap<>(req.params));
                return obj("state", 0, "descript", "success", "result", null);
            }));
        }
        return routes;
    }

    /**
     * The areas of one level under the parent id (all provinces for none), as {prefix}_id and {prefix}_name.
     */
    static Object areas(String level, String prefix, String parent) {
        List<Map<String, Object>> result = new ArrayList<>();
        parent = parent == null || parent.matches("\\d+") ? parent : DES.decrypt(parent); // the collection form sends it DES-encrypted
        for (JsonElement e : BackendServer.data("socialsec.json").getAsJsonObject().getAsJsonArray(level)) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            if (parent == null || parent.equals(e.getAsJsonObject().get("parent").getAsString())) {
                result.add(obj("id", result.size() + 1, prefix + "_id", id,
                        prefix + "_name", e.getAsJsonObject().get("name").getAsString()));
            }
        }
        return obj("state", 0, "descript", "success", "result", result);
    }

    /**
     * The certificate page starts a person's record; an ID card already collected gets state 2010.
     */
    private static Object person(Req req) {
        String idcard = req.param("idcard", "");
        if (!Store.records("person", "idcard", idcard).isEmpty()) {
            return obj("state", 2010, "descript", "用户采集完毕");
        }
        Map<String, Object> person = new LinkedHashMap<>(req.params);
        int baseId = Store.records("person").size() + 1;
        person.put("baseId", baseId);
        person.put("date", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        Store.record("person", person);
        return obj("state", 0, "descript", "success", "result", obj("baseId", baseId));
    }

    /**
     * A person collected before (by ID card) comes back with state 2010 and what the certificate and
     * basic-information pages sent; state 0 otherwise.
     */
    private static Object collected(Req req) {
        List<Map<String, Object>> found = Store.records("person", "idcard", req.param("idcard"));
        if (found.isEmpty()) {
            return obj("state", 0, "descript", "success");
        }
        Map<String, Object> person = found.get(0);
        Map<String, Object> detail = new LinkedHashMap<>();
        for (Map<String, Object> page : Store.records("user/addinfo", "baseId", person.get("baseId"))) {
            detail.putAll(page);
        }
        detail.put("householdRegister", person.get("householdRegister"));
        detail.putIfAbsent("grouptype", "");
        return obj("state", 2010, "descript", "用户采集完毕", "result", obj("tuserBaseinfo", person, "tuserDetail", detail));
    }

    /**
     * A record collected offline and uploaded later starts a person as the certificate page does.
     */
    private static Object offline(Req req) {
        req.params.put("login", req.param("loginId"));
        return person(req);
    }

    /**
     * The operator (loginId and phone) gets a token in the accessToken header, as the card service gives it;
     * the body is the state of the phone's wallet, which the wallet screens log in with.
     */
    private static Object cardLogin(Req req) {
        String token = "card-" + req.param("loginId", "") + "-" + Store.records("cardToken").size();
        Store.record("cardToken", obj("token", token, "operateid", req.param("loginId")));
        Route.Reply reply = Route.Reply.json(200, MoneyRoutes.walletState(req.param("loginTel")));
        reply.headers.put("accessToken", token);
        return reply;
    }

    /**
     * A card call answers only with a token the card service gave; state 500 otherwise.
     */
    private static Object card(Req req, java.util.function.Supplier<Object> answer) {
        if (Store.records("cardToken", "token", req.headers.get("accesstoken")).isEmpty()) {
            return obj("state", 500, "describe", "登录已失效,请返回重试");
        }
        return answer.get();
    }

    private static Object company(Req req) {
        Store.record("company", new LinkedHashMap<>(req.params));
        return obj("state", 0, "descript", "success", "result", null);
    }

    /**
     * A company saved before with this credit code or name comes back with state 2004; state 0
     * (not yet collected) otherwise.
     */
    private static Object findCompany(Req req) {
        List<Map<String, Object>> found = Store.records("company", "credit", req.param("credit"));
        if (found.isEmpty()) {
            found = Store.records("company", "enterpriseName", req.param("enterpriseName"));
        }
        return found.isEmpty() ? obj("state", 0, "descript", "success", "result", null)
                : obj("state", 2004, "descript", "单位已采集", "result", found.get(found.size() - 1));
    }

    /**
     * The persons this login collected in the city (and county, town when given), on the date when given.
     */
    private static Object count(Req req) {
        int count = 0;
        for (Map<String, Object> p : Store.records("person", "login", req.param("loginId"))) {
            if (same(p, "city", req.param("city")) && same(p, "county", req.param("county"))
                    && same(p, "town", req.param("town")) && same(p, "date", req.param("queryDate"))) {
                count++;
            }
        }
        return obj("state", 0, "descript", "success", "result", count);
    }

    private static boolean same(Map<String, Object> record, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(record.get(field)));
    }
}
