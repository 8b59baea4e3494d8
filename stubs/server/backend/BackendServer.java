/*
 * The constructor reads the channel array from data.json once and starts serving at once, and
 * every request, whatever its path, goes through handle, which is synchronized so that the cursors
 * nextBatch keeps per channel and type stay consistent between requests. JSON paths fill data and
 * error and then share one envelope: an unknown channel sets code 404 inside the body while the
 * HTTP status stays 200, and each JSON string starting with pic/ becomes an absolute URL built
 * from the request's Host header. With five items and top 3, successive calls give items 0 to 2,
 * then 3, 4, 0.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be had here: plain HTTP on loopback,
 * answering from the request and data.json beside it. /home, /changeList (type 1 achievements,
 * 3 experts, 4 colleges; the next "top" items, moving on at each call; no data for a kind that the
 * channel lacks), /cityMatch (province and
 * city), /cityList, /policy (HTML) and the pictures under /pic/. Each reply but the HTML and the
 * pictures is the envelope that BaseResponse reads, with the data's picture names as URLs on this
 * server. Run: BackendServer [port] (default 8080; 0 picks a free one).
 */
public class BackendServer {
    private final JsonArray channels;
    private final Map<String, Integer> cursors = new HashMap<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            channels = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("channels");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on " + server.address());
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject channel = findChannel(query.get("channelId"));
        JsonElement data = JsonNull.INSTANCE;
        String error = null;
        switch (path) {
        case "/home":
            if (channel == null) {
                error = "Unknown channel";
            } else {
                data = channel.get("home");
            }
            break;
        case "/changeList":
            JsonArray items = channel == null ? null : channel.getAsJsonObject("lists").getAsJsonArray(query.get("type"));
            if (channel == null) {
                error = "Unknown channel";
            } else if (items != null) {
                data = nextBatch(query.get("channelId") + "/" + query.get("type"), items, Integer.parseInt(query.get("top")));
            }
            break;
        case "/cityMatch":
            for (JsonElement each : channels) {
                JsonObject info = each.getAsJsonObject().getAsJsonObject("info");
                if (info.get("province").getAsString().equals(query.get("province"))
                        && info.get("city").getAsString().equals(query.get("city"))) {
                    data = info;
                }
            }
            break;
        case "/cityList":
            JsonArray list = new JsonArray();
            for (JsonElement each : channels) {
                list.add(each.getAsJsonObject().get("info"));
            }
            data = list;
            break;
        case "/policy":
            send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>Policy match</h1>"
                    + "<p>Policies that fit your business, by channel.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        default:
            InputStream picture = path.startsWith("/pic/") ? BackendServer.class.getResourceAsStream(path.substring(1)) : null;
            if (picture == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                try (InputStream in = picture) {
                    send(exchange, 200, "image/png", in.readAllBytes());
                }
            }
            return;
        }

        JsonObject reply = new JsonObject();
        reply.addProperty("code", error == null ? 200 : 404);
        reply.addProperty("msg", error == null ? "ok" : error);
        reply.add("data", data);
        String json = reply.toString().replace("\"pic/", "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/pic/");
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject findChannel(String channelId) {
        for (JsonElement each : channels) {
            if (each.getAsJsonObject().getAsJsonObject("info").get("channelId").getAsString().equals(channelId)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The next top items of a kind, wrapping round at the end of the list.
     */
    private JsonArray nextBatch(String key, JsonArray items, int top) {
        int start = cursors.getOrDefault(key, 0);
        JsonArray batch = new JsonArray();
        for (int i = 0; i < Math.min(top, items.size()); i++) {
            batch.add(items.get((start + i) % items.size()));
        }
        cursors.put(key, (start + top) % items.size());
        return batch;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
