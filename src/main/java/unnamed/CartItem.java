/*
 * The JSON constructor fills a line and always creates its commodity, while the no-argument
 * constructor leaves commodity null, as for a shop header row.
 */
package unnamed;

import org.json.JSONObject;

/** One cart row: a line with its commodity, or a shop header when commodity is null. */
public class CartItem {
    public long cartId;
    public long groupId;
    public String name;
    public String title;
    public String subtitle;
    public String imageUrl = "";
    public int stock;
    public int quantity;
    public boolean checked;
    public CartCommodity commodity;
    public ActionItem action;

    public CartItem() {
    }

    public CartItem(JSONObject json) {
        cartId = json.optLong("cartId");
        title = json.optString("title");
        // A missing subtitle stays null rather than empty, and the server's count field becomes
        // quantity.
        subtitle = json.optString("subtitle", null);
        imageUrl = json.optString("imageUrl");
        stock = json.optInt("stock");
        quantity = json.optInt("count");
        commodity = new CartCommodity();
        // A missing price reads as the string "0".
        commodity.price = json.optString("price", "0");
        commodity.spec = json.optString("spec");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
