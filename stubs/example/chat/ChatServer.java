/*
 * Stand-in for the chat API server (api.chat.example), for runs and tests: an HTTP server on
 * loopback that answers the endpoints the app calls from a JSON data file, refuses a bearer
 * token the file does not know (401), and prints each POST it gets. The file holds:
 *   tokens        token -> user id
 *   users         id -> {first_name, username, ..., keys: [public key history entries]}
 *   followers     user id -> [fediverse followers]
 *   conversations id -> {type, members: [user ids], name | community_name | ...,
 *                        key_copies: {user id -> [group key copies]},
 *                        messages: {id -> {sender_id, content_type, body, created_at, ...,
 *                                          reactions: [{user_id, emoji, created_at}],
 *                                          annotations: [...], result: {...}}}}
 *   media         id -> Base64 of the thumbnail image
 * A direct conversation is listed with "other", the member who is not the caller. Conversations
 * and their messages are visible to members only.
 */
package example.chat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the data file once, when the server is built, so later edits to the file are not served;
 * every request reaches handle, which turns the bearer token into the caller's id before anything
 * else. POSTs are printed and never change the data: only /v1/calls/<id>/ringing or /decline get
 * 204, and every other POST gets 404. A GET of /v1/media/<id>/thumb decodes the stored Base64 into
 * PNG bytes, and every other GET goes to answer, whose null result send turns into 404. A JSON or
 * runtime error while answering gives 500 with an empty body.
 */
public final class ChatServer implements AutoCloseable {
    private final JSONObject data;
    private final HttpServer server;

    // Serves the data file on 127.0.0.1 at a free port.
    public ChatServer(Path dataFile) throws IOException, JSONException {
        this.data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // The base URL to point the app at: http://127.0.0.1:<port>
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            String me = data.optJSONObject("tokens").optString(token, null);
            String path = exchange.getRequestURI().getPath();
            if (me == null) {
                send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, null);
            } else if (exchange.getRequestMethod().equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("POST " + path + " by " + me + ": " + body);
                send(exchange, path.matches("/v1/calls/[^/]+/(ringing|decline)") ? HttpURLConnection.HTTP_NO_CONTENT : HttpURLConnection.HTTP_NOT_FOUND, null);
            } else if (path.matches("/v1/media/[^/]+/thumb")) {
                String image = data.optJSONObject("media").optString(path.split("/")[3], null);
                if (image == null) {
                    send(exchange, HttpURLConnection.HTTP_NOT_FOUND, null);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    sendBytes(exchange, HttpURLConnection.HTTP_OK, Base64.getDecoder().decode(image));
                }
            } else {
                send(exchange, HttpURLConnection.HTTP_OK, answer(me, path.substring(1).split("/")));
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, null);
        }
    }

    // The JSON answer to a GET of the path's parts, or null for 404.
    private JSONObject answer(String me, String[] parts) throws JSONException {
        if (parts.length < 2 || !parts[0].equals("v1")) {
            return null;
        }
        if (parts[1].equals("me")) {
            if (parts.length == 2) {
                return user(me).put("id", me);
            }
            return parts.length == 3 && parts[2].equals("fediverse-followers")
                    ? new JSONObject().put("followers", list(data.optJSONObject("followers"), me)) : null;
        }
        if (parts[1].equals("users") && parts.length >= 3 && data.optJSONObject("users").has(parts[2])) {
            if (parts.length == 3) {
                return new JSONObject().put("user", user(parts[2]).put("id", parts[2]));
            }
            return parts.length == 5 && parts[3].equals("public-key") && parts[4].equals("history")
                    ? new JSONObject().put("keys", list(data.optJSONObject("users").getJSONObject(parts[2]), "keys")) : null;
        }
        if (!parts[1].equals("conversations")) {
            return null;
        }
        JSONObject conversations = data.optJSONObject("conversations");
        if (parts.length == 2) {
            JSONArray mine = new JSONArray();
            for (Iterator<String> ids = conversations.keys(); ids.hasNext(); ) {
                String id = ids.next();
                if (isMember(conversations.getJSONObject(id), me)) {
                    mine.put(conversationView(id, conversations.getJSONObject(id), me));
                }
            }
            return new JSONObject().put("conversations", mine);
        }
        JSONObject conversation = conversations.optJSONObject(parts[2]);
        if (conversation == null || !isMember(conversation, me)) {
            return null;
        }
        if (parts.length == 5 && parts[3].equals("keys") && parts[4].equals("me")) {
            return new JSONObject().put("copies", list(conversation.optJSONObject("key_copies"), me));
        }
        JSONObject message = parts.length >= 5 && parts[3].equals("messages") && conversation.optJSONObject("messages") != null
                ? conversation.optJSONObject("messages").optJSONObject(parts[4]) : null;
        if (message == null) {
            return null;
        }
        if (parts.length == 5) {
            return without(message, "reactions", "annotations", "result").put("id", parts[4]);
        }
        if (parts.length != 6) {
            return null;
        }
        switch (parts[5]) {
            case "reactions": {
                JSONArray reactions = new JSONArray();
                JSONArray stored = list(message, "reactions");
                for (int i = 0; i < stored.length(); i++) {
                    JSONObject reaction = stored.getJSONObject(i);
                    String userId = reaction.getString("user_id");
                    reactions.put(without(reaction, "user_id").put("user", user(userId).put("id", userId)));
                }
                return new JSONObject().put("reactions", reactions);
            }
            case "annotations":
                return new JSONObject().put("annotations", list(message, "annotations"));
            case "result":
                return message.has("result") ? new JSONObject().put("result", message.get("result")) : null;
            default:
                return null;
        }
    }

    private static boolean isMember(JSONObject conversation, String userId) {
        JSONArray members = conversation.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (members.optString(i).equals(userId)) {
                return true;
            }
        }
        return false;
    }

    // A conversation as listed to userId: its fields and id; a direct one also names the other member.
    private JSONObject conversationView(String id, JSONObject conversation, String userId) throws JSONException {
        JSONObject view = without(conversation, "members", "messages", "key_copies").put("id", id);
        if (conversation.optString("type").equals("direct")) {
            JSONArray members = conversation.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                if (!members.getString(i).equals(userId)) {
                    view.put("other", user(members.getString(i)).put("id", members.getString(i)));
                }
            }
        }
        return view;
    }

    // A user's public profile: the stored fields without the key history.
    private JSONObject user(String id) throws JSONException {
        JSONObject stored = data.optJSONObject("users").optJSONObject(id);
        return stored != null ? without(stored, "keys") : new JSONObject();
    }

    private static JSONArray list(JSONObject holder, String key) {
        JSONArray array = holder != null ? holder.optJSONArray(key) : null;
        return array != null ? array : new JSONArray();
    }

    private static JSONObject without(JSONObject source, String... keys) throws JSONException {
        JSONObject copy = new JSONObject(source.toString());
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        if (body == null && status == HttpURLConnection.HTTP_OK) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        sendBytes(exchange, status, body != null ? body.toString().getBytes(StandardCharsets.UTF_8) : new byte[0]);
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
