// Stand-in for the app's backend: the pages it serves to the app's web screens (WXPayWebActivity and
// the other web views). Each page calls the app's JS objects (mqApi, android), so that each bridge
// method can be reached from a page.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
                Route.of("/tuanyou/user/token", req -> obj("state", req.param("tel", "").isEmpty() ? 500 : 200, "describe", "success")),
                Route.of("/tuanyou/gas/brand", req -> obj("state", 200, "describe", "success", "result", web("oilBrands"))),
                Route.of("/tuanyou/select/list", req -> obj("state", 200, "describe", "success", "result", web("oilModels"))),
                Route.of("/tuanyou/gas/near", WebRoutes::nearStations),
                // partner programme (PartnerModelImp): the phone's application state, the ID photos, the application
                Route.of("/partner/query", req -> obj("state", Store.records("partner", "phone", req.param("phone")).isEmpty() ? 201 : 202)),
                Route.of("/20200423/image/upload/*", WebRoutes::partnerImage),
                Route.of("/partner/add", WebRoutes::addPartner));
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
                + "</body></html>";
        return new Route.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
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

    /** The stations within the range (1-7, as the app's km list) of the location given, nearest first; sort 3 cheapest first. */
    private static Object nearStations(Req req) {
        double lat = Double.parseDouble(req.param("userLatStr"));
        double lng = Double.parseDouble(req.param("userLngStr"));
        double km = RANGE_KM[Integer.parseInt(req.param("range", "6")) - 1];
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : web("oilStations").getAsJsonArray()) {
            JsonObject station = e.getAsJsonObject();
            double d = distanceKm(lat, lng, station.get("gasAddressLatitude").getAsDouble(), station.get("gasAddressLongitude").getAsDouble());
            if (d <= km) {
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
        return obj("code", 1016, "msg", "unpaid");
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
