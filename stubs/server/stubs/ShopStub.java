// Stand-in for the app's server, shop part: shop home, search, item detail, favourites, collect, comments, cart add.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopStub {
    static final int TYPE_ITEM_DETAIL = 200001;

    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        switch (name) {
        case "wsindex":
            JSONObject shop = seed.getJSONObject("shops").optJSONObject(query.getOrDefault("shopId", ""));
            if (shop == null) {
                return fail("No such shop");
            }
            return ok().put("userInfo", new JSONObject().put("name", shop.getString("name"))
                    .put("urlParams", "shopId=" + query.get("shopId"))).put("categories", shop.getJSONArray("categories"));
        case "WsSearchItems":
            return search(seed, query);
        case "WsItemDetails":
            JSONObject item = item(seed, query.get("itemId"));
            return item == null ? fail("No such item") : detail(seed, item, user);
        }
        if (user == null) {
            return fail("Please log in first");
        }
        long uid = user.getLong("userId");
        switch (name) {
        case "WsUserFavAdd":
        case "WsUserFavDel":
            return favourite(seed, item(seed, query.get("ItemId")), user, name.equals("WsUserFavAdd"));
        case "WsShopCollect":
        case "WsShopCollectCancel":
            JSONArray collectors = seed.getJSONObject("shops").getJSONObject(query.getOrDefault("shopId", "")).getJSONArray("collectors");
            boolean add = name.equals("WsShopCollect");
            int at = indexOf(collectors, uid);
            if (add == (at >= 0)) {
                return fail(add ? "Shop already collected" : "Shop not collected");
            }
            if (add) {
                collectors.put(uid);
            } else {
                collectors.remove(at);
            }
            return ok().put(add ? "collectInfo" : "cancelInfo", new JSONObject().put("params", "shopId=" + query.get("shopId")));
        case "WsCommentAdd":
            return comment(seed, query, user);
        case "WsCommentDel":
            for (Object o : list(seed.getJSONArray("shopItems"))) {
                JSONArray comments = ((JSONObject) o).optJSONArray("comments");
                for (int i = 0; comments != null && i < comments.length(); i++) {
                    if (comments.getJSONObject(i).getString("id").equals(query.get("CommentId"))) {
                        if (comments.getJSONObject(i).getLong("hpUid") != uid) {
                            return fail("You can only delete your own comments");
                        }
                        comments.remove(i);
                        return ok();
                    }
                }
            }
            return fail("No such comment");
        case "WsShopCartAdd":
            return cartAdd(seed, query, uid);
        default:
            return fail("Unknown request " + name);
        }
    }

    private static JSONObject search(JSONObject seed, Map<String, String> query) throws JSONException {
        long cid = Long.parseLong(query.getOrDefault("cid", "0"));
        String keywords = query.getOrDefault("keywords", "").toLowerCase();
        JSONArray found = new JSONArray();
        for (Object o : list(seed.getJSONArray("shopItems"))) {
            JSONObject item = (JSONObject) o;
            if (item.getString("shopId").equals(query.get("shopId")) && (cid == 0 || item.getLong("cid") == cid || item.getLong("gid") == cid)
                    && item.getString("title").toLowerCase().contains(keywords)) {
                found.put(new JSONObject().put("title", item.getString("title")).put("images", images(item))
                        .put("price", price(item.getString("price"))).put("action", itemAction(item)));
            }
        }
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++) {
            slice.put(found.get(i));
        }
        return ok().put("items", slice).put("page", new JSONObject().put("currentPage", page)
                .put("pageCount", Math.max(1, (found.length() + size - 1) / size)));
    }

    private static JSONObject detail(JSONObject seed, JSONObject item, JSONObject user) throws JSONException {
        long uid = user == null ? -1 : user.getLong("userId");
        String shopId = item.getString("shopId");
        JSONObject shop = seed.getJSONObject("shops").getJSONObject(shopId);
        JSONArray fans = item.getJSONArray("favoriteItems");
        JSONArray shown = new JSONArray();
        for (int i = 0; i < Math.min(6, fans.length()); i++) {
            shown.put(fans.get(i));
        }
        JSONArray skus = item.getJSONArray("skus");
        for (int i = 0; i < skus.length(); i++) {
            skus.getJSONObject(i).put("price", price(item.getString("price")));
        }
        JSONObject result = ok().put("item", new JSONObject().put("itemId", item.getLong("itemId")).put("title", item.getString("title"))
                .put("description", item.optString("description")).put("price", price(item.getString("price")))
                .put("imageUrls", images(item)).put("skus", skus).put("favorite", indexOf(fans, uid) >= 0)
                .put("favoriteCount", fans.length()).put("favoriteItems", shown)
                .put("consultAction", action(240, "Consult", "&ToUID=" + shop.getLong("sellerId")))
                .put("buyAction", action(250, "Buy now", "&ItemId=" + item.getLong("itemId"))));
        result.put("shop", new JSONObject().put("shopId", shopId).put("name", shop.getString("name"))
                .put("homepageUid", shop.getLong("sellerId")).put("spaceUid", shop.getLong("sellerId"))
                .put("canCollect", indexOf(shop.getJSONArray("collectors"), uid) < 0)
                .put("collectRequest", action(0, "", "shopId=" + shopId)).put("collectRecord", action(0, "", "shopId=" + shopId))
                .put("urlAction", action(200010, shop.getString("name"), "&shopId=" + shopId)));
        result.put("seller", new JSONObject().put("id", shop.getLong("sellerId")).put("name", shop.getString("seller")));
        JSONArray comments = item.getJSONArray("comments");
        JSONArray latest = new JSONArray();
        for (int i = 0; i < Math.min(3, comments.length()); i++) {
            JSONObject c = new JSONObject(comments.getJSONObject(i).toString());
            latest.put(c.put("deletable", c.getLong("hpUid") == uid));
        }
        result.put("comments", new JSONObject().put("list", latest)
                .put("moreAction", action(221, "All comments", "&ItemId=" + item.getLong("itemId") + "&SellerId=" + shop.getLong("sellerId"))));
        JSONArray recommends = new JSONArray();
        for (Object o : list(seed.getJSONArray("shopItems"))) {
            JSONObject other = (JSONObject) o;
            if (recommends.length() < 3 && other != item && other.getLong("gid") == item.getLong("gid")) {
                recommends.put(new JSONObject().put("title", other.getString("title")).put("action", itemAction(other)));
            }
        }
        return result.put("recommends", recommends).put("pictures", images(item));
    }

    private static JSONObject favourite(JSONObject seed, JSONObject item, JSONObject user, boolean add) throws JSONException {
        if (item == null) {
            return fail("No such item");
        }
        JSONArray fans = item.getJSONArray("favoriteItems");
        long uid = user.getLong("userId");
        int at = indexOf(fans, uid);
        if (add == (at >= 0)) {
            return fail(add ? "Already in your favourites" : "Not in your favourites");
        }
        JSONObject fan = new JSONObject().put("id", uid).put("hpUid", uid).put("picUrl", "/img/u" + uid + ".png");
        JSONArray list = seed.getJSONObject("favourites").getJSONArray("items");
        if (add) {
            JSONArray put = new JSONArray().put(fan);
            for (Object o : list(fans)) {
                put.put(o);
            }
            item.put("favoriteItems", put);
            list.put(new JSONObject().put("itemId", item.getLong("itemId"))
                    .put("header", new JSONObject().put("text", item.getString("title")).put("action", itemAction(item)))
                    .put("content", new JSONObject().put("text", price(item.getString("price")).getString("value"))));
        } else {
            fans.remove(at);
            for (int i = list.length() - 1; i >= 0; i--) {
                if (list.getJSONObject(i).optLong("itemId") == item.getLong("itemId")) {
                    list.remove(i);
                }
            }
        }
        return ok().put("item", fan);
    }

    private static JSONObject comment(JSONObject seed, Map<String, String> query, JSONObject user) throws JSONException {
        JSONObject item = item(seed, query.get("ItemId"));
        String content = query.getOrDefault("content", "").trim();
        if (item == null || content.isEmpty()) {
            return fail(item == null ? "No such item" : "Please write a comment");
        }
        int next = seed.optInt("nextCommentId", 1000);
        seed.put("nextCommentId", next + 1);
        JSONObject comment = new JSONObject().put("id", next).put("hpUid", user.getLong("userId"))
                .put("nickName", user.getString("userName")).put("content", content).put("dateText", "just now")
                .put("replyId", Long.parseLong(query.getOrDefault("ReplyId", "0"))).put("replyUid", Long.parseLong(query.getOrDefault("ReplyUid", "0")));
        JSONArray comments = new JSONArray().put(comment);
        for (Object o : list(item.getJSONArray("comments"))) {
            comments.put(o);
        }
        item.put("comments", comments);
        return ok().put("comment", new JSONObject(comment.toString()).put("deletable", true));
    }

    private static JSONObject cartAdd(JSONObject seed, Map<String, String> query, long uid) throws JSONException {
        JSONObject item = item(seed, query.get("ItemId"));
        JSONObject sku = null;
        for (int i = 0; item != null && i < item.getJSONArray("skus").length(); i++) {
            if (item.getJSONArray("skus").getJSONObject(i).getString("skuId").equals(query.get("SkuId"))) {
                sku = item.getJSONArray("skus").getJSONObject(i);
            }
        }
        if (sku == null) {
            return fail("No such item");
        }
        if (!seed.has("cart")) {
            seed.put("cart", new JSONArray());
        }
        JSONArray cart = seed.getJSONArray("cart");
        JSONObject line = null;
        int count = 0;
        for (Object o : list(cart)) {
            JSONObject l = (JSONObject) o;
            if (l.getLong("userId") == uid) {
                count++;
                if (l.getLong("skuId") == sku.getLong("skuId")) {
                    line = l;
                }
            }
        }
        int num = Integer.parseInt(query.getOrDefault("Num", "1")) + (line == null ? 0 : line.getInt("count"));
        if (num > sku.getInt("stock")) {
            return fail("Only " + sku.getInt("stock") + " left");
        }
        if (line == null) {
            seed.put("nextCartId", seed.optInt("nextCartId", 0) + 1);
            cart.put(new JSONObject().put("cartId", seed.getInt("nextCartId")).put("userId", uid).put("itemId", item.getLong("itemId"))
                    .put("skuId", sku.getLong("skuId")).put("name", item.getString("title")).put("spec", sku.getString("name"))
                    .put("price", item.getString("price")).put("stock", sku.getInt("stock")).put("count", num));
            count++;
        } else {
            line.put("count", num);
        }
        return ok().put("count", count);
    }

    static JSONObject item(JSONObject seed, String id) throws JSONException {
        for (Object o : list(seed.getJSONArray("shopItems"))) {
            JSONObject item = (JSONObject) o;
            if (item.getString("itemId").equals(id)) {
                if (!item.has("skus")) {
                    item.put("skus", new JSONArray().put(new JSONObject().put("skuId", item.getLong("itemId") * 10).put("name", "Standard").put("stock", 10)));
                }
                item.put("favoriteItems", item.optJSONArray("favoriteItems") == null ? new JSONArray() : item.getJSONArray("favoriteItems"));
                item.put("comments", item.optJSONArray("comments") == null ? new JSONArray(seed.getJSONObject("itemComments").optString(id, "[]")) : item.getJSONArray("comments"));
                return item;
            }
        }
        return null;
    }

    private static java.util.List<Object> list(JSONArray array) throws JSONException {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }

    private static int indexOf(JSONArray array, long id) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            Object o = array.get(i);
            if ((o instanceof JSONObject ? ((JSONObject) o).getLong("id") : ((Number) o).longValue()) == id) {
                return i;
            }
        }
        return -1;
    }

    private static JSONArray images(JSONObject item) throws JSONException {
        return new JSONArray().put("/img/i" + item.get("itemId") + "a.png").put("/img/i" + item.get("itemId") + "b.png");
    }

    private static JSONObject price(String value) throws JSONException {
        return new JSONObject().put("currency", "¥").put("value", value);
    }

    private static JSONObject itemAction(JSONObject item) throws JSONException {
        return action(TYPE_ITEM_DETAIL, item.getString("title"), "").put("sourceId", item.get("itemId").toString());
    }

    private static JSONObject action(int type, String title, String params) throws JSONException {
        return new JSONObject().put("type", type).put("title", title).put("params", params);
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
    }

    static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
    }
}
