// Stand-in for the app's server, cart and order part: cart lines, order confirmation, shipping, submit.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartStub {
    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (user == null) {
            return ShopStub.fail("Please log in first");
        }
        long uid = user.getLong("userId");
        if (!seed.has("cart")) {
            seed.put("cart", new JSONArray());
        }
        JSONArray cart = seed.getJSONArray("cart");
        switch (name) {
        case "WsShopCart":
            return ShopStub.ok().put("groups", groups(seed, lines(cart, uid, null)));
        case "WsShopCartEditNum":
            JSONObject line = find(cart, uid, query.get("cartid"));
            int num = Integer.parseInt(query.getOrDefault("Num", "0"));
            if (line == null) {
                return ShopStub.fail("No such cart line");
            }
            if (num <= 0 || num > line.getInt("stock")) {
                return ShopStub.fail("Only " + line.getInt("stock") + " left");
            }
            line.put("count", num);
            return ShopStub.ok();
        case "WsShopCartDel":
            line = find(cart, uid, query.get("cartid"));
            if (line == null) {
                return ShopStub.fail("No such cart line");
            }
            for (int i = 0; i < cart.length(); i++) {
                if (cart.getJSONObject(i) == line) {
                    cart.remove(i);
                }
            }
            return ShopStub.ok().put("count", lines(cart, uid, null).length());
        case "WsOrderCartConfirm":
            JSONArray chosen = lines(cart, uid, query.getOrDefault("CartID", ""));
            if (chosen.length() == 0) {
                return ShopStub.fail("Check the lines to buy first");
            }
            return withReceiver(seed, uid, ShopStub.ok().put("cartId", query.get("CartID")).put("shops", groups(seed, chosen)));
        case "WsOrderCartYunfeiCalculator":
            JSONObject receiver = receiver(seed, uid, query.get("receiverId"));
            if (receiver == null) {
                return ShopStub.fail("No such receiver");
            }
            JSONArray fees = new JSONArray();
            JSONArray shops = groups(seed, lines(cart, uid, query.getOrDefault("cartId", "")));
            for (int i = 0; i < shops.length(); i++) {
                fees.put(new JSONObject().put("id", shops.getJSONObject(i).getLong("id")).put("line", new JSONObject().put("status", 1)
                        .put("text", "Express").put("detail", new JSONObject().put("currency", "¥").put("value", fee(seed, receiver)))));
            }
            return ShopStub.ok().put("items", fees);
        case "WsOrderCartSubmit":
            receiver = receiver(seed, uid, query.get("ReceiverId"));
            chosen = lines(cart, uid, query.getOrDefault("CartID", ""));
            if (receiver == null || chosen.length() == 0) {
                return ShopStub.fail(receiver == null ? "Please fill in the receiver address" : "Check the lines to buy first");
            }
            if (!identity(seed, query.get("OrderIdentity"))) {
                return ShopStub.fail("This order was submitted already");
            }
            JSONArray tids = new JSONArray();
            JSONArray groups = groups(seed, chosen);
            for (int i = 0; i < groups.length(); i++) {
                JSONArray items = new JSONArray();
                for (Object o : list(groups.getJSONObject(i).getJSONArray("items"))) {
                    JSONObject l = (JSONObject) o;
                    items.put(new JSONObject().put("itemId", l.getLong("itemId")).put("skuId", l.getLong("skuId")).put("name", l.getString("title"))
                            .put("spec", l.getString("spec")).put("price", l.getString("price")).put("count", l.getInt("count")).put("imageUrl", l.getString("imageUrl")));
                    for (int j = cart.length() - 1; j >= 0; j--) {
                        if (cart.getJSONObject(j).getLong("cartId") == l.getLong("cartId")) {
                            cart.remove(j);
                        }
                    }
                }
                tids.put(order(seed, uid, items, receiver, false, groups.getJSONObject(i).getLong("sellerId")));
                seed.getJSONObject("orderComments").put(tids.getString(i), query.getOrDefault("sellerComment_" + groups.getJSONObject(i).get("id"), ""));
            }
            return ShopStub.ok().put("needPay", true).put("tids", tids).put("payTypeList", seed.getJSONArray("payTypes"));
        case "WsOrderBuyConfirm":
        case "WsOrderPrice":
        case "WsOrderSubmit":
            return buy(seed, name, query, uid);
        default:
            return ShopStub.fail("Unknown request " + name);
        }
    }

    private static JSONObject buy(JSONObject seed, String name, Map<String, String> query, long uid) throws JSONException {
        JSONObject item = ShopStub.item(seed, query.get("ItemId"));
        JSONObject sku = null;
        for (int i = 0; item != null && i < item.getJSONArray("skus").length(); i++) {
            if (item.getJSONArray("skus").getJSONObject(i).getString("skuId").equals(query.get("SkuId"))) {
                sku = item.getJSONArray("skus").getJSONObject(i);
            }
        }
        int count = Integer.parseInt(query.getOrDefault("BuyCount", "1"));
        if (sku == null) {
            return ShopStub.fail("No such item");
        }
        if (count <= 0 || count > sku.getInt("stock")) {
            return ShopStub.fail("Only " + sku.getInt("stock") + " left");
        }
        JSONObject shop = seed.getJSONObject("shops").getJSONObject(item.getString("shopId"));
        if (name.equals("WsOrderBuyConfirm")) {
            return withReceiver(seed, uid, ShopStub.ok().put("itemId", item.getLong("itemId")).put("shopId", item.getLong("shopId"))
                    .put("skuId", sku.getLong("skuId")).put("title", item.getString("title")).put("spec", sku.getString("name"))
                    .put("price", item.getString("price")).put("stock", sku.getInt("stock")).put("buyCount", count)
                    .put("sellerId", shop.getLong("sellerId"))
                    .put("detailAction", new JSONObject().put("type", ShopStub.TYPE_ITEM_DETAIL).put("title", item.getString("title"))
                            .put("sourceId", item.getString("itemId"))));
        }
        JSONObject receiver = receiver(seed, uid, query.get("ReceiverId"));
        if (receiver == null) {
            return ShopStub.fail("Please fill in the receiver address");
        }
        if (name.equals("WsOrderPrice")) {
            return ShopStub.ok().put("coupon", new JSONObject().put("count", 0))
                    .put("freight", new JSONObject().put("fee", new JSONObject().put("amount", fee(seed, receiver))));
        }
        if (!identity(seed, query.get("OrderIdentity"))) {
            return ShopStub.fail("This order was submitted already");
        }
        boolean cod = "cod".equals(query.get("deliver"));
        JSONArray items = new JSONArray().put(new JSONObject().put("itemId", item.getLong("itemId")).put("skuId", sku.getLong("skuId"))
                .put("name", item.getString("title")).put("spec", sku.getString("name")).put("price", item.getString("price"))
                .put("count", count).put("imageUrl", "/img/i" + item.get("itemId") + "a.png"));
        String tid = order(seed, uid, items, receiver, cod, shop.getLong("sellerId"));
        seed.getJSONObject("orderComments").put(tid, query.getOrDefault("BuyComment", ""));
        return ShopStub.ok().put("needPay", !cod).put("tid", tid).put("payTypeList", seed.getJSONArray("payTypes"));
    }

    private static String order(JSONObject seed, long uid, JSONArray items, JSONObject receiver, boolean cod, long sellerId) throws JSONException {
        if (!seed.has("orders")) {
            seed.put("orders", new JSONArray());
        }
        JSONArray orders = seed.getJSONArray("orders");
        double total = 0;
        for (Object o : list(items)) {
            JSONObject l = (JSONObject) o;
            total += Double.parseDouble(l.getString("price")) * l.getInt("count");
            JSONObject item = ShopStub.item(seed, l.getString("itemId"));
            for (Object s : list(item.getJSONArray("skus"))) {
                if (((JSONObject) s).getLong("skuId") == l.getLong("skuId")) {
                    ((JSONObject) s).put("stock", ((JSONObject) s).getInt("stock") - l.getInt("count"));
                }
            }
        }
        String fee = fee(seed, receiver);
        String id = String.valueOf(20000 + orders.length() + 1);
        orders.put(new JSONObject().put("orderId", id).put("userId", uid).put("status", cod ? 4 : 3).put("items", items)
                .put("receiver", new JSONObject().put("receiverName", receiver.getString("receiverName"))
                        .put("mobileNumber", receiver.getString("mobileNumber")).put("fullAddress", receiver.getString("fullAddress")))
                .put("total", String.format("%.2f", total + Double.parseDouble(fee))).put("shippingFee", fee)
                .put("time", System.currentTimeMillis()).put("payUid", sellerId));
        return id;
    }

    private static boolean identity(JSONObject seed, String identity) throws JSONException {
        if (!seed.has("orderComments")) {
            seed.put("orderComments", new JSONObject()).put("orderIdentities", new JSONArray());
        }
        JSONArray used = seed.getJSONArray("orderIdentities");
        for (Object o : list(used)) {
            if (o.equals(identity)) {
                return false;
            }
        }
        used.put(identity);
        return true;
    }

    private static JSONObject withReceiver(JSONObject seed, long uid, JSONObject answer) throws JSONException {
        JSONArray receivers = seed.getJSONObject("receivers").optJSONArray(String.valueOf(uid));
        JSONObject chosen = null;
        for (int i = 0; receivers != null && i < receivers.length(); i++) {
            if (chosen == null || receivers.getJSONObject(i).optBoolean("isDefault")) {
                chosen = receivers.getJSONObject(i);
            }
        }
        int next = seed.optInt("nextOrderIdentity", 1);
        seed.put("nextOrderIdentity", next + 1);
        answer.put("orderIdentity", "oi" + next).put("hasReceiver", chosen != null).put("currency", "¥");
        return chosen == null ? answer : answer.put("receiver", chosen).put("shippingFee", fee(seed, chosen));
    }

    private static String fee(JSONObject seed, JSONObject receiver) throws JSONException {
        JSONObject fees = seed.getJSONObject("shippingFees");
        return fees.optString(receiver.optString("provinceId"), fees.getString("default"));
    }

    private static JSONObject receiver(JSONObject seed, long uid, String id) throws JSONException {
        JSONArray receivers = seed.getJSONObject("receivers").optJSONArray(String.valueOf(uid));
        for (int i = 0; receivers != null && i < receivers.length(); i++) {
            if (receivers.getJSONObject(i).getString("id").equals(id)) {
                return receivers.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray cart, long uid, String cartId) throws JSONException {
        for (Object o : list(cart)) {
            JSONObject l = (JSONObject) o;
            if (l.getLong("userId") == uid && l.getString("cartId").equals(cartId)) {
                return l;
            }
        }
        return null;
    }

    private static JSONArray lines(JSONArray cart, long uid, String ids) throws JSONException {
        JSONArray found = new JSONArray();
        for (Object o : list(cart)) {
            JSONObject l = (JSONObject) o;
            if (l.getLong("userId") == uid && (ids == null || ("," + ids + ",").contains("," + l.get("cartId") + ","))) {
                found.put(l);
            }
        }
        return found;
    }

    private static JSONArray groups(JSONObject seed, JSONArray lines) throws JSONException {
        JSONObject byShop = new JSONObject();
        JSONArray groups = new JSONArray();
        for (Object o : list(lines)) {
            JSONObject l = (JSONObject) o;
            JSONObject item = ShopStub.item(seed, l.getString("itemId"));
            String shopId = item.getString("shopId");
            if (!byShop.has(shopId)) {
                JSONObject shop = seed.getJSONObject("shops").getJSONObject(shopId);
                byShop.put(shopId, new JSONObject().put("id", item.getLong("shopId")).put("name", shop.getString("name"))
                        .put("sellerId", shop.getLong("sellerId")).put("items", new JSONArray()));
                groups.put(byShop.getJSONObject(shopId));
            }
            JSONObject group = byShop.getJSONObject(shopId);
            group.getJSONArray("items").put(new JSONObject().put("cartId", l.getLong("cartId")).put("itemId", l.getLong("itemId"))
                    .put("skuId", l.getLong("skuId")).put("title", l.getString("name")).put("spec", l.getString("spec"))
                    .put("price", l.getString("price")).put("stock", l.getInt("stock")).put("count", l.getInt("count"))
                    .put("imageUrl", "/img/i" + l.get("itemId") + "a.png")
                    .put("action", new JSONObject().put("type", ShopStub.TYPE_ITEM_DETAIL).put("title", l.getString("name"))
                            .put("sourceId", l.get("itemId").toString())));
            group.put("stock", group.getJSONArray("items").length());
            group.put("subtotal", String.format("%.2f", group.optDouble("subtotal", 0) + Double.parseDouble(l.getString("price")) * l.getInt("count")));
        }
        return groups;
    }

    private static java.util.List<Object> list(JSONArray array) throws JSONException {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }
}
