/*
 * Reads one goods or summary row of an order from JSON, with missing keys giving empty strings or
 * zero.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** A goods row of an order; a row without detail is the order's summary row. */
public class OrderDetailItem {
    public long itemId;
    public String orderId;
    public String imageUrl;
    public String name;
    public String detail;
    public String title;
    public String summary;
    public Price price;
    public int count;
    public ArrayList actions;
    public ActionItem action;

    public OrderDetailItem(JSONObject json) {
        itemId = json.optLong("itemId");
        orderId = json.optString("orderId");
        imageUrl = json.optString("imageUrl");
        name = json.optString("name");
        // detail is null only when the key is absent; a present empty value stays an empty string.
        detail = json.has("detail") ? json.optString("detail") : null;
        title = json.optString("title");
        summary = json.optString("summary");
        price = new Price(json.optJSONObject("price"));
        count = json.optInt("count");
        // actions is null without the key, so callers must check it before reading entry 0 or 1.
        actions = json.has("actions") ? ActionItem.list(json.optJSONArray("actions")) : null;
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
