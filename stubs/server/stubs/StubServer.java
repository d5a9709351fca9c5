// Stand-in for the app's server: serves the URLs the app calls from seed.json, with state in memory.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    private final JSONObject seed;
    private final HttpServer server;
    private final java.util.Random random = new java.util.Random();

    public StubServer(int port, String seedFile) throws IOException, JSONException {
        seed = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        try (DirectoryStream<Path> parts = Files.newDirectoryStream(Paths.get(seedFile).getParent(), "seed_*.json")) {
            for (Path part : parts) {
                JSONObject more = new JSONObject(new String(Files.readAllBytes(part), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> keys = more.keys(); keys.hasNext();) {
                    String key = keys.next();
                    seed.put(key, more.get(key));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = image(path);
                type = "image/png";
            } else if (path.startsWith("/web/")) {
                body = seed.getJSONObject("webpages").optString(path.substring(5)).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                body = answer(path, query).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            body = e.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        exchange.close();
    }

    synchronized JSONObject answer(String path, Map<String, String> query) throws JSONException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*", "");
        switch (name) {
        case "Page":
            return ok(new JSONObject(seed.getJSONObject("home").toString()));
        case "List":
            JSONObject list = seed.getJSONObject("lists").optJSONObject(query.getOrDefault("ListID", ""));
            return list == null ? fail("No such list") : page(list, query);
        case "WsItemFavList":
            return page(seed.getJSONObject("favourites"), query);
        case "WsUserLoginCheck":
            JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
            return user == null ? fail("Not logged in") : ok(new JSONObject(user.toString()));
        case "Content":
            return "2".equals(query.get("ViewType")) ? commodity(query) : content(query);
        case "Module":
            JSONObject module = seed.getJSONObject("modules").optJSONObject(query.getOrDefault("ModuleID", ""));
            return module == null ? fail("No such module") : ok(new JSONObject(module.toString()));
        default:
            return fail("Unknown request " + path);
        }
    }

    /**
     * One page of a list's items (or, for a list of images only, its images), filtered by the tab
     * in the query; page 0 is one random entry.
     */
    private JSONObject page(JSONObject list, Map<String, String> query) throws JSONException {
        String key = list.has("items") ? "items" : "images";
        JSONArray all = list.getJSONArray(key);
        JSONArray kept = new JSONArray();
        String tab = query.get("Tab");
        for (int i = 0; i < all.length(); i++) {
            if (tab == null || tab.equals(all.getJSONObject(i).optString("tab", tab))) {
                kept.put(all.get(i));
            }
        }
        int size = Integer.parseInt(query.getOrDefault("PageSize", "0"));
        size = size > 0 ? size : 20;
        int current = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        JSONArray slice = new JSONArray();
        if (current == 0 && kept.length() > 0) {
            slice.put(kept.get(random.nextInt(kept.length())));
        }
        for (int i = (current - 1) * size; current > 0 && i < Math.min(kept.length(), current * size); i++) {
            slice.put(kept.get(i));
        }
        JSONObject result = ok(new JSONObject());
        result.put("header", list.optString("header"));
        result.put("subItems", list.optJSONArray("subItems"));
        result.put("pageCount", Math.max(1, (kept.length() + size - 1) / size));
        result.put("total", kept.length());
        result.put(key, slice);
        if (key.equals("items") && list.has("images")) {
            result.put("images", list.getJSONArray("images"));
        }
        return result;
    }

    /**
     * One page of a content page, or of its section NavID; unless NoOptimize=1 its scripts and
     * inline styles are taken out. The status offers the page's menu and more pages.
     */
    private JSONObject content(Map<String, String> query) throws JSONException {
        JSONObject article = seed.getJSONObject("contents").optJSONObject(query.getOrDefault("SourceID", ""));
        if (article == null) {
            return fail("No such page");
        }
        JSONObject parts = article.optJSONObject("parts");
        JSONObject part = parts == null ? null : parts.optJSONObject(query.getOrDefault("NavID", ""));
        JSONArray pages = (part == null ? article : part).getJSONArray("pages");
        int current = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        if (current < 1 || current > pages.length()) {
            JSONObject none = fail("No more pages");
            none.getJSONObject("status").put("hideRetry", true);
            return none;
        }
        String html = pages.getString(current - 1);
        if (!"1".equals(query.get("NoOptimize"))) {
            html = html.replaceAll("(?s)<script.*?</script>", "").replaceAll(" style=\"[^\"]*\"", "");
        }
        JSONObject result = ok(new JSONObject());
        result.getJSONObject("status").put("actions", article.optJSONArray("menu")).put("hideRetry", current >= pages.length());
        return result.put("title", article.optString("title")).put("html", html)
                .put("webUrl", article.optString("webUrl")).put("actions", article.optJSONArray("actions"));
    }

    /** A commodity and a page of six of its grid's items. */
    private JSONObject commodity(Map<String, String> query) throws JSONException {
        JSONObject item = seed.getJSONObject("commodities").optJSONObject(query.getOrDefault("ItemID", ""));
        if (item == null) {
            return fail("No such commodity");
        }
        query.put("PageSize", "6");
        JSONObject result = page(item, query);
        result.getJSONObject("status").put("hideRetry", result.getInt("pageCount") <= Integer.parseInt(query.get("CurrentPage")));
        return result.put("title", item.getString("title")).put("detail", item.getJSONObject("detail"));
    }

    private static JSONObject ok(JSONObject result) throws JSONException {
        return result.put("status", new JSONObject().put("success", true).put("message", ""));
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
    }

    /** A solid image whose colour follows its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("port", "8080"));
        StubServer server = new StubServer(port, System.getProperty("seed", "stubs/server/seed.json"));
        System.out.println("stub server on http://localhost:" + server.port());
    }
}
