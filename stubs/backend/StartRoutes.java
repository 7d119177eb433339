// Stand-in for the app's backend: the calls the app makes while it starts (splash, tab host, the
// home, life and mine tabs and their menus, weather, news, statistics), including those that follow
// the automatic login.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class StartRoutes {

    private StartRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                // menus by configName: AppShow (BiCaiInterface.homeFloat), getQhb, zwbm
                Route.of("/navigate/get/menu", StartRoutes::menu),
                Route.of("/navigate/get/qhb", StartRoutes::menu),
                Route.of("/navigate/get/zwbm", StartRoutes::menu),
                // News2Money.getConfig (update check) and startApp (own splash)
                Route.of("/navigate/get/config", AccountRoutes::config),
                Route.of("/pop/active/user/start/app", StartRoutes::splash),
                Route.of("/splash/*", StartRoutes::picture),
                // WeatherModel: IP lookup, then the weather of its city; UserService.getWeather
                Route.of("/20200228/ws/address/ip", req -> obj("state", 200, "describe", "success",
                        "result", weather().get("ip"))),
                Route.of("/weather/common", req -> obj("status", 200, "message", "OK",
                        "data", obj("observe", weather().get("observe")))),
                Route.of("/news/weather", StartRoutes::sinaWeather),
                Route.of("/news/weather/", StartRoutes::sinaWeather),
                // InformationService: news lists, the user's notices
                Route.of("/news/news_data/home", StartRoutes::news),
                Route.of("/news/news_data/list", StartRoutes::news),
                Route.of("/socialsecurity/kankan/noticeMsg", StartRoutes::notices),
                // MineFragment after login
                Route.of("/socialsecurity/user/getUnreadState", req -> obj("code", 0, "msg", "success",
                        "result", obj("newUnread", 0, "unreadCount", 0))),
                Route.of("/socialsecurity/user/authSuccess", req -> obj("code", 0,
                        "result", Store.records("authSuccess", "userId", req.param("userId")))),
                Route.of("/socialsecurity/verify/getAlreadyCount", StartRoutes::alreadyCount),
                Route.of("/auth/tel/check", StartRoutes::realNameCheck),
                Route.of("/renshe/user/token", StartRoutes::civilToken),
                Route.of("/scoreService/score/getpersonintegrals", StartRoutes::gold),
                Route.of("/scoreService/score/increateScore", StartRoutes::increateScore),
                Route.of("/scoreService/active/getActiveInfo", req -> obj("code", 1, "des", "no activity")),
                Route.of("/scoreService/walkservice/getstep", StartRoutes::step),
                Route.of("/bicai/all/amount", req -> obj("state", 200, "describe", "success",
                        "result", obj("sumAmount", "0.00"))),
                // union login (menu type 1005): the reply names the page to open for the user
                Route.of("/common/forward/*", StartRoutes::unionLogin),
                // statistics: CensusUtils.TJ, KKAddSdk start/close/login logs and events
                Route.of("/android/*", req -> Route.Reply.text("ok")),
                Route.of("/appAdditionInfo/*", StartRoutes::log),
                Route.of("/statistic/event", StartRoutes::log));
    }

    /**
     * The items of the menu named by configName (backend/data/menus.json); none for a name it
     * does not hold, so the app keeps its own entries.
     */
    private static Object menu(Req req) {
        String name = req.param("configName", "");
        JsonElement items = BackendServer.data("menus.json").getAsJsonObject().get(name);
        return obj("state", 200, "describe", "success", "result", items == null ? new JsonArray() : items);
    }

    private static JsonObject weather() {
        return BackendServer.data("weather.json").getAsJsonObject();
    }

    private static Object sinaWeather(Req req) {
        JsonObject weather = weather();
        String city = req.param("city", weather.get("city").getAsString());
        return obj("city", city, "today", weather.get("today"));
    }

    /**
     * news_type picks the list (hot when absent).
     */
    private static Object news(Req req) {
        String type = req.param("news_type", "hot");
        JsonObject all = BackendServer.data("news.json").getAsJsonObject();
        JsonElement list = all.has(type) ? all.get(type) : all.get("hot");
        return obj("status", 0, "usr_id", req.param("usr_id", ""), "news_type", type,
                "visit_time", now(), "news_list", list);
    }

    /**
     * The notices kept for the user, newest first; describe carries their count as JSON text.
     */
    private static Object notices(Req req) {
        List<Map<String, Object>> list = new ArrayList<>(Store.records("notice", "userid", req.param("userid")));
        java.util.Collections.reverse(list);
        return obj("state", 200, "describe", "{\"all\":" + list.size() + "}", "result", list);
    }

    /**
     * The authentications counted today for the user, and the daily limit of the account type, which a
     * personal account's real-name record (auth/user/info) raises to certRealNameCount.
     */
    private static Object alreadyCount(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int count = 0;
        for (Map<String, Object> r : Store.records("auth", "userId", req.param("userId"))) {
            if (String.valueOf(r.get("createTime")).startsWith(today)) {
                count++;
            }
        }
        com.google.gson.JsonObject limits = BackendServer.data("auth.json").getAsJsonObject();
        int realNamed = limits.get("dailyAuthenticationsRealNamed").getAsInt();
        int max = "0".equals(req.param("accountType")) || !Store.records("realName", "userId", req.param("userId")).isEmpty()
                ? realNamed : limits.get("dailyAuthentications").getAsInt();
        return obj("code", 0, "des", "success",
                "result", obj("alreadyCount", count, "maxcount", max, "certRealNameCount", realNamed));
    }

    /**
     * State 200 with the person (JSON text of idcard and name) when the phone was real-named.
     */
    private static Object realNameCheck(Req req) {
        List<Map<String, Object>> found = Store.records("realName", "tel", req.param("tel"));
        if (found.isEmpty()) {
            return obj("state", 201, "describe", "未实名");
        }
        Map<String, Object> person = found.get(found.size() - 1);
        return obj("state", 200, "describe", "success", "result",
                BackendServer.GSON.toJson(obj("idcard", person.get("idcard"), "name", person.get("name"))));
    }

    private static Object civilToken(Req req) {
        Map<String, Object> user = Store.user(req.intParam("loginId", 0));
        if (user == null) {
            return obj("state", 500, "describe", "用户不存在");
        }
        return obj("state", 200, "describe", "success", "result", user.get("token"));
    }

    /**
     * The user's gold (kept, earned today, spent) and earnings (red packets and cash packages less what was
     * paid out: today's, the total earned, the balance), with the balance's worth at the rate of 10000 gold a yuan.
     */
    private static Object gold(Req req) {
        int userId = req.intParam("userId", 0);
        int total = Store.score(userId);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int todayGold = 0;
        int spent = 0;
        for (Map<String, Object> r : Store.records("gold", "userId", userId)) {
            int score = (Integer) r.get("score");
            todayGold += score > 0 && r.get("time").toString().startsWith(today) ? score : 0;
            spent -= Math.min(score, 0);
        }
        double money = 0;
        double todayMoney = 0;
        double earned = 0;
        for (Map<String, Object> r : Store.records("money", "userId", userId)) {
            double amount = ((Number) r.get("amount")).doubleValue();
            money += amount;
            earned += Math.max(amount, 0);
            todayMoney += amount > 0 && String.valueOf(r.get("time")).startsWith(today) ? amount : 0;
        }
        return obj("code", 0, "des", "success", "result", obj("totalScore", total, "todaySore", todayGold,
                "expendScore", spent, "currentDayProfit", String.format("%.2f", todayMoney),
                "currentotalProfit", Math.round(money * 100) / 100.0, "currenttotalMoney", String.format("%.2f", money),
                "userCurrentAccrue", String.format("%.2f", earned), "exchangeRate", 10000,
                "caculationMoney", String.format("%.2f", total / 10000.0)));
    }

    /**
     * Once a day per user and score type (a second claim gets code 1007; a type that offers nothing, code
     * 1008). result.score is the gold the claim adds, what its task offers (RewardRoutes.offer), which the
     * screens add to the balance they show; recordId names the grant for a doubling. A claim that offers
     * money (the red packet videos 2001-2004) pays a red packet (rewardType 3001) instead of gold. A
     * make-up sign-in (1050) signs yesterday.
     */
    private static Object increateScore(Req req) {
        int userId = req.intParam("userId", 0);
        String type = req.param("scoreType", "");
        JsonObject offer = RewardRoutes.offer(type);
        if (offer == null) {
            return obj("code", 1008, "des", "没有此任务");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> r : Store.records("score", "userId", userId)) {
            if (type.equals(r.get("scoreType")) && today.equals(r.get("day"))) {
                return obj("code", 1007, "des", "今日已领取", "result", obj("addScore", 0, "score", 0));
            }
        }
        String signed = "1004".equals(type) ? today : "1050".equals(type)
                ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(RewardRoutes.today().getTimeInMillis() - 86400000L)) : null;
        Map<String, Object> claim = obj("userId", userId, "scoreType", type, "day", today, "signed", signed);
        Store.record("score", claim);
        String name = offer.get("name").getAsString();
        if (offer.has("money")) {
            double money = offer.get("money").getAsDouble();
            RewardRoutes.earn(userId, money, name);
            return obj("code", 1006, "des", "领取成功", "result", obj("rewardType", 3001, "rewardMoney", money));
        }
        int gold = offer.get("gold").getAsInt();
        Store.addScore(userId, gold, name);
        List<Map<String, Object>> lines = Store.records("gold", "userId", userId);
        claim.put("gold", gold);
        claim.put("recordId", lines.get(lines.size() - 1).get("recordId"));
        return obj("code", 1006, "des", "领取成功", "result", obj("addScore", gold, "score", gold, "rewardType", 3002,
                "recordId", claim.get("recordId")));
    }

    /**
     * splash.json, its picture named at the address the app reached this server on: Glide fetches
     * the picture with its own connection, which BackendRedirect does not carry.
     */
    private static Object splash(Req req) {
        JsonElement splash = BackendServer.data("splash.json");
        JsonObject info = splash.getAsJsonObject().getAsJsonObject("result").getAsJsonObject("popUpInfo");
        info.addProperty("popImg", "http://" + req.headers.get("host") + URI.create(info.get("popImg").getAsString()).getPath());
        return splash;
    }

    /** The picture of backend/data that the path names, as PNG. */
    private static Object picture(Req req) throws IOException {
        InputStream in = StartRoutes.class.getResourceAsStream("data/" + req.path.substring("/splash/".length()));
        if (in == null) {
            return Route.Reply.json(404, obj("code", 404, "msg", "no picture " + req.path));
        }
        try (InputStream png = in) {
            return new Route.Reply(200, "image/png", png.readAllBytes());
        }
    }

    private static Object step(Req req) {
        Store.record("step", obj("userid", req.param("userid"), "stepNum", req.param("stepNum"), "time", now()));
        return obj("code", 0, "des", "success", "result", obj("id", 0, "shareNum", 0));
    }

    private static Object unionLogin(Req req) {
        String page = "https://" + req.host + req.path + "?uid=" + req.param("uid", "");
        return obj("state", 200, "describe", "success", "result", page);
    }

    private static Object log(Req req) {
        Store.record("log", obj("path", req.path, "body", req.body, "time", now()));
        return obj("code", 0, "msg", "success");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
