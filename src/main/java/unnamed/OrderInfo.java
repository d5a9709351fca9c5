/*
 * Parses one order entry of the list response: its scalar fields, one OrderDetailItem per entry in
 * items, and its actions.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order of the my-orders list. */
public class OrderInfo {
    public long id;
    public String title;
    public String summary;
    public Price price;
    public ArrayList items = new ArrayList();
    public ArrayList actions;
    public ActionItem action;
    public String userId;

    public OrderInfo(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        summary = json.optString("summary");
        price = new Price(json.optJSONObject("price"));
        JSONArray list = json.optJSONArray("items");
        // items stays empty when the key is missing or is not an array.
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new OrderDetailItem(list.optJSONObject(i)));
        }
        actions = ActionItem.list(json.optJSONArray("actions"));
        action = ActionItem.parse(json.optJSONObject("action"));
        // userId is an empty string when absent.
        userId = json.optString("userId");
    }
}
