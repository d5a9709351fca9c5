/*
 * Builds the order detail model from response text in one pass. items stays empty when its key is
 * missing, and a non-object entry in it throws.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order: its receiver, shipping, rows and actions. */
public class OrderDetailData {
    public ResponseStatus status;
    public ArrayList items = new ArrayList();
    public Receiver receiver;
    public Shipping shipping;
    public ArrayList actions;

    /**
     * Throws JSONException when text is not a JSON object.
     */
    public OrderDetailData(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONArray list = json.optJSONArray("items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new OrderDetailItem(list.getJSONObject(i)));
        }
        // receiver and shipping are always created: a missing object leaves each of their strings
        // empty, so callers need no null check on these fields.
        JSONObject r = json.optJSONObject("receiver");
        receiver = new Receiver();
        receiver.name = r == null ? "" : r.optString("name");
        receiver.phone = r == null ? "" : r.optString("phone");
        receiver.address = r == null ? "" : r.optString("address");
        JSONObject s = json.optJSONObject("shipping");
        shipping = new Shipping();
        shipping.method = s == null ? "" : s.optString("method");
        shipping.freight = s == null ? "" : s.optString("freight");
        // actions comes from ActionItem.list on a possibly null array.
        actions = ActionItem.list(json.optJSONArray("actions"));
    }

    /**
     * Plain holder for the receiver strings, filled by the constructor.
     */
    public static class Receiver {
        public String name;
        public String phone;
        public String address;
    }

    /**
     * Plain holder for the shipping method and freight strings, kept as text.
     */
    public static class Shipping {
        public String method;
        public String freight;
    }
}
