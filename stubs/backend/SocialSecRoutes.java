// Stand-in for the app's backend: the field-collection calls of My_reques (personal_collection):
// the five address levels (served from data/socialsec.json), the person survey pages and the
// enterprise form, kept as the app sends them, and the collection count answered from them;
// the insurance pay channels by province (data/socialsec.json) and the pharmacy link of the
// health page.
package backend;

import com.google.gson.JsonElement;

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
    private static final String[] SURVEY = {"user/addinfo", "user/demand", "kankan/insertEmployee",
            "kankan/insertUnEmployee", "kankan/insertNeEmployee"};

    private SocialSecRoutes() {
    }

    static List<Route> routes() {
        List<Route> routes = new ArrayList<>(Arrays.asList(
                Route.of(BASE + "kankan/province", req -> areas("province", "provice", null)),
                Route.of(BASE + "kankan/city", req -> areas("city", "city", req.param("provice_id"))),
                Route.of(BASE + "kankan/county", req -> areas("county", "county", req.param("city_id"))),
                Route.of(BASE + "kankan/town", req -> areas("town", "town", req.param("county_id"))),
                Route.of(BASE + "kankan/village", req -> areas("village", "village", req.param("town_id"))),
                Route.of(BASE + "user/base", SocialSecRoutes::person),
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
                Route.of("/20200228/kad/url", req -> obj("state", 200, "describe", "success",
                        "result", "https://h5.service.example/kad/index.html?phone=" + req.param("phone", "")))));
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
     * A record collected offline and uploaded later starts a person as the certificate page does.
     */
    private static Object offline(Req req) {
        req.params.put("login", req.param("loginId"));
        return person(req);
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
