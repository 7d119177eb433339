// Stand-in for the app's backend: the gold centre (week sign-in status, bonus missions, task list)
// and the gold earnings and withdrawal calls of the rewards screens, the lottery draw and the
// prizes won, and the red packet videos. Gold and the sign-ins come from what
// StartRoutes.increateScore kept for the user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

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
                Route.of("/scoreService/taskservice/initTask", req -> obj("code", 0,
                        "result", BackendServer.data("rewards.json").getAsJsonObject().get("bonus"))),
                Route.of("/scoreService/taskservice/initTaskQuery", req -> obj("code", 0, "des", "success",
                        "result", BackendServer.data("rewards.json").getAsJsonObject().get("tasks"))),
                // PersonalRankGoldActivity: the users who earned gold, most gold first
                Route.of("/scoreService/userservice/getScoreRank", RewardRoutes::goldRank),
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
                "result", obj("score", Store.addScore(userId, -100), "rewardType", prize.get("giftId").getAsInt()));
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
                Store.addScore(req.intParam("userId", 0), (Integer) prize.get("giftNum"));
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
     * The gold the user earned today, one row per gold claim StartRoutes.increateScore kept (100 each;
     * the red packets of 2001-2004 pay no gold).
     */
    private static Object todayProfit(Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.records("score", "userId", req.intParam("userId", 0))) {
            if (today.equals(r.get("day")) && !String.valueOf(r.get("scoreType")).startsWith("200")) {
                rows.add(obj("titleName", "1004".equals(r.get("scoreType")) ? "打卡签到" : "金币任务",
                        "createTime", today, "randomMoney", "100", "recordStatus", 0, "transactionType", 1));
            }
        }
        return obj("code", 0, "result", rows);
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

    private static Object bindWx(Req req) {
        if (!Store.records("wxBind", "uid", req.param("uid")).isEmpty()) {
            return obj("code", 1019, "des", "该微信号已绑定过其他账号");
        }
        Store.record("wxBind", obj("userid", req.param("userid"), "uid", req.param("uid"),
                "screenName", req.param("screenname"), "iconUrl", req.param("iconurl")));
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
     * Pays out the level's yuan from the user's wallet: gold at the served rate (10000 gold a yuan,
     * as score/getpersonintegrals serves) less what was paid out before. 1018 unbound, 1030 short.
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
        double paid = 0;
        for (Map<String, Object> r : Store.records("cash", "userid", userId)) {
            paid += ((Number) r.get("yuan")).doubleValue();
        }
        double wallet = Store.score(Integer.parseInt(userId)) / 10000.0 - paid;
        if (yuan[level] > wallet) {
            return obj("code", 1030, "des", "余额不足");
        }
        Store.record("cash", obj("userid", userId, "yuan", yuan[level], "time", StartRoutes.now()));
        return obj("code", 0, "result", obj("totalMoney", wallet - yuan[level]));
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
     * an earlier day without a sign-in 301, today and later days 300.
     */
    private static Object week(Req req) {
        int userId = req.intParam("userId", 0);
        Calendar day = today();
        int today = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        day.add(Calendar.DAY_OF_MONTH, 1 - today);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String date = format.format(day.getTime());
            boolean signed = false;
            for (Map<String, Object> r : Store.records("score", "userId", userId)) {
                signed |= date.equals(r.get("signed"));
            }
            int status = signed ? 302 : i < today ? 301 : 300;
            days.add(obj("status", status, "desc", signed ? "已打卡" : "+100", "sourceScore", 100));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return obj("code", 0, "des", "success", "result", obj("currentDayofWeek", today, "dateTaskStatus", days));
    }
}
