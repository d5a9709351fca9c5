// Stand-in for the app's server, order part: the shop user's orders (seed "orders"), their detail, actions and tracking.
package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderStub {
    static final int TYPE_PAY = 236;
    private static final String[] STATES = {"", "", "", "Waiting for payment", "Waiting for shipment", "Shipped",
            "To evaluate", "Cancelled", "Finished"};

    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (user == null) {
            return ShopStub.fail("Please log in first");
        }
        if (!seed.has("orders")) {
            seed.put("orders", new JSONArray());
        }
        JSONArray all = seed.getJSONArray("orders");
        if (name.equals("WsOrderList")) {
            int filter = Integer.parseInt(query.getOrDefault("FilterType", "0"));
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                if (o.getString("userId").equals(user.getString("userId")) && (filter == 0 || o.getInt("status") == filter)) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
            int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
            int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
            JSONArray orders = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                orders.put(summary(mine.get(i)));
            }
            return ShopStub.ok().put("orders", orders).put("page", new JSONObject().put("currentPage", page)
                    .put("pageCount", Math.max(1, (mine.size() + size - 1) / size)));
        }
        JSONObject order = null;
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (o.getString("orderId").equals(query.getOrDefault("OrderId", "")) && o.getString("userId").equals(user.getString("userId"))) {
                order = o;
            }
        }
        if (order == null) {
            return ShopStub.fail("No such order");
        }
        String id = order.getString("orderId");
        int status = order.getInt("status");
        if (name.equals("WsOrderOperate")) {
            String op = query.getOrDefault("Op", "");
            if (op.equals("cancel") && status == 3) {
                order.put("status", 7);
            } else if (op.equals("confirm") && status == 5) {
                order.put("status", 6);
            } else {
                return ShopStub.fail("The order is " + STATES[status].toLowerCase());
            }
            return ShopStub.ok();
        }
        if (name.equals("WsOrderLogistics")) {
            JSONArray packages = order.optJSONArray("packages");
            if (packages == null || packages.length() == 0) {
                packages = new JSONArray().put(new JSONObject().put("name", "Package 1").put("traces", new JSONArray()));
            }
            JSONArray filters = new JSONArray();
            for (int i = 0; i < packages.length(); i++) {
                filters.put(action(234, packages.getJSONObject(i).getString("name"), "OrderId=" + id + "&Package=" + i));
            }
            JSONObject chosen = packages.optJSONObject(Integer.parseInt(query.getOrDefault("Package", "0")));
            List<JSONObject> traces = new ArrayList<JSONObject>();
            for (int i = 0; chosen != null && i < chosen.getJSONArray("traces").length(); i++) {
                traces.add(chosen.getJSONArray("traces").getJSONObject(i));
            }
            if (query.containsKey("Package") && traces.isEmpty()) {
                return ShopStub.fail("No tracking entries for this package yet").put("filters", filters);
            }
            traces.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
            return ShopStub.ok().put("filters", filters).put("data", new JSONObject().put("entries", new JSONArray(traces)));
        }
        JSONObject receiver = order.optJSONObject("receiver");
        JSONArray rows = new JSONArray().put(new JSONObject());
        JSONArray goodsActions = status >= 5 ? actions(order) : new JSONArray();
        for (int i = 0; i < order.getJSONArray("items").length(); i++) {
            JSONObject item = order.getJSONArray("items").getJSONObject(i);
            rows.put(new JSONObject().put("detail", item.optString("spec")).put("title", i == 0 ? STATES[status] : "")
                    .put("name", item.getString("name")).put("summary", item.optString("spec"))
                    .put("imageUrl", item.optString("imageUrl")).put("price", price(item.get("price")))
                    .put("count", item.getInt("count")).put("itemId", item.get("itemId")).put("orderId", id)
                    .put("actions", goodsActions).put("action", action(200001, item.getString("name"), "").put("sourceId", String.valueOf(item.get("itemId")))));
        }
        return ShopStub.ok().put("items", rows).put("actions", actions(order))
                .put("receiver", new JSONObject().put("name", receiver.optString("receiverName"))
                        .put("phone", receiver.optString("mobileNumber")).put("address", receiver.optString("fullAddress")))
                .put("shipping", new JSONObject().put("method", order.optString("shipping", "Express"))
                        .put("freight", "¥" + order.optString("shippingFee", "0")));
    }

    private static JSONObject summary(JSONObject order) throws JSONException {
        String id = order.getString("orderId");
        JSONArray items = new JSONArray();
        for (int i = 0; i < order.getJSONArray("items").length(); i++) {
            JSONObject item = order.getJSONArray("items").getJSONObject(i);
            items.put(new JSONObject().put("itemId", item.get("itemId")).put("orderId", id)
                    .put("imageUrl", item.optString("imageUrl")).put("name", item.getString("name")));
        }
        return new JSONObject().put("id", Long.parseLong(id)).put("title", "Order " + id + " · " + STATES[order.getInt("status")])
                .put("summary", items.getJSONObject(0).getString("name")).put("price", price(order.get("total")))
                .put("items", items).put("actions", actions(order)).put("action", action(233, "Order " + id, "OrderId=" + id))
                .put("userId", String.valueOf(order.get("payUid")));
    }

    /** What the user can do with the order in its status. */
    private static JSONArray actions(JSONObject order) throws JSONException {
        String id = order.getString("orderId");
        JSONArray actions = new JSONArray();
        switch (order.getInt("status")) {
        case 3:
            return actions.put(action(235, "Cancel order", "Op=cancel&OrderId=" + id))
                    .put(action(TYPE_PAY, "Pay", "TID=" + id + "&ToUID=" + order.get("payUid")));
        case 4:
            return actions.put(action(240, "Message the seller", "&ToUID=" + order.get("payUid")));
        case 5:
            return actions.put(action(234, "Track", "OrderId=" + id)).put(action(235, "Confirm receipt", "Op=confirm&OrderId=" + id));
        case 6:
        case 8:
            return actions.put(action(234, "Track", "OrderId=" + id));
        default:
            return actions;
        }
    }

    private static JSONObject action(int type, String title, String params) throws JSONException {
        return new JSONObject().put("type", type).put("title", title).put("params", params);
    }

    private static JSONObject price(Object value) throws JSONException {
        return new JSONObject().put("currency", "¥").put("value", String.format("%.2f", Double.parseDouble(String.valueOf(value))));
    }
}
