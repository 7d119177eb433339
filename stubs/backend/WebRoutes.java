// Stand-in for the app's backend: the pages it serves to the app's web screens (WXPayWebActivity and
// the other web views). Each page calls the app's JS objects (mqApi, android), so that each bridge
// method can be reached from a page. The pages' shares are kept, and pay their award (web.json
// shareAwards) into the user's wallet once a day.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.DES;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Route.obj;

final class WebRoutes {

    private WebRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                // a page of buttons, one per bridge method; ?to= names the ClickEvent method InvokeToApp calls
                Route.of("/web/bridge.html", WebRoutes::bridgePage),
                // phone top-up (PayService): products for the number, an order, WeChat pay, its status
                Route.of("/socialsecurity/phoneservice/getPhonePriceList", WebRoutes::phoneProducts),
                Route.of("/socialsecurity/orderservice/getOrderNo", WebRoutes::createOrder),
                Route.of("/socialsecurity/paychanne/getPayInfo", WebRoutes::wxPayInfo),
                Route.of("/socialsecurity/orderservice/validateOrderIsPay", WebRoutes::payStatus),
                // WeChat (WXEntryActivity): a token, then the subscribe message sent to the user who confirmed
                Route.of("/cgi-bin/token", req -> obj("access_token", "token-" + req.param("appid"), "expires_in", 7200)),
                Route.of("/cgi-bin/message/template/subscribe", WebRoutes::subscribeMessage),
                // cheap refuelling (OilInterface): token for the user's phone, brands, oil numbers, nearby stations
                Route.of("/tuanyou/user/token", req -> req.param("tel", "").isEmpty() ? obj("state", 500, "describe", "tel")
                        : obj("state", 200, "describe", "success", "result", "oil-" + req.param("tel"))),
                Route.of("/tuanyou/gas/brand", req -> obj("state", 200, "describe", "success", "result", web("oilBrands"))),
                Route.of("/tuanyou/select/list", req -> obj("state", 200, "describe", "success", "result", web("oilModels"))),
                Route.of("/tuanyou/gas/near", WebRoutes::nearStations),
                // a station's prices; its payment page (an unpaid order); the user's orders and invoices
                Route.of("/tuanyou/gas/price", WebRoutes::stationPrices),
                Route.of("/tuanyou/pay/url", WebRoutes::oilPayPage),
                Route.of("/tuanyou/order/info", req -> obj("state", 200, "describe", "success",
                        "result", oilOrders(req.param("phone"), req.param("orderStatus")))),
                Route.of("/tuanyou/invoice/not/open", req -> obj("state", 200, "describe", "success",
                        "result", oilOrders(req.param("token", "").replaceFirst("^oil-", ""), "1"))),
                // the gold style of the cartoon avatar is paid in gold: refused when the user has less
                Route.of("/scoreService/3rd/scoreservice/consumeScore", WebRoutes::consumeGold),
                // partner pages opened by union login: JD (BiCaiInterface.getJdLogin), pharmacy, consultation
                Route.of("/bicai/jd/login", WebRoutes::jdPage),
                Route.of("/20200228/kad/url", req -> page(req, "phone", req.param("phone"))),
                // the consultation page names its channel (source=) for the user agent
                Route.of("/20200228/aida/url", req -> page(req, "source=kksb&userId", req.param("userId"))),
                // partner programme (PartnerModelImp): the phone's application state, the ID photos, the application
                Route.of("/partner/query", req -> obj("state", Store.records("partner", "phone", req.param("phone")).isEmpty() ? 201 : 202)),
                Route.of("/20200423/image/upload/*", WebRoutes::partnerImage),
                Route.of("/partner/add", WebRoutes::addPartner),
                // the pages' shares (WxPayWebUtil.currencyActivity, shareImageActivity): the page names these as the
                // share's sureUrl and awardUrl
                Route.of("/web/share/sure", WebRoutes::shareSent),
                Route.of("/web/share/award", WebRoutes::shareAward),
                // the invitation page's share (WXPayWebActivity.shareSmallProgramActivity), then its award
                Route.of("/august/invite/share/invite_share", WebRoutes::inviteSent),
                Route.of("/august/invite/share/grant_share_award", WebRoutes::inviteAward));
    }

    private static Route.Reply bridgePage(Req req) {
        String to = req.param("to") == null ? "homeTwoOil" : req.param("to");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>bridge</title></head><body>"
                + "<button onclick=\"mqApi.InvokeToApp('" + to.replace("'", "") + "')\">InvokeToApp</button>"
                + "<button onclick=\"mqApi.kkshHelper('1003')\">kkshHelper</button>"
                + "<button onclick=\"mqApi.getAppVersion()\">getAppVersion</button>"
                + "<button onclick=\"mqApi.getLoginInfo()\">getLoginInfo</button>"
                + "<button onclick=\"mqApi.openUrl('page','" + "/web/bridge.html')\">openUrl</button>"
                + "<button onclick=\"mqApi.finishThisPage()\">finishThisPage</button>"
                // what the app tells the page on loading it (getMsgFromApp) names the user of the shares
                + "<script>var app = {}; function getMsgFromApp(m) { app = m || {}; }"
                + " function share(activeId, money) { return JSON.stringify({userid: app.userid, activeId: activeId, amount: money,"
                + " shareMedia: 101, title: '看看社保', describe: '分享领红包', url: location.href, imageUrl: '',"
                + " imageString: location.origin + '/splash/splash_01.png', sureUrl: location.origin + '/web/share/sure',"
                + " awardUrl: location.origin + '/web/share/award'}); }</script>"
                + "<button onclick=\"android.h5BindWechat()\">h5BindWechat</button>"
                + "<button onclick=\"android.currencyActivity(share('2101', '" + shareMoney("2101") + "'))\">currencyActivity</button>"
                + "<button onclick=\"android.shareImageActivity(share('2102', '" + shareMoney("2102") + "'))\">shareImageActivity</button>"
                + "</body></html>";
        return new Route.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The money the award of a share of this campaign pays (web.json shareAwards; "invite" the invitation's); null for none. */
    private static String shareMoney(String activeId) {
        JsonElement money = web("shareAwards").getAsJsonObject().get(activeId == null ? "" : activeId);
        return money == null ? null : money.getAsString();
    }

    /** How many records of this kind (shares, awards) the user has of the campaign today. */
    private static int today(String kind, int userId, String activeId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int count = 0;
        for (Map<String, Object> r : Store.records(kind, "userId", userId)) {
            count += activeId.equals(r.get("activeId")) && today.equals(r.get("day")) ? 1 : 0;
        }
        return count;
    }

    /**
     * The user the page's share names (userid, as the app told the page; the app sends the page's JSON numbers as
     * decimals, 10001.0).
     */
    private static int sharer(Req req) {
        return req.param("userid", "").matches("\\d+(\\.0+)?") ? (int) Double.parseDouble(req.param("userid")) : 0;
    }

    /** Keeps a share of the campaign (activeId) sent by the user; todayShareCount counts them. */
    private static Object shareSent(Req req) {
        return shared(sharer(req), req.param("activeId"));
    }

    private static Object shared(int userId, String activeId) {
        if (Store.user(userId) == null || shareMoney(activeId) == null) {
            return obj("state", 500, "describe", "没有此活动");
        }
        Store.record("share", obj("userId", userId, "activeId", activeId, "day", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        return obj("state", 200, "describe", "success", "result", obj("todayShareCount", today("share", userId, activeId)));
    }

    /** The award of the user's share of the campaign: its money to the user's wallet, once a day (201 after). */
    private static Object shareAward(Req req) {
        return award(sharer(req), req.param("activeId"));
    }

    private static Object award(int userId, String activeId) {
        if (Store.user(userId) == null || shareMoney(activeId) == null) {
            return obj("state", 500, "describe", "没有此活动");
        }
        if (today("shareAward", userId, activeId) > 0) {
            return obj("state", 201, "describe", "今日已领取");
        }
        Store.record("shareAward", obj("userId", userId, "activeId", activeId, "day", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        RewardRoutes.earn(userId, Double.parseDouble(shareMoney(activeId)), "分享奖励");
        return obj("state", 200, "describe", "success", "result", obj("shareMoney", shareMoney(activeId)));
    }

    /** Keeps the invitation the user (uid) shared; todayShareCount counts them. */
    private static Object inviteSent(Req req) {
        return shared(req.intParam("uid", 0), "invite");
    }

    /** The invitation's award to the user of the phone (str, plain) who shared it today (500 before a share). */
    private static Object inviteAward(Req req) throws Exception {
        Map<String, Object> user = Store.userByPhone(DES.encrypt(req.param("str", "")));
        int userId = user == null ? 0 : (Integer) user.get("id");
        return today("share", userId, "invite") == 0 ? obj("state", 500, "describe", "未分享") : award(userId, "invite");
    }

    /** The stand-in's bridge page for the user named (state 500 without one), as the partners' union login answers. */
    private static Object page(Req req, String name, String value) {
        if (value == null || value.isEmpty()) {
            return obj("state", 500, "describe", name);
        }
        return obj("state", 200, "describe", "success",
                "result", "http://" + req.headers.get("host") + "/web/bridge.html?" + name + "=" + value);
    }

    /** The body comes AES-encrypted (BCUtils.getBody) and names the user's phone. */
    private static Object jdPage(Req req) throws Exception {
        String plain = AES.Decrypt(req.body.trim(), "PLACEHOLDER_KEY_");
        JsonElement tel = plain == null ? null : JsonParser.parseString(plain).getAsJsonObject().get("tel");
        return page(req, "tel", tel == null ? null : tel.getAsString());
    }

    private static JsonObject station(String gasId) {
        for (JsonElement e : web("oilStations").getAsJsonArray()) {
            if (e.getAsJsonObject().get("gasId").getAsString().equals(gasId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The type of oilModels whose numbers hold this oil number; 0 for none. */
    private static int oilType(int oilNo) {
        for (JsonElement type : web("oilModels").getAsJsonArray()) {
            for (JsonElement no : type.getAsJsonObject().getAsJsonArray("oliNoList")) {
                if (no.getAsJsonObject().get("oilNo").getAsInt() == oilNo) {
                    return type.getAsJsonObject().get("oilType").getAsInt();
                }
            }
        }
        return 0;
    }

    /** The station's hours and its one oil with one gun; none for an unknown station. */
    private static Object stationPrices(Req req) {
        JsonObject s = station(req.param("gasIds", ""));
        if (s == null) {
            return obj("state", 200, "describe", "success", "result", new ArrayList<>());
        }
        Object oil = obj("oilNo", s.get("oilNo").getAsInt(), "oilName", s.get("oilNo").getAsInt() + "#", "oilType", oilType(s.get("oilNo").getAsInt()), "priceYfq", s.get("price").getAsString(),
                "priceGun", s.get("priceGun").getAsString(), "priceOfficial", s.get("priceOfficial").getAsString(), "gunNos", Arrays.asList(obj("gunNo", 1)));
        return obj("state", 200, "describe", "success", "result", Arrays.asList(obj("gasId", s.get("gasId").getAsString(),
                "gasName", s.get("gasName").getAsString(), "businessHours", s.get("businessHours").getAsString(), "oilPriceList", Arrays.asList(oil))));
    }

    /** Keeps an unpaid order (orderStatus 0) for the station and gun, and answers its payment page. */
    private static Object oilPayPage(Req req) {
        JsonObject s = station(req.param("gasId", ""));
        if (s == null || req.param("tel", "").isEmpty()) {
            return obj("state", 500, "describe", "gasId");
        }
        String orderId = "OIL" + System.nanoTime();
        Store.record("oilOrder", new LinkedHashMap<>(obj("orderId", orderId, "phone", req.param("tel"), "gasId", s.get("gasId").getAsString(),
                "gasName", s.get("gasName").getAsString(), "gunNo", req.param("gunNo"), "priceGun", s.get("priceGun").getAsString(), "orderStatus", "0")));
        return page(req, "orderId", orderId);
    }

    /** The phone's orders of that status (no payment reaches this stand-in, so none is paid). */
    private static List<Map<String, Object>> oilOrders(String phone, String status) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : Store.records("oilOrder", "phone", phone)) {
            if (String.valueOf(o.get("orderStatus")).equals(status)) {
                found.add(o);
            }
        }
        return found;
    }

    private static Object consumeGold(Req req) {
        int uid = req.intParam("UUId", 0);
        int price = req.intParam("plusScore", 0);
        if (Store.score(uid) < price) {
            return obj("code", 1, "des", "金币不足");
        }
        return obj("code", 0, "des", "success", "result", obj("score", Store.addScore(uid, -price)));
    }

    /** Code 1009 (number does not match) unless the number has 11 digits. */
    private static Object phoneProducts(Req req) {
        if (!req.param("telephoneno", "").matches("\\d{11}")) {
            return obj("code", 1009, "msg", "phone");
        }
        return obj("code", 0, "msg", "success", "result", BackendServer.data("web.json").getAsJsonObject().get("phoneProducts"));
    }

    private static JsonElement web(String name) {
        return BackendServer.data("web.json").getAsJsonObject().get(name);
    }

    private static final double[] RANGE_KM = {2, 6, 10, 15, 20, 50, 0.5};

    /**
     * The stations within the range (1-7, as the app's km list) of the location given, of the brands chosen (brandTypes,
     * comma-separated; all without it) selling the oil number chosen (oilNo), nearest first; sort 3 cheapest first.
     */
    private static Object nearStations(Req req) {
        double lat = Double.parseDouble(req.param("userLatStr"));
        double lng = Double.parseDouble(req.param("userLngStr"));
        double km = RANGE_KM[Integer.parseInt(req.param("range", "6")) - 1];
        List<String> brands = Arrays.asList(req.param("brandTypes", "").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : web("oilStations").getAsJsonArray()) {
            JsonObject station = e.getAsJsonObject();
            double d = distanceKm(lat, lng, station.get("gasAddressLatitude").getAsDouble(), station.get("gasAddressLongitude").getAsDouble());
            if (d <= km && (req.param("brandTypes") == null || brands.contains(station.get("gasBrandType").getAsString()))
                    && (req.param("oilNo") == null || req.param("oilNo").equals(station.get("oilNo").getAsString()))) {
                station.addProperty("distance", Math.round(d * 10) / 10.0);
                found.add(station);
            }
        }
        found.sort(Comparator.comparingDouble(s -> "3".equals(req.param("sort")) ? s.get("price").getAsDouble() : s.get("distance").getAsDouble()));
        return obj("state", 200, "describe", "success", "result", obj("totalCount", found.size(), "gasInfoList", found));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonElement product(String id) {
        for (JsonElement p : BackendServer.data("web.json").getAsJsonObject().getAsJsonArray("phoneProducts")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** An unpaid order for the product and number the user chose; 1019 for an unknown product. */
    private static Object createOrder(Req req) {
        JsonElement product = product(req.param("productId", ""));
        if (product == null) {
            return obj("code", 1019, "msg", "order");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "KK" + System.nanoTime());
        order.put("realPayMoney", product.getAsJsonObject().get("productRealPrice").getAsDouble());
        order.put("orderDetail", BackendServer.GSON.toJson(obj("produce_description",
                product.getAsJsonObject().get("productPrice").getAsInt() + "元话费 " + req.param("telephoneno"))));
        order.put("userId", req.param("userId"));
        Store.record("order", order);
        return obj("code", 0, "msg", "success", "result", order);
    }

    /** WeChat pay parameters for a known order (1017), 1021 otherwise. */
    private static Object wxPayInfo(Req req) {
        if (Store.records("order", "orderNo", req.param("orderNo")).isEmpty()) {
            return obj("code", 1021, "msg", "no order");
        }
        return obj("code", 1017, "msg", "success", "result", obj("appid", "", "partnerid", "", "prepayid", "",
                "noncestr", req.param("orderNo"), "orderTimestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
    }

    /** No payment reaches this stand-in: a known order answers unpaid (1016, where 1018 is paid). */
    private static Object payStatus(Req req) {
        List<Map<String, Object>> orders = Store.records("order", "orderNo", req.param("orderNo"));
        if (orders.isEmpty()) {
            return obj("code", 1021, "msg", "no order");
        }
        return obj("code", 1024, "msg", "unpaid");
    }

    /** Keeps the message sent to the user. */
    private static Object subscribeMessage(Req req) {
        Store.record("subscribeMessage", new LinkedHashMap<>(req.params));
        return obj("errcode", 0, "errmsg", "ok");
    }

    /** The stored photo's address; 500 for an empty file. */
    private static Object partnerImage(Req req) {
        if (req.param("file", "").isEmpty()) {
            return obj("state", 500);
        }
        Store.record("partnerImage", new LinkedHashMap<>(req.params));
        return obj("state", 200, "result", "https://h5.lifeservice.example/image/" + Store.records("partnerImage").size() + ".jpg");
    }

    /** Keeps the application for review (the next query answers 202). */
    private static Object addPartner(Req req) {
        Store.record("partner", new LinkedHashMap<>(req.params));
        return obj("state", 200);
    }
}
