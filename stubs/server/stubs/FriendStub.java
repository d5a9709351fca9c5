// Stand-in for the app's server, friends part: homepages and following, the friends' feed, the shop user's account page and order counts.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendStub {
    private static final int[] ORDER_STATES = {3, 4, 5, 6, 8};
    private static final String[] COUNTS = {"firstCount", "secondCount", "thirdCount", "fourthCount", "fifthCount"};

    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        String uid = user == null ? null : user.getString("userId");
        if (name.equals("Page")) {
            return homepage(seed, query, uid);
        }
        if (user == null) {
            return fail("Please log in first");
        }
        switch (name) {
        case "WsUserFollow":
        case "WsUserFollowCancel":
            JSONObject home = seed.getJSONObject("homepages").optJSONObject(query.getOrDefault("hpUid", ""));
            if (home == null) {
                return fail("No such user");
            }
            JSONArray fans = home.getJSONArray("fans");
            boolean add = name.equals("WsUserFollow");
            int at = indexOf(fans, uid);
            if (add == (at >= 0)) {
                return fail(add ? "You follow this user already" : "You do not follow this user");
            }
            if (add) {
                fans.put(uid);
            } else {
                fans.remove(at);
            }
            return ok().put(add ? "cancelInfo" : "collectInfo", new JSONObject().put("params", "hpUid=" + query.get("hpUid")));
        case "WsFriendDynamics":
            JSONArray feed = new JSONArray();
            JSONArray all = seed.getJSONArray("dynamics");
            for (int i = 0; i < all.length(); i++) {
                JSONObject entry = all.getJSONObject(i);
                JSONObject owner = seed.getJSONObject("homepages").getJSONObject(entry.getString("hpUid"));
                if (indexOf(owner.getJSONArray("fans"), uid) >= 0) {
                    feed.put(new JSONObject(entry.toString()).put("user", new JSONObject().put("hpUid", entry.getString("hpUid"))
                            .put("name", owner.getString("name")).put("avatarUrl", owner.getString("avatarUrl"))));
                }
            }
            return slice(feed, query, "items", "page");
        case "WsUserInfo":
            JSONObject info = new JSONObject(seed.getJSONObject("shopProfiles").getJSONObject(uid).toString());
            info.put("user", new JSONObject().put("id", uid).put("hpUid", uid).put("name", user.getString("userName"))
                    .put("avatarUrl", info.optString("avatarUrl")));
            return ok().put("userData", new JSONObject().put("info", info).put("hideAccount", info.optString("hideAccount")));
        default:
            JSONObject counts = ok();
            JSONArray orders = seed.getJSONArray("orders");
            for (int s = 0; s < ORDER_STATES.length; s++) {
                int n = 0;
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    n += order.getString("userId").equals(uid) && order.getInt("status") == ORDER_STATES[s] ? 1 : 0;
                }
                counts.put(COUNTS[s], n);
            }
            return counts;
        }
    }

    /** A page of someone's homepage: its main list, or with kid=2, 3, 4 its products, pictures or articles. */
    private static JSONObject homepage(JSONObject seed, Map<String, String> query, String uid) throws JSONException {
        JSONObject home = seed.getJSONObject("homepages").optJSONObject(query.get("hpUid"));
        if (home == null) {
            return fail("No such user");
        }
        String kid = query.getOrDefault("kid", "");
        String key = kid.equals("2") ? "products" : kid.equals("3") ? "pictures" : kid.equals("4") ? "articles" : "entries";
        JSONObject result = slice(home.getJSONArray(key), query, kid.isEmpty() ? "entryList" : "itemList", "pageInfo");
        JSONArray fans = home.getJSONArray("fans");
        JSONObject action = new JSONObject().put("params", "hpUid=" + query.get("hpUid"));
        return result.put("userInfo", new JSONObject().put("name", home.getString("name")).put("avatarUrl", home.getString("avatarUrl"))
                .put("followed", uid != null && indexOf(fans, uid) >= 0).put("fansCount", fans.length())
                .put("followAction", action).put("cancelFollowAction", action));
    }

    private static JSONObject slice(JSONArray all, Map<String, String> query, String listKey, String pageKey) throws JSONException {
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int current = Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "1")));
        JSONArray page = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(all.length(), current * size); i++) {
            page.put(all.get(i));
        }
        return ok().put(listKey, page).put(pageKey, new JSONObject().put("currentPage", current)
                .put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
    }

    private static int indexOf(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
    }
}
