// Stand-in for the app's backend: the gold centre (week sign-in status, bonus missions and their
// video rewards, task list, gold detail), the gold and earnings ranks, the wallet and its withdrawal,
// the lottery draw and the prizes won, and the red packet videos. Gold, its detail and the sign-ins
// come from what StartRoutes.increateScore and the draws kept for the user; earnings from the red
// packets and cash packages kept as "money" records (less what was paid out).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.zenratix.kankanlife.utils.DES;

import static backend.Route.obj;

public final class RewardRoutes {

    /** Days the server's clock runs ahead of the device's (a test sets it; 0 otherwise). */
    public static int daysAhead;

    private RewardRoutes() {
    }

    /** The server's date now. */
    static Calendar today() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        return day;
    }

    static List<Route> routes() {
        return Arrays.asList(
                // Gold_MissionActivity: the week's sign-in row, the four bonus missions, the task list
                Route.of("/scoreService/score/getuserTaskStatus", RewardRoutes::week),
                Route.of("/scoreService/taskservice/initTask", RewardRoutes::bonus),
                // a bonus mission's video: the doubling of its gold (taskproperty 70), its cash package (71)
                Route.of("/scoreService/exchargeservice/doubleExcharge", RewardRoutes::doubleGold),
                Route.of("/scoreService/news/readVideoMoney", RewardRoutes::cashPackage),
                Route.of("/scoreService/taskservice/initTaskQuery", RewardRoutes::tasks),
                // PersonalRankGoldActivity: the users who earned gold, most gold first
                Route.of("/scoreService/userservice/getScoreRank", RewardRoutes::goldRank),
                // GoldCenterActivity: every gain and expense of gold; PersonalRankList/CenterActivity:
                // the users who earned money, most first; GoldProfitActivity: the wallet's entries
                Route.of("/scoreService/score/getAllScoreDetail", RewardRoutes::goldDetail),
                Route.of("/scoreService/userservice/getRanking", RewardRoutes::moneyRank),
                Route.of("/scoreService/score/gettransaction", RewardRoutes::transactions),
                // GoldExchangeToWxActivity: the WeChat account bound for payouts, the first 1-yuan
                // payout, and the payout itself
                Route.of("/scoreService/scorepay/accountBind", RewardRoutes::bindWx),
                Route.of("/scoreService/scorepay/validateBind", RewardRoutes::validateBind),
                Route.of("/scoreService/scorePayService/validateCashRecord", req -> obj("code",
                        Store.records("cash", "userid", req.param("userId")).isEmpty() ? 1070 : 1071)),
                Route.of("/scoreService/scorepay/cashtowall", RewardRoutes::cash),
                // GoldTodayProfitActivity: today's gold records of the user
                Route.of("/scoreService/userQuery/getTodayProfit", RewardRoutes::todayProfit),
                // StepHealthActivity: the last seven days of the steps the app uploaded (walkservice/getstep)
                Route.of("/scoreService/walkservice/getWeekStep", RewardRoutes::weekSteps),
                // the lottery page's draw (News2Money.plusStatus), the prizes won (GoldPrizeActivity)
                // and their redemption (GoldPrizeDetailActivity: changeGold, or truePrize with an address)
                Route.of("/scoreService/drawservice/plusdraw", RewardRoutes::draw),
                Route.of("/scoreService/score/getwinRecord", req -> obj("code", 0,
                        "result", Store.records("prize", "userId", req.param("userId")))),
                Route.of("/scoreService/score/excharge", RewardRoutes::redeem),
                Route.of("/scoreService/scorepay/cashMoney", RewardRoutes::cashPrize),
                // QHBActivity: the four red packet videos, each open until claimed today
                Route.of("/scoreService/score/getrdactivelist", RewardRoutes::redPackets));
    }

    /**
     * A draw costs 100 gold (code 1030 when the user has less); the user's n-th draw wins the n-th
     * prize of rewards.json (in turn), kept unclaimed for the prize list. result.score is the gold left.
     */
    private static Object draw(Req req) {
        int userId = req.intParam("uid", 0);
        if (Store.score(userId) < 100) {
            return obj("code", 1030, "des", "金币不足");
        }
        JsonArray prizes = BackendServer.data("rewards.json").getAsJsonObject().getAsJsonArray("prizes");
        JsonObject prize = prizes.get(Store.records("prize", "userId", userId).size() % prizes.size()).getAsJsonObject();
        int recordId = Store.records("prize").size() + 1;
        Store.record("prize", obj("userId", userId, "recordId", recordId, "giftId", prize.get("giftId").getAsString(),
                "giftName", prize.get("giftName").getAsString(), "giftNum", prize.get("giftNum").getAsInt(),
                "lotterStatus", "未领取", "createTime", StartRoutes.now(), "userorderno", "KK" + (100000 + recordId)));
        return obj("code", 0, "des", prize.get("giftName").getAsString(),
                "result", obj("score", Store.addScore(userId, -100, "金币抽奖"), "rewardType", prize.get("giftId").getAsInt()));
    }

    /**
     * Claims the user's unclaimed prize sysorderNo: with a delivery address (truePrize) it is sent
     * (发放中); without, it is claimed (已领取) and a gold prize pays its gold.
     */
    private static Object redeem(Req req) {
        List<Map<String, Object>> found = Store.records("prize", "recordId", req.param("sysorderNo"));
        if (found.isEmpty() || !found.get(0).get("userId").toString().equals(req.param("userId"))
                || !"未领取".equals(found.get(0).get("lotterStatus"))) {
            return obj("code", 1, "des", "奖品不可领取");
        }
        Map<String, Object> prize = found.get(0);
        if (!req.param("expressAdress", "").isEmpty()) {
            prize.put("lotterStatus", "发放中");
            prize.put("expressAdress", req.param("expressAdress"));
            prize.put("orderRequestTime", StartRoutes.now());
        } else {
            prize.put("lotterStatus", "已领取");
            prize.put("payTime", StartRoutes.now());
            if (prize.get("giftName").toString().endsWith("金币")) {
                Store.addScore(req.intParam("userId", 0), (Integer) prize.get("giftNum"), prize.get("giftName").toString());
            }
        }
        return obj("code", 0, "des", "success", "result", obj("ticketNo", prize.get("userorderno"),
                "payTime", prize.get("payTime")));
    }

    private static Object redPackets(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String[] names = {"试手气", "走大运", "不信邪", "我厉害"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            boolean claimed = false;
            for (Map<String, Object> r : Store.records("score", "userId", req.intParam("userId", 0))) {
                claimed |= String.valueOf(2001 + i).equals(r.get("scoreType")) && today.equals(r.get("day"));
            }
            list.add(obj("activeId", 2001 + i, "isclick", !claimed, "totalcount", 1,
                    "currentcount", claimed ? 1 : 0, "activeName", names[i]));
        }
        return obj("code", 0, "result", obj("status", 1, "nextPlayTime", 0, "activelist", list));
    }

    /**
     * The gold the user earned today, one row per gain of the user's gold detail (transactionType 1001, a gain,
     * as GoldProfitAdapter reads it).
     */
    private static Object todayProfit(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.records("gold", "userId", req.intParam("userId", 0))) {
            int score = (Integer) r.get("score");
            if (score > 0 && r.get("time").toString().startsWith(today)) {
                rows.add(obj("titleName", r.get("source"), "createTime", r.get("time"), "randomMoney", String.valueOf(score),
                        "recordStatus", 0, "transactionType", 1001));
            }
        }
        return obj("code", 0, "result", rows);
    }

    /**
     * The user's gold detail, newest first: typeInfo 1 an expense, 2 a gain.
     */
    private static Object goldDetail(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.records("gold", "userId", req.intParam("userId", 0))) {
            int score = (Integer) r.get("score");
            rows.add(0, obj("create_time", r.get("time"), "scoreid", r.get("recordId"), "socre", Math.abs(score),
                    "sourcestr", r.get("source"), "typeInfo", score < 0 ? 1 : 2));
        }
        return obj("code", 0, "des", "success", "result", obj("codestr", 0, "detailInfo", rows));
    }

    /**
     * The wallet's entries, newest first: 1001 money earned, 1002 money paid out; code 1028 when it has none.
     */
    private static Object transactions(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.records("money", "userId", req.intParam("userId", 0))) {
            double amount = ((Number) r.get("amount")).doubleValue();
            rows.add(0, obj("titleName", r.getOrDefault("title", "红包收益"), "createTime", r.getOrDefault("time", ""),
                    "randomMoney", String.format("%.2f", Math.abs(amount)), "recordStatus", 0,
                    "transactionType", amount < 0 ? 1002 : 1001));
        }
        return rows.isEmpty() ? obj("code", 1028, "des", "没有交易记录") : obj("code", 0, "des", "success", "result", rows);
    }

    /** Keeps money the user earned (or, negative, was paid out) as an entry of the wallet. */
    static void earn(int userId, double amount, String title) {
        Store.record("money", obj("userId", userId, "amount", amount, "title", title, "time", StartRoutes.now()));
    }

    /** What the user's wallet holds: the money earned less what was paid out. */
    private static double wallet(int userId) {
        double wallet = 0;
        for (Map<String, Object> r : Store.records("money", "userId", userId)) {
            wallet += ((Number) r.get("amount")).doubleValue();
        }
        return wallet;
    }

    /** Whether the user claimed this score type or bonus mission today. */
    private static boolean claimedToday(int userId, String type) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (Map<String, Object> r : Store.records("score", "userId", userId)) {
            if (type.equals(r.get("scoreType")) && today.equals(r.get("day"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * What a claim of this score type offers (name, and gold or money), from rewards.json: the claims table,
     * a task of the task list (its sourceScore), or a bonus mission that pays gold (taskproperty 70, the
     * number of its taskDec); null for a type that offers nothing.
     */
    /** The task list of rewards.json; a task the user claimed today is done (304). */
    private static Object tasks(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray tasks = BackendServer.data("rewards.json").getAsJsonObject().getAsJsonArray("tasks").deepCopy();
        for (JsonElement task : tasks) {
            for (Map<String, Object> r : Store.records("score", "userId", req.intParam("userId", 0))) {
                if (task.getAsJsonObject().get("taskId").getAsString().equals(r.get("scoreType")) && today.equals(r.get("day"))) {
                    task.getAsJsonObject().addProperty("taskStatus", 304);
                    task.getAsJsonObject().addProperty("taskStatusDes", "已完成");
                }
            }
        }
        return obj("code", 0, "des", "success", "result", tasks);
    }

    static JsonObject offer(String type) {
        JsonObject data = BackendServer.data("rewards.json").getAsJsonObject();
        if (data.getAsJsonObject("claims").has(type)) {
            return data.getAsJsonObject("claims").getAsJsonObject(type);
        }
        JsonObject offer = new JsonObject();
        for (JsonElement task : data.getAsJsonArray("tasks")) {
            if (task.getAsJsonObject().get("taskId").getAsString().equals(type)) {
                offer.add("name", task.getAsJsonObject().get("eventTitle"));
                offer.add("gold", task.getAsJsonObject().get("sourceScore"));
                return offer;
            }
        }
        for (JsonElement bonus : data.getAsJsonArray("bonus")) {
            JsonObject mission = bonus.getAsJsonObject();
            if (mission.get("taskId").getAsString().equals(type) && mission.get("taskproperty").getAsInt() == 70) {
                offer.add("name", mission.get("name"));
                offer.addProperty("gold", Integer.parseInt(mission.get("taskDec").getAsString().replaceAll("\\D", "")));
                return offer;
            }
        }
        return null;
    }

    /**
     * The four bonus missions of rewards.json; one the user claimed today has status 1 (hidden).
     */
    private static Object bonus(Req req) {
        JsonArray missions = BackendServer.data("rewards.json").getAsJsonObject().getAsJsonArray("bonus").deepCopy();
        for (JsonElement mission : missions) {
            mission.getAsJsonObject().addProperty("status",
                    claimedToday(req.intParam("uid", 0), mission.getAsJsonObject().get("taskId").getAsString()) ? 1 : 0);
        }
        return obj("code", 0, "result", missions);
    }

    /**
     * Doubles the gold of the user's claim recordId of the bonus mission taskid, once (code 1006).
     */
    private static Object doubleGold(Req req) {
        int userId = req.intParam("userId", 0);
        for (Map<String, Object> claim : Store.records("score", "userId", userId)) {
            if (req.param("taskid", "").equals(claim.get("scoreType")) && req.param("recordId", "").equals(String.valueOf(claim.get("recordId")))
                    && claim.get("gold") != null && claim.put("doubled", true) == null) {
                int gold = (Integer) claim.get("gold");
                return obj("code", 1006, "des", "翻倍成功", "result", obj("score", Store.addScore(userId, gold, "金币翻倍"), "addScore", gold));
            }
        }
        return obj("code", 1, "des", "不可翻倍");
    }

    /**
     * The cash package of a bonus mission with a packageMoney (taskproperty 71), once a day: its money goes to
     * the user's wallet (code 0).
     */
    private static Object cashPackage(Req req) {
        int userId = req.intParam("userId", 0);
        String taskId = req.param("taskId", "");
        for (JsonElement bonus : BackendServer.data("rewards.json").getAsJsonObject().getAsJsonArray("bonus")) {
            JsonObject mission = bonus.getAsJsonObject();
            if (mission.get("taskId").getAsString().equals(taskId) && mission.has("packageMoney")) {
                if (claimedToday(userId, taskId)) {
                    return obj("code", 1007, "des", "今日已领取");
                }
                Store.record("score", obj("userId", userId, "scoreType", taskId, "day",
                        new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
                earn(userId, mission.get("packageMoney").getAsDouble(), mission.get("name").getAsString());
                return obj("code", 0, "des", "success", "result", obj("packageMoney", mission.get("packageMoney").getAsString()));
            }
        }
        return obj("code", 1, "des", "没有此任务");
    }

    /**
     * Pays the user's unclaimed cash prize (a prize of rewards.json with money) to the bound WeChat account
     * (1018 unbound): it is claimed (已领取).
     */
    private static Object cashPrize(Req req) {
        String userId = req.param("userid");
        List<Map<String, Object>> found = Store.records("prize", "recordId", req.param("recordId"));
        boolean cash = false;
        for (JsonElement prize : BackendServer.data("rewards.json").getAsJsonObject().getAsJsonArray("prizes")) {
            cash |= prize.getAsJsonObject().get("giftId").getAsString().equals(req.param("giftId")) && prize.getAsJsonObject().has("money");
        }
        if (!cash || found.isEmpty() || !found.get(0).get("userId").toString().equals(userId)
                || !found.get(0).get("giftId").equals(req.param("giftId"))
                || !found.get(0).get("userorderno").equals(req.param("userorderno"))
                || !"未领取".equals(found.get(0).get("lotterStatus"))) {
            return obj("code", 1017, "des", "奖品不可提现");
        }
        if (Store.records("wxBind", "userid", userId).isEmpty()) {
            return obj("code", 1018, "des", "未绑定");
        }
        found.get(0).put("lotterStatus", "已领取");
        found.get(0).put("payTime", StartRoutes.now());
        return obj("code", 0, "des", "success", "result", obj("payTime", found.get(0).get("payTime")));
    }

    /**
     * Seven days up to today, oldest first; a day's count is the highest the app uploaded that day.
     */
    private static Object weekSteps(Req req) {
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            int steps = 0;
            for (Map<String, Object> r : Store.records("step", "userid", req.param("userid"))) {
                if (String.valueOf(r.get("time")).startsWith(date)) {
                    steps = Math.max(steps, Integer.parseInt(String.valueOf(r.get("stepNum"))));
                }
            }
            rows.add(obj("stepCount", steps, "dayStr", new SimpleDateFormat("MM.dd").format(day.getTime()),
                    "weekStr", weekdays[day.get(Calendar.DAY_OF_WEEK) - 1]));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return obj("code", 0, "result", rows);
    }

    /**
     * Binds the WeChat account uid (its name sent URI-encoded) to the user for payouts; 1019 when another
     * user bound it.
     */
    private static Object bindWx(Req req) {
        List<Map<String, Object>> bound = Store.records("wxBind", "uid", req.param("uid"));
        if (!bound.isEmpty() && !bound.get(0).get("userid").equals(req.param("userid"))) {
            return obj("code", 1019, "des", "该微信号已绑定过其他账号");
        }
        Store.record("wxBind", obj("userid", req.param("userid"), "uid", req.param("uid"),
                "screenName", java.net.URLDecoder.decode(req.param("screenname", ""), java.nio.charset.StandardCharsets.UTF_8), "iconUrl", req.param("iconurl")));
        return obj("code", 0, "des", "success");
    }

    /**
     * Code 0 with the bound account, 1018 when the user bound none.
     */
    private static Object validateBind(Req req) {
        List<Map<String, Object>> bound = Store.records("wxBind", "userid", req.param("userid"));
        if (bound.isEmpty()) {
            return obj("code", 1018, "des", "未绑定");
        }
        Map<String, Object> wx = bound.get(bound.size() - 1);
        return obj("code", 0, "des", "success", "result", obj("screenName", wx.get("screenName"), "iconUrl", wx.get("iconUrl")));
    }

    /**
     * Pays out the level's yuan from the user's wallet (the money earned less what was paid out before) to the
     * WeChat account bound; 1 yuan only as the user's first payout. 1018 unbound, 1030 short.
     */
    private static Object cash(Req req) {
        String userId = req.param("userid");
        if (Store.records("wxBind", "userid", userId).isEmpty()) {
            return obj("code", 1018, "des", "未绑定");
        }
        int[] yuan = {1, 3, 5, 10, 20, 50};
        int level = req.intParam("cashlevel", 0) - 101101;
        if (level < 0 || level >= yuan.length) {
            return obj("code", 1, "des", "提现档位错误");
        }
        if (level == 0 && !Store.records("cash", "userid", userId).isEmpty()) {
            return obj("code", 1, "des", "1元仅限首次提现");
        }
        double wallet = wallet(Integer.parseInt(userId));
        if (yuan[level] > wallet + 0.001) {
            return obj("code", 1030, "des", "余额不足");
        }
        Store.record("cash", obj("userid", userId, "yuan", yuan[level], "time", StartRoutes.now()));
        earn(Integer.parseInt(userId), -yuan[level], "提现到微信");
        return obj("code", 0, "result", obj("totalMoney", wallet - yuan[level]));
    }

    /**
     * Ranks every user who earned money by the money earned (paid out or not); the asking user gets a
     * place and the share of those ranked below. The earnings rank (RankListAdapter) shows the name as it
     * comes: it is sent decrypted, where the gold rank's is sent as kept (its adapter decrypts it).
     */
    private static Object moneyRank(Req req) {
        Map<Integer, Double> earned = new java.util.LinkedHashMap<>();
        for (Map<String, Object> r : Store.records("money")) {
            earned.merge(((Number) r.get("userId")).intValue(), Math.max(((Number) r.get("amount")).doubleValue(), 0), Double::sum);
        }
        List<Integer> ids = new ArrayList<>(earned.keySet());
        ids.sort((a, b) -> Double.compare(earned.get(b), earned.get(a)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : ids) {
            Map<String, Object> user = Store.user(id);
            list.add(obj("cusname", user == null ? "" : DES.decrypt(String.valueOf(user.get("cus_name"))), "accountphoto", "",
                    "accumulatedmoney", String.format("%.2f", earned.get(id))));
        }
        int place = ids.indexOf(req.intParam("userId", 0)) + 1;
        int below = place == 0 ? 0 : ids.size() - place;
        return obj("code", 0, "result", obj("rankNo", place == 0 ? "暂无排名" : "累计收益排名第" + place,
                "percentage", (ids.isEmpty() ? 0 : below * 100 / ids.size()) + "%", "rankList", list));
    }

    /**
     * Ranks every user who earned gold by the gold kept for them; the asking user gets a place and
     * the share of those ranked below.
     */
    private static Object goldRank(Req req) {
        int userId = req.intParam("userId", 0);
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> r : Store.records("score")) {
            Integer id = ((Number) r.get("userId")).intValue();
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        ids.sort((a, b) -> Store.score(b) - Store.score(a));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : ids) {
            Map<String, Object> user = Store.user(id);
            list.add(obj("cusname", user == null ? "" : user.get("cus_name"), "accountphoto", "",
                    "accumulated", String.valueOf(Store.score(id))));
        }
        int place = ids.indexOf(userId) + 1;
        String rankNo = place == 0 ? "暂无排名" : "累计金币排名第" + place;
        int below = place == 0 ? 0 : ids.size() - place;
        return obj("code", 0, "result", obj("rankNo", rankNo,
                "percentage", (ids.isEmpty() ? 0 : below * 100 / ids.size()) + "%", "list", list));
    }

    /**
     * Monday is day 1. A day the user signed in (scoreType 1004, or 1050 on the day after) is 302,
     * an earlier day without a sign-in 301, today and later days 300; a day offers the gold of a sign-in.
     */
    private static Object week(Req req) {
        int userId = req.intParam("userId", 0);
        Calendar day = today();
        int today = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        day.add(Calendar.DAY_OF_MONTH, 1 - today);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int gold = offer("1004").get("gold").getAsInt();
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String date = format.format(day.getTime());
            boolean signed = false;
            for (Map<String, Object> r : Store.records("score", "userId", userId)) {
                signed |= date.equals(r.get("signed"));
            }
            int status = signed ? 302 : i < today ? 301 : 300;
            days.add(obj("status", status, "desc", signed ? "已打卡" : "+" + gold, "sourceScore", gold));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return obj("code", 0, "des", "success", "result", obj("currentDayofWeek", today, "dateTaskStatus", days));
    }
}
