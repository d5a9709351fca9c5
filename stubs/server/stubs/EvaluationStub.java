// Stand-in for the picture server and the order evaluation: uploads kept in memory, evaluations stored per order.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EvaluationStub {
    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (user == null) {
            return ShopStub.fail("Please log in first");
        }
        if (name.equals("PicUpload")) {
            return upload(seed, query.getOrDefault("@body", ""), user.getString("userId"));
        }
        JSONObject order = order(seed, query.getOrDefault("OrderID", ""));
        if (order == null || !String.valueOf(order.opt("userId")).equals(user.getString("userId"))) {
            return ShopStub.fail("No such order");
        }
        if (order.optInt("status") != 6) {
            return ShopStub.fail("This order is not waiting for an evaluation");
        }
        JSONArray pics = new JSONArray();
        for (String id : query.getOrDefault("PicIds", "").split(",")) {
            if (!id.isEmpty()) {
                JSONObject pic = seed.getJSONObject("evaluationPics").optJSONObject(id);
                if (pic == null || !pic.getString("userId").equals(user.getString("userId"))) {
                    return ShopStub.fail("No such picture: " + id);
                }
                pics.put(Long.parseLong(id));
            }
        }
        order.put("status", 8);
        seed.getJSONArray("evaluations").put(new JSONObject().put("orderId", query.get("OrderID"))
                .put("userId", user.getString("userId")).put("msg", query.getOrDefault("msg", "")).put("pics", pics));
        return ShopStub.ok();
    }

    /** Keeps the multipart body's one file; answers its new id and the form name it came under. */
    private static JSONObject upload(JSONObject seed, String body, String userId) throws JSONException {
        int head = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n", head);
        int end = body.indexOf("\r\n--", start);
        if (head < 0 || start < 0 || end <= start + 4) {
            return ShopStub.fail("No picture sent");
        }
        String field = body.substring(body.lastIndexOf("name=\"", head) + 6, body.indexOf('"', body.lastIndexOf("name=\"", head) + 6));
        int id = seed.optInt("nextPicId", 5000);
        seed.put("nextPicId", id + 1);
        seed.getJSONObject("evaluationPics").put(String.valueOf(id), new JSONObject().put("userId", userId).put("size", end - start - 4));
        return ShopStub.ok().put("pics", new JSONArray().put(new JSONObject().put("id", id).put("name", field)));
    }

    /** The order from the shared "orders" when it has it, else from this stub's own orders. */
    private static JSONObject order(JSONObject seed, String id) throws JSONException {
        for (String key : new String[] { "orders", "evaluationOrders" }) {
            Object orders = seed.opt(key);
            JSONArray list = orders instanceof JSONArray ? (JSONArray) orders
                    : orders instanceof JSONObject ? ((JSONObject) orders).toJSONArray(((JSONObject) orders).names()) : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject order = list.optJSONObject(i);
                if (order != null && (order.optString("id").equals(id) || order.optString("orderId").equals(id))) {
                    return order;
                }
            }
        }
        return null;
    }
}
