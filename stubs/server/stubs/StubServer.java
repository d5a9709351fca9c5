// Stand-in for the app's server: serves the URLs the app calls from seed.json, with state in memory.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
    private final ServerSocket push;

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
        push = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread pusher = new Thread(this::servePush);
        pusher.setDaemon(true);
        pusher.start();
    }

    /** The push socket: reads one line of query, answers with the news since its LastID, closes. */
    private void servePush() {
        while (!push.isClosed()) {
            try (Socket client = push.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                client.getOutputStream().write((answer("/push/CheckNew", parse(line)) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
            }
        }
    }

    /** The in-memory state, for tests that change it. */
    public JSONObject seed() {
        return seed;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            push.close();
        } catch (IOException e) {
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        query.put("@body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = image(path);
                type = "image/png";
            } else if (path.startsWith("/html/") && path.endsWith(".html")) {
                body = seed.getJSONObject("pages").optString(path.substring(6, path.length() - 5)).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/media/")) {
                body = sound();
                type = "audio/wav";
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
            if (query.containsKey("hpUid")) {
                return FriendStub.answer(seed, name, query);
            }
            return ok(new JSONObject(seed.getJSONObject("home").toString()));
        case "List":
            JSONObject list = seed.getJSONObject("lists").optJSONObject(query.getOrDefault("ListID", ""));
            list = list != null ? list : seed.getJSONObject("mapLists").optJSONObject(query.getOrDefault("ListID", ""));
            return list == null ? fail("No such list") : page(list, query);
        case "WsItemFavList":
            return page(seed.getJSONObject("favourites"), query);
        case "WsUserLoginCheck":
            JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
            return user == null ? fail("Not logged in") : ok(new JSONObject(user.toString()));
        case "UserReg":
            String userName = query.getOrDefault("UserName", ""), password = query.getOrDefault("PassWord", "");
            if (userName.isEmpty() || password.isEmpty()) {
                return fail("Enter a user name and a password");
            }
            if (userId("userName", userName) != null) {
                return fail("This user name is taken");
            }
            String id = newUser(userName, password, query.getOrDefault("UserPhone", ""), query.getOrDefault("UserEmail", ""));
            return ok("Registered").put("loginString", session(id));
        case "UserLogin":
            String loginId = userId("userName", query.getOrDefault("UserName", ""));
            if (loginId == null || !users().getJSONObject(loginId).getString("password").equals(query.get("PassWord"))) {
                return fail("Wrong user name or password");
            }
            return ok("Logged in").put("loginString", session(loginId));
        case "UserInfo":
        case "UserChangeName":
        case "UserChangePassword":
            return account(name, query);
        case "WsUserLoginSendPhoneCode":
            String phone = query.getOrDefault("phone", "");
            if (!phone.matches("\\d{11}")) {
                return fail("Enter an 11-digit phone number");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            seed.getJSONObject("phoneCodes").put(phone, code);
            System.out.println("SMS to " + phone + ": your code is " + code);
            return ok("The code has been sent");
        case "WsUserLoginByPhone":
            String byPhone = query.getOrDefault("phone", "");
            if (!seed.getJSONObject("phoneCodes").optString(byPhone, "-").equals(query.get("code"))) {
                return fail("Wrong code");
            }
            seed.getJSONObject("phoneCodes").remove(byPhone);
            String phoneId = userId("phone", byPhone);
            return ok("Logged in").put("token", session(phoneId != null ? phoneId : newUser(byPhone, "", byPhone, "")));
        case "share2aiidnew":
            return share(query);
        case "Update":
            JSONObject update = seed.getJSONObject("update");
            return newer(update.optString("version"), query.getOrDefault("Version", "0")) ? ok(new JSONObject(update.toString())) : fail("You have the latest version");
        case "CheckNew":
            int last = Integer.parseInt(query.getOrDefault("LastID", "0"));
            JSONArray news = seed.getJSONArray("news");
            JSONArray fresh = new JSONArray();
            for (int i = 0; i < news.length(); i++) {
                if (news.getJSONObject(i).getInt("id") > last) {
                    last = news.getJSONObject(i).getInt("id");
                    fresh.put(news.getJSONObject(i).getJSONObject("action"));
                }
            }
            return ok(new JSONObject().put("lastId", last).put("actions", fresh));
        case "PushServer":
            return ok(new JSONObject().put("port", push.getLocalPort()));
        case "WsReceiverList": case "WsReceiverAdd": case "WsReceiverEdit": case "WsCityList":
            return ReceiverStub.answer(seed, name, query);
        case "WsMsgLastList":
        case "WsMsgList":
        case "WsMsgAdd":
            return messages(name, query);
        case "wsindex": case "WsSearchItems": case "WsItemDetails": case "WsUserFavAdd": case "WsUserFavDel": case "WsShopCollect":
        case "WsShopCollectCancel": case "WsCommentAdd": case "WsCommentDel": case "WsShopCartAdd":
            return ShopStub.answer(seed, name, query);
        case "WsOrderList": case "WsOrderDetail": case "WsOrderOperate": case "WsOrderLogistics":
            return OrderStub.answer(seed, name, query);
        case "WsShopCart": case "WsShopCartEditNum": case "WsShopCartDel": case "WsOrderCartConfirm": case "WsOrderCartYunfeiCalculator": case "WsOrderCartSubmit": case "WsOrderBuyConfirm": case "WsOrderPrice": case "WsOrderSubmit":
            return CartStub.answer(seed, name, query);
        case "WsCommentList": case "WsShopCommentList": case "WsCommentApproval":
            return CommentStub.answer(seed, name, query);
        case "WsUserFollow": case "WsUserFollowCancel": case "WsFriendDynamics": case "WsUserInfo": case "wsordernumber":
            return FriendStub.answer(seed, name, query);
        case "Splash":
            JSONObject splash = seed.getJSONObject("splashes").optJSONObject(query.getOrDefault("SplashID", ""));
            return splash == null ? fail("No such splash") : ok(new JSONObject(splash.toString()));
        case "Content":
            if (query.getOrDefault("ViewType", "").matches("3|301")) {
                return PostStub.answer(seed, "Detail" + query.get("ViewType"), query);
            }
            return "2".equals(query.get("ViewType")) ? commodity(query) : content(query);
        case "PostList": case "ApiForm": case "ApiAction":
            return PostStub.answer(seed, name, query);
        case "PicUpload": case "WsOrderFinish":
            return EvaluationStub.answer(seed, name, query);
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
    /** The code last sent to the phone, as the phone would read it. */
    public synchronized String sentCode(String phone) {
        return seed.optJSONObject("phoneCodes").optString(phone, null);
    }

    private JSONObject users() throws JSONException {
        return seed.getJSONObject("users");
    }

    private String userId(String field, String value) throws JSONException {
        for (java.util.Iterator<String> ids = users().keys(); ids.hasNext();) {
            String id = ids.next();
            if (users().getJSONObject(id).getString(field).equals(value)) {
                return id;
            }
        }
        return null;
    }

    private String newUser(String name, String password, String phone, String email) throws JSONException {
        int id = 1;
        for (java.util.Iterator<String> ids = users().keys(); ids.hasNext();) {
            id = Math.max(id, Integer.parseInt(ids.next()) + 1);
        }
        users().put(String.valueOf(id), new JSONObject().put("userName", name).put("password", password)
                .put("phone", phone).put("email", email).put("userKey", "k" + id));
        return String.valueOf(id);
    }

    /** A new session in the store that WsUserLoginCheck reads; its token is the login string. */
    private String session(String id) throws JSONException {
        JSONObject user = users().getJSONObject(id);
        String token = java.util.UUID.randomUUID().toString();
        seed.getJSONObject("sessions").put(token, new JSONObject().put("userId", id)
                .put("userName", user.getString("userName")).put("userKey", user.getString("userKey")));
        return token;
    }

    /** The passport calls of a logged-in account: its info, a new name, a new password. */
    private JSONObject account(String call, Map<String, String> query) throws JSONException {
        JSONObject session = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("LoginString", ""));
        if (session == null) {
            return fail("Please log in first");
        }
        String id = session.getString("userId");
        JSONObject user = users().getJSONObject(id);
        if (call.equals("UserInfo")) {
            JSONObject info = ok(new JSONObject(user.toString()).put("userId", id));
            info.remove("password");
            return info;
        }
        if (call.equals("UserChangeName")) {
            String name = query.getOrDefault("UserName", "");
            if (name.isEmpty() || userId("userName", name) != null) {
                return fail(name.isEmpty() ? "Enter a user name" : "This user name is taken");
            }
            user.put("userName", name);
            JSONObject sessions = seed.getJSONObject("sessions");
            for (java.util.Iterator<String> tokens = sessions.keys(); tokens.hasNext();) {
                JSONObject other = sessions.getJSONObject(tokens.next());
                if (other.getString("userId").equals(id)) {
                    other.put("userName", name);
                }
            }
            return ok("User name changed");
        }
        if (!user.getString("password").equals(query.get("OldPassWord"))) {
            return fail("Wrong old password");
        }
        if (query.getOrDefault("PassWord", "").isEmpty()) {
            return fail("Enter a new password");
        }
        user.put("password", query.get("PassWord"));
        return ok("Password changed");
    }

    /** The shop user's conversations, one chat page (read from then on), or a sent message. */
    private JSONObject messages(String call, Map<String, String> query) throws JSONException {
        JSONObject session = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (session == null) {
            return fail("Please log in first");
        }
        long me = session.getLong("userId");
        JSONArray all = seed.getJSONArray("messages");
        java.util.List<JSONObject> kept = new java.util.ArrayList<>();
        long peer = Long.parseLong(query.getOrDefault("ToUID", "0"));
        if (!call.equals("WsMsgLastList") && !seed.getJSONObject("msgUsers").has(String.valueOf(peer))) {
            return fail("No such user");
        }
        if (call.equals("WsMsgAdd")) {
            String text = query.getOrDefault("Msg", "").trim();
            if (text.isEmpty()) {
                return fail("Enter a message");
            }
            JSONObject sent = new JSONObject().put("id", all.length() + 1).put("from", me).put("to", peer).put("content", text)
                    .put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())).put("read", false);
            all.put(sent);
            return ok("Sent").put("item", message(sent, me));
        }
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.getLong("from") == me || m.getLong("to") == me) {
                kept.add(m);
            }
        }
        kept.sort((a, b) -> b.optString("time").compareTo(a.optString("time")) != 0 ? b.optString("time").compareTo(a.optString("time"))
                : b.optInt("id") - a.optInt("id"));
        JSONArray rows = new JSONArray();
        JSONArray images = new JSONArray();
        Map<Long, JSONObject> chats = new java.util.LinkedHashMap<>();
        for (JSONObject m : kept) {
            long other = m.getLong("from") == me ? m.getLong("to") : m.getLong("from");
            if (call.equals("WsMsgLastList")) {
                if (!chats.containsKey(other)) {
                    JSONObject user = msgUser(other);
                    chats.put(other, new JSONObject().put("userId", other).put("name", user.getString("name"))
                            .put("avatarUrl", user.getString("avatarUrl")).put("content", m.getString("content"))
                            .put("time", m.getString("time")).put("unreadCount", 0));
                }
                if (m.getLong("to") == me && !m.getBoolean("read")) {
                    chats.get(other).put("unreadCount", chats.get(other).getInt("unreadCount") + 1);
                }
            } else if (other == peer) {
                rows.put(m);
                if (m.has("picture")) {
                    images.put(new JSONObject(m.getJSONObject("picture").toString()).put("id", m.getInt("id")));
                }
            }
        }
        if (call.equals("WsMsgLastList")) {
            rows = new JSONArray(chats.values());
        }
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int current = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        JSONArray slice = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(rows.length(), current * size); i++) {
            JSONObject m = rows.getJSONObject(i);
            if (call.equals("WsMsgList") && m.getLong("to") == me) {
                m.put("read", true);
            }
            slice.put(call.equals("WsMsgList") ? message(m, me) : m);
        }
        JSONObject paging = new JSONObject().put("pageIndex", current).put("pageCount", Math.max(1, (rows.length() + size - 1) / size));
        return ok(new JSONObject().put(call.equals("WsMsgList") ? "messages" : "items", slice).put("images", images).put("paging", paging));
    }

    private JSONObject message(JSONObject m, long me) throws JSONException {
        return new JSONObject().put("uid", m.getLong("from")).put("mine", m.getLong("from") == me).put("content", m.getString("content"))
                .put("time", m.getString("time")).put("id", m.has("picture") ? m.getInt("id") : 0)
                .put("avatarUrl", msgUser(m.getLong("from")).getString("avatarUrl"));
    }

    /** A user's name and avatar in the chats; a user who only logged in is named as registered. */
    private JSONObject msgUser(long id) throws JSONException {
        JSONObject user = seed.getJSONObject("msgUsers").optJSONObject(String.valueOf(id));
        JSONObject account = users().optJSONObject(String.valueOf(id));
        return user != null ? user : new JSONObject().put("name", account == null ? "" : account.getString("userName")).put("avatarUrl", "");
    }

    /** Keeps a share to a linked account and answers the form that sends it. */
    private JSONObject share(Map<String, String> query) throws JSONException {
        JSONObject target = seed.getJSONObject("shareTargets").optJSONObject(query.getOrDefault("sharetype", ""));
        if (target == null) {
            return fail("No such share target");
        }
        if (!target.optBoolean("linked")) {
            return fail("Link your " + target.getString("name") + " account first");
        }
        JSONArray shares = seed.getJSONArray("shares");
        String title = query.getOrDefault("title", "");
        shares.put(new JSONObject().put("id", shares.length() + 1).put("target", target.getString("name"))
                .put("action", new JSONObject(query.getOrDefault("ActionItem", "{}"))).put("title", title)
                .put("imgurl", query.getOrDefault("imgurl", "")).put("description", query.getOrDefault("description", "")));
        JSONObject send = new JSONObject().put("title", "Send to " + target.getString("name")).put("params", "&ShareID=" + shares.length());
        return ok(new JSONObject().put("title", title).put("items", new JSONArray().put(send)));
    }

    /** One page of a list's items (or images), filtered by the tab in the query. */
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
        size = size > 0 ? size : 50;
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

    private static JSONObject ok(String message) throws JSONException {
        JSONObject result = ok(new JSONObject());
        result.getJSONObject("status").put("message", message);
        return result;
    }

    /** Whether the dotted version a is later than b; an empty a never is. */
    private static boolean newer(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < x.length; i++) {
            int d = Integer.parseInt(x[i]) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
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

    /** Two seconds of a 440 Hz tone as 8 kHz 8-bit mono WAV. */
    private static byte[] sound() {
        int rate = 8000, samples = 2 * rate;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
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
