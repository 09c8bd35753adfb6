package com.galnetia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on the loopback address that
 * answers the app's API calls from the data files in stubs/data. The routes*.json files name, for each
 * endpoint ("urlname/path", and "?r=..." for the base calls on "/"), its data file and how to
 * answer: a list filtered by the request's parameters (a parameter that names a field of the items
 * keeps the equal ones, "keyword" keeps those whose title, name or keyword holds it), paged when
 * the route says "page", one item when it says "one", or the file's object as it is. An unknown
 * request gets a 404 with an error body.
 */
public class StubServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject routes;

    private StubServer(int port) throws IOException {
        routes = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "routes*.json")) {
            for (Path file : files) {
                for (Map.Entry<String, JsonElement> route : read(file.getFileName().toString()).getAsJsonObject().entrySet()) {
                    routes.add(route.getKey(), route.getValue());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8686).url());
    }

    private static JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String path = exchange.getRequestURI().getPath();
        String key = path.endsWith("/") && query.containsKey("r") ? path.substring(1) + "?r=" + query.get("r") : path.substring(1);
        JsonObject route = routes.has(key) ? routes.getAsJsonObject(key) : null;
        JsonObject body = new JsonObject();
        int status = 200;
        JsonElement data = route == null ? null : answer(route, query);
        if (data == null) {
            status = 404;
            body.addProperty("code", 404);
            body.addProperty("msg", "unknown request: " + key);
        } else {
            body.addProperty("code", 0);
            body.addProperty("msg", "");
            body.add("data", data);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement answer(JsonObject route, Map<String, String> query) throws IOException {
        JsonElement file = read(route.get("file").getAsString());
        if (!file.isJsonArray()) {
            return file;
        }
        Map<String, String> where = new LinkedHashMap<>(query);
        if (route.has("where")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("where").entrySet()) {
                where.put(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonArray matches = new JsonArray();
        for (JsonElement item : file.getAsJsonArray()) {
            if (matches(item.getAsJsonObject(), where)) {
                matches.add(item);
            }
        }
        if (route.has("one")) {
            return matches.size() > 0 ? matches.get(0) : null;
        }
        if (!route.has("page")) {
            return matches;
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("page_size", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matches.size()); i++) {
            list.add(matches.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", matches.size());
        return result;
    }

    private static boolean matches(JsonObject item, Map<String, String> where) {
        for (Map.Entry<String, String> e : where.entrySet()) {
            if (e.getKey().equals("keyword")) {
                String text = (string(item, "title") + " " + string(item, "name") + " " + string(item, "keyword")).toLowerCase(Locale.ROOT);
                if (!text.contains(e.getValue().toLowerCase(Locale.ROOT))) {
                    return false;
                }
            } else if (item.has(e.getKey()) && !string(item, e.getKey()).equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static String string(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
