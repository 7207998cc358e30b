// Backend stand-in (stubs/server): a small working replacement of the fleet app's backend, which
// can't be had. Plain http on 127.0.0.1:80 and https on 127.0.0.1:443 (the JVM setting
// jdk.net.hosts.file points the app's host names here). It routes by path, whatever the host:
// /index.php/app/<Controller>/<action> and wx/index.php?a=<action> to the endpoints, other paths
// to pages and stored files. Each area of the app registers its endpoints in its own class.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FleetServer {
    private static final Pattern APP_ACTION = Pattern.compile(".*/index\\.php/app/(\\w+)/(\\w+)/?");

    public final Store store = new Store();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;

    public FleetServer() {
        AccountEndpoints.register(this);
        CarEndpoints.register(this);
        RouteEndpoints.register(this);
        OrderEndpoints.register(this);
        MoneyEndpoints.register(this);
        ShellEndpoints.register(this);
    }

    /** key: "Controller/action", "wx:action", or a page path such as "/index.php/home/Index/privacy". */
    public Endpoint route(String key, Endpoint endpoint) {
        return routes.put(key, endpoint);
    }

    public void start() throws Exception {
        store.reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** Under Robolectric, Conscrypt is the first security provider; the JDK's TLS fails beside it. */
    private static SSLContext tls() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("test.tls.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            Request request = new Request(exchange.getRequestMethod(), path, params);
            Endpoint endpoint = routes.get(key(path, params));
            Object result;
            if (endpoint != null) {
                result = endpoint.handle(request);
            } else if (store.file(path) != null) {
                result = new Reply(path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", store.file(path));
            } else {
                result = Reply.code(404, "no such action: " + path);
            }
            Reply reply = result instanceof Reply ? (Reply) result
                    : new Reply("application/json; charset=utf-8", new Gson().toJson(result).getBytes(StandardCharsets.UTF_8));
            send(exchange, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Reply.html(String.valueOf(e)));
        }
    }

    private static String key(String path, Map<String, String> params) {
        if (path.endsWith("wx/index.php")) {
            return "wx:" + params.get("a");
        }
        Matcher m = APP_ACTION.matcher(path);
        return m.matches() ? m.group(1) + "/" + m.group(2) : path;
    }

    private static void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
