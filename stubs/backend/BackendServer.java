// Stand-in for the app's backend server, which can't be had: a small in-memory replacement on loopback.
// Each POST under /datp/ carries a JSON MBGenericRestRequest; the server dispatches on
// Operation[0].applicationId, reads the Parameters (key/value) and answers JSON computed from them,
// from the state earlier requests stored and from the data file /backend/data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    /** A registered user: alias, mail choice, last position and chosen passions. */
    private static final class User {
        final String id;
        String alias;
        boolean allowDirectMail;
        Long longitude, latitude;
        long time;
        final Map<String, Boolean> passions = new LinkedHashMap<>(); // passion id -> selected (visible)
        User(String id) { this.id = id; }
    }

    private record Shout(long longitude, long latitude, String value, String userAlias, long time) {}

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, String[]> passionInfo = new HashMap<>(); // passion id -> {name, category name}
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Shout> shouts = new ArrayList<>();
    private int nextUserId = 1;

    private BackendServer(int port) throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("class path resource /backend/data.json not found");
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray passions = category.getJSONArray("passions");
            for (int j = 0; j < passions.length(); j++) {
                JSONObject p = passions.getJSONObject(j);
                passionInfo.put(p.getString("id"), new String[] {p.getString("name"), category.getString("name")});
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/datp/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start(DEFAULT_PORT); // the server's thread keeps the JVM running
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + DEFAULT_PORT + "/datp/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            JSONObject operation = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getJSONArray("Operation").getJSONObject(0);
            answer = dispatch(operation);
            if (answer == null) {
                status = 400;
                answer = error("unknown operation " + operation.optString("applicationId"));
            } else if (answer.has("error")) {
                status = 404;
            }
        } catch (Exception e) { // unparsable body, missing or non-numeric parameter
            status = 400;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one operation; null for an unknown one; an object with "error" for an unknown user. */
    private JSONObject dispatch(JSONObject operation) throws Exception {
        Map<String, List<String>> params = new HashMap<>();
        JSONArray list = operation.optJSONArray("Parameter");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            params.computeIfAbsent(p.getString("key"), k -> new ArrayList<>()).add(p.optString("value"));
        }
        User caller = users.get(param(params, "userId"));
        switch (operation.optString("applicationId")) {
            case "Register": {
                User user = new User(String.valueOf(nextUserId++));
                updateProfile(user, params);
                users.put(user.id, user);
                return code(true).put("userId", user.id);
            }
            case "ChangeUserInfo":
                if (caller != null) updateProfile(caller, params);
                return code(caller != null);
            case "GetCategories": return categories(caller);
            case "SetCategories":
                if (caller == null) return code(false);
                caller.passions.clear();
                for (String value : params.getOrDefault("passion", List.of())) {
                    String[] keyAndSelected = value.split(",", 2);
                    if (passionInfo.containsKey(keyAndSelected[0])) {
                        caller.passions.put(keyAndSelected[0],
                                keyAndSelected.length > 1 && Boolean.parseBoolean(keyAndSelected[1]));
                    }
                }
                return code(true);
            case "SendMovement":
                if (caller == null) return code(false);
                caller.longitude = Long.parseLong(param(params, "longitude"));
                caller.latitude = Long.parseLong(param(params, "latitude"));
                caller.time = System.currentTimeMillis();
                return code(true);
            case "GetContentNearMe": return contentNearMe(caller, bounds(params));
            case "Shout":
                if (caller == null) return code(false);
                shouts.add(new Shout(Long.parseLong(param(params, "longitude")), Long.parseLong(param(params, "latitude")),
                        param(params, "shout"), caller.alias, System.currentTimeMillis()));
                return code(true);
            case "GetShouts": return new JSONObject().put("Shout", shoutsInside(bounds(params)));
            case "GetNotification": {
                JSONObject n = data.getJSONObject("notification");
                return new JSONObject().put("id", n.getString("id")).put("title", n.getString("title"))
                        .put("text", n.getString("text"));
            }
            case "GetUserInfo": return userInfo(caller, users.get(param(params, "idUserToGetInfoAbout")));
            case "ContactMe": {
                User target = users.get(param(params, "idUserToMail"));
                return code(target != null && target.allowDirectMail);
            }
            default: return null;
        }
    }

    private static void updateProfile(User user, Map<String, List<String>> params) {
        if (params.containsKey("alias")) user.alias = param(params, "alias");
        if (params.containsKey("allowDirectMail")) user.allowDirectMail = Boolean.parseBoolean(param(params, "allowDirectMail"));
    }

    private JSONObject categories(User caller) throws Exception {
        JSONArray result = new JSONArray();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray passions = new JSONArray();
            JSONArray source = category.getJSONArray("passions");
            for (int j = 0; j < source.length(); j++) {
                String id = source.getJSONObject(j).getString("id");
                Boolean selected = caller == null ? null : caller.passions.get(id);
                passions.put(new JSONObject().put("id", id).put("name", source.getJSONObject(j).getString("name"))
                        .put("used", String.valueOf(selected != null))
                        .put("visible", String.valueOf(selected != null && selected)));
            }
            result.put(new JSONObject().put("id", category.getString("id")).put("name", category.getString("name"))
                    .put("paid", String.valueOf(category.getBoolean("paid"))).put("Passion", passions));
        }
        return new JSONObject().put("Category", result);
    }

    private JSONObject contentNearMe(User caller, long[] bounds) throws Exception {
        JSONArray near = new JSONArray();
        for (User user : users.values()) {
            if (user != caller && user.longitude != null && inside(bounds, user.longitude, user.latitude)) {
                near.put(new JSONObject().put("userId", user.id).put("alias", user.alias)
                        .put("longitude", String.valueOf(user.longitude)).put("latitude", String.valueOf(user.latitude))
                        .put("timeLastKnownLocation", String.valueOf(user.time)));
            }
        }
        JSONArray pois = new JSONArray();
        JSONArray places = data.getJSONArray("pois");
        for (int i = 0; i < places.length(); i++) {
            JSONObject poi = places.getJSONObject(i);
            if (inside(bounds, Long.parseLong(poi.getString("longitude")), Long.parseLong(poi.getString("latitude")))) {
                JSONObject element = new JSONObject();
                for (String key : new String[] {"id", "address", "name", "longitude", "latitude", "url"}) {
                    element.put(key, poi.getString(key));
                }
                pois.put(element);
            }
        }
        return new JSONObject().put("User", near).put("POI", pois).put("Shout", shoutsInside(bounds));
    }

    private JSONArray shoutsInside(long[] bounds) throws Exception {
        JSONArray result = new JSONArray();
        for (int i = shouts.size() - 1; i >= 0; i--) { // stored oldest first: walk back for newest first
            Shout shout = shouts.get(i);
            if (inside(bounds, shout.longitude(), shout.latitude())) {
                result.put(new JSONObject().put("value", shout.value()).put("userAlias", shout.userAlias())
                        .put("time", String.valueOf(shout.time())));
            }
        }
        return result;
    }

    private JSONObject userInfo(User caller, User target) throws Exception {
        if (target == null) return error("unknown user");
        JSONArray shared = new JSONArray();
        for (String id : target.passions.keySet()) {
            if (caller != null && caller.passions.containsKey(id)) {
                shared.put(new JSONObject().put("name", passionInfo.get(id)[0]).put("category", passionInfo.get(id)[1]));
            }
        }
        return new JSONObject().put("alias", target.alias).put("timeLastKnownLocation", String.valueOf(target.time))
                .put("canContact", String.valueOf(target.allowDirectMail)).put("SharedPassion", shared);
    }

    /** {lowest longitude, highest longitude, lowest latitude, highest latitude}. */
    private static long[] bounds(Map<String, List<String>> params) {
        return new long[] {Long.parseLong(param(params, "minLong")), Long.parseLong(param(params, "maxLong")),
                Long.parseLong(param(params, "minLat")), Long.parseLong(param(params, "maxLat"))};
    }

    private static boolean inside(long[] bounds, long longitude, long latitude) {
        return longitude >= bounds[0] && longitude <= bounds[1] && latitude >= bounds[2] && latitude <= bounds[3];
    }

    private static String param(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static JSONObject code(boolean ok) throws Exception {
        return new JSONObject().put("responseCode", ok ? "1" : "0");
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
