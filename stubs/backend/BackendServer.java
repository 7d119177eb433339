// Stand-in for the app's backend servers (KKConfig.URL, the score service, the menu and bank
// service of piggybank.RequestManager, the news, weather and statistics hosts): a small
// in-process HTTP server. It keeps what the app sends (Store) and answers from it; content it only
// serves comes from the JSON files in backend/data. Requests reach it through BackendRedirect.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final AtomicInteger answering = new AtomicInteger();

    /**
     * Every part of the app adds its routes here, one line each, from its own file.
     */
    static final List<Route> ROUTES = new ArrayList<>();

    static {
        ROUTES.addAll(StartRoutes.routes());
        ROUTES.addAll(AccountRoutes.routes());
        ROUTES.addAll(AuthRoutes.routes());
        ROUTES.addAll(AllowanceRoutes.routes());
        ROUTES.addAll(SocialSecRoutes.routes());
        ROUTES.addAll(RewardRoutes.routes());
        ROUTES.addAll(MoneyRoutes.routes());
        ROUTES.addAll(WebRoutes.routes());
        ROUTES.addAll(ContentRoutes.routes());
        ROUTES.addAll(FaceRoutes.routes());
        ROUTES.addAll(AudioRoutes.routes());
    }

    private static final Map<String, JsonElement> data = new HashMap<>();
    private static HttpServer server;
    private static String url;

    private BackendServer() {
    }

    /**
     * Starts the server on the first call (127.0.0.1, a free port) and returns its base URL.
     */
    public static synchronized String url() {
        if (url == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's own dispatcher thread is a daemon too
            // and does not keep the JVM alive.
            Thread starter = new Thread(server::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.out.println("backend: stand-in at " + url);
        }
        return url;
    }

    /**
     * The SMS code last issued for the phone, as the app sent the phone; null if none.
     */
    public static String smsCode(String phone) {
        return Store.smsCode(phone);
    }

    /**
     * The parameters of every request received on this full path, oldest first.
     */
    public static List<Map<String, String>> received(String path) {
        return Store.received(path);
    }

    /**
     * Whether a request is being answered now.
     */
    public static boolean answering() {
        return answering.get() > 0;
    }

    /**
     * A data file of backend/data, parsed once.
     */
    public static synchronized JsonElement data(String name) {
        JsonElement element = data.get(name);
        if (element == null) {
            InputStream in = BackendServer.class.getResourceAsStream("data/" + name);
            if (in == null) {
                throw new IllegalStateException("backend data file missing: " + name);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                element = JsonParser.parseReader(reader);
            } catch (IOException e) {
                throw new IllegalStateException("backend data file unreadable: " + name, e);
            }
            data.put(name, element);
        }
        return element.deepCopy();
    }

    private static void serve(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            answer(ex);
        } finally {
            answering.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        Route.Reply reply;
        try {
            Req req = Req.read(ex);
            Route route = find(req);
            if (route == null) {
                System.out.println("backend: no route for " + req);
                reply = Route.Reply.json(404, Route.obj("code", 404, "msg", "no route " + req.path));
            } else {
                System.out.println("backend: " + req);
                Object out = route.handler.handle(req);
                reply = out instanceof Route.Reply ? (Route.Reply) out : Route.Reply.json(200, out);
            }
            // Kept once handled, so a test that sees the request also sees what the handler stored.
            Store.receive(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Route.Reply.json(500, Route.obj("code", 500, "msg", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /**
     * A route for the host the app addressed comes before one for any host.
     */
    private static Route find(Req req) {
        Route any = null;
        for (Route route : ROUTES) {
            if (route.matches(req)) {
                if (route.host != null) {
                    return route;
                }
                if (any == null) {
                    any = route;
                }
            }
        }
        return any;
    }
}
