/*
 * Stand-in, on this machine, for the app's two outside servers, which can't be reached here: the Parse
 * backend, of which it keeps objects in memory as the app sends them (created with POST, updated with
 * PUT, with AddUnique and Remove on arrays), and the news site, serving the RSS file it is given as /feed.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    private final HttpServer server;
    private final File feed;
    private final Map<String, JSONObject> objects = new LinkedHashMap<>();

    public Backend(int port, File feed) throws IOException {
        this.feed = feed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The objects kept, in the order they were created. */
    public synchronized JSONObject[] objects() {
        return objects.values().toArray(new JSONObject[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (path.equals("/feed")) {
            body = Files.readAllBytes(feed.toPath());
        } else {
            JSONObject reply;
            try {
                reply = save(exchange.getRequestMethod(), path.split("/"),
                        new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
            } catch (JSONException | RuntimeException e) {
                status = 400;
                // Every rejected request gets code 107 here, while Parse Server sets codes by
                // cause, such as 101 for an object that is not found.
                reply = new JSONObject(Map.of("code", 107, "error", String.valueOf(e.getMessage())));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            body = reply.toString().getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** POST <server>classes/<class> creates an object, PUT <server>classes/<class>/<objectId> updates it. */
    private synchronized JSONObject save(String method, String[] path, JSONObject fields) throws JSONException {
        boolean create = method.equals("POST") && path.length == 4;
        String id = create ? "obj" + (objects.size() + 1) : path[4];
        JSONObject object = create ? new JSONObject() : objects.get(id);
        if (!path[2].equals("classes") || object == null || !create && !method.equals("PUT")) {
            throw new IllegalArgumentException(method + " " + String.join("/", path) + " is not served");
        }
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject op = fields.optJSONObject(key);
            if (op == null || !op.has("__op")) {
                object.put(key, fields.get(key));
                continue;
            }
            boolean add = op.getString("__op").equals("AddUnique");
            if (!add && !op.getString("__op").equals("Remove")) {
                throw new IllegalArgumentException("operation " + op.getString("__op") + " is not served");
            }
            JSONArray values = op.getJSONArray("objects");
            JSONArray updated = new JSONArray();
            JSONArray old = object.optJSONArray(key);
            for (int i = 0; old != null && i < old.length(); i++) {
                if (add || !contains(values, old.get(i))) {
                    updated.put(old.get(i));
                }
            }
            for (int i = 0; add && i < values.length(); i++) {
                if (!contains(updated, values.get(i))) {
                    updated.put(values.get(i));
                }
            }
            object.put(key, updated);
        }
        objects.put(id, object);
        // A create answers 200 with only objectId and an update answers {}, while Parse Server
        // answers a create with 201 Created and createdAt, and an update with updatedAt.
        return create ? new JSONObject().put("objectId", id) : new JSONObject();
    }

    private static boolean contains(JSONArray array, Object value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.get(i).equals(value)) {
                return true;
            }
        }
        return false;
    }
}
