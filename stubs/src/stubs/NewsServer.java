package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's WordPress-style news server, which can't be had here. It answers as the
 * HTTP proxy of the JVM (http.proxyHost / http.proxyPort), so the app's fixed hosts reach it
 * unchanged, and computes every answer from its store (setting stubs.store, default stubs/store):
 * posts.json with the posts and their media, and the files under uploads/.
 * <ul>
 * <li>/wp-json/app/v1/news: {"news": [...], "medias": [...]}, as the splash screen imports them;</li>
 * <li>/wp-json/wp/v2/posts/?categories=N&amp;per_page=K: WordPress posts of category N, newest first;</li>
 * <li>/wp-content/uploads/PATH: the stored file;</li>
 * </ul>
 * anything else is 404.
 */
public class NewsServer {

    private final HttpServer server;
    private final File store;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private NewsServer(File store, int port) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /**
     * Starts the server as this JVM's HTTP proxy: on the port http.proxyPort names, or on a free
     * one that then goes into http.proxyHost / http.proxyPort.
     */
    public static NewsServer startAsProxy() throws IOException {
        NewsServer newsServer = new NewsServer(new File(System.getProperty("stubs.store", "stubs/store")),
                Integer.getInteger("http.proxyPort", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(newsServer.server.getAddress().getPort()));
        return newsServer;
    }

    /** The paths (with their queries) asked for so far, oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        try {
            if (path.equals("/wp-json/app/v1/news")) {
                send(exchange, 200, "application/json", news().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/wp-json/wp/v2/posts/?")) {
                send(exchange, 200, "application/json", posts(query).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/wp-content/uploads/") && upload(path).isFile()) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(upload(path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    private File upload(String path) {
        return new File(new File(store, "uploads"), path.substring("/wp-content/uploads/".length()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=UTF-8"));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject readStore() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(store, "posts.json").toPath()), StandardCharsets.UTF_8));
    }

    /** The store's posts, newest first. */
    private List<JSONObject> postsNewestFirst(JSONObject data) throws JSONException {
        JSONArray posts = data.getJSONArray("posts");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            list.add(posts.getJSONObject(i));
        }
        list.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        return list;
    }

    /** Every post as a news row, and every medium with its uploads folder in the title. */
    private JSONObject news() throws IOException, JSONException {
        JSONObject data = readStore();
        JSONArray news = new JSONArray();
        for (JSONObject post : postsNewestFirst(data)) {
            news.put(new JSONObject()
                    .put("id", post.getInt("id"))
                    .put("date", post.getString("date"))
                    .put("title", post.getString("title"))
                    .put("content", post.getString("content"))
                    .put("categoryNum", post.getJSONArray("categories").getInt(0))
                    .put("mediaId", post.optInt("media")));
        }
        JSONArray medias = new JSONArray();
        JSONArray media = data.getJSONArray("media");
        for (int i = 0; i < media.length(); i++) {
            JSONObject item = media.getJSONObject(i);
            String file = item.getString("file");
            String name = file.substring(file.lastIndexOf('/') + 1);
            medias.put(new JSONObject()
                    .put("id", item.getInt("id"))
                    .put("title", file.substring(0, file.lastIndexOf('.')))
                    .put("postId", item.getInt("post"))
                    .put("thumbnail", name)
                    .put("medium", name)
                    .put("date", item.getString("date")));
        }
        return new JSONObject().put("news", news).put("medias", medias);
    }

    /** WordPress posts of the asked category, newest first, at most per_page (10 by default). */
    private JSONArray posts(String query) throws IOException, JSONException {
        int category = -1, perPage = 10;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("categories")) category = Integer.parseInt(kv[1]);
            if (kv.length == 2 && kv[0].equals("per_page")) perPage = Integer.parseInt(kv[1]);
        }
        JSONArray result = new JSONArray();
        for (JSONObject post : postsNewestFirst(readStore())) {
            JSONArray categories = post.getJSONArray("categories");
            boolean inCategory = category < 0;
            for (int i = 0; i < categories.length(); i++) {
                inCategory |= categories.getInt(i) == category;
            }
            if (inCategory && result.length() < perPage) {
                result.put(new JSONObject()
                        .put("id", post.getInt("id"))
                        .put("date", post.getString("date"))
                        .put("categories", categories)
                        .put("featured_media", post.optInt("media"))
                        .put("title", new JSONObject().put("rendered", post.getString("title")))
                        .put("content", new JSONObject().put("rendered", post.getString("content"))));
            }
        }
        return result;
    }
}
