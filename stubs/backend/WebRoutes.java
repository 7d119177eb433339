// Stand-in for the app's backend: the pages it serves to the app's web screens (WXPayWebActivity and
// the other web views). Each page calls the app's JS objects (mqApi, android), so that each bridge
// method can be reached from a page.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class WebRoutes {

    private WebRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                // a page of buttons, one per bridge method; ?to= names the ClickEvent method InvokeToApp calls
                Route.of("/web/bridge.html", WebRoutes::bridgePage));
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
}
