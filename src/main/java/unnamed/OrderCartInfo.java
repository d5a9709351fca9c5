/*
 * Parses the server's order confirmation JSON into header fields and one flat list of cart lines.
 * Each entry of shops adds all its item lines first and then one header line, so a shop's header
 * follows its items, and shippingIndex ties both kinds to the shop's position in shops. goodsTotal
 * sums the shop subtotals. Missing optional keys give empty strings, false or zero, but a shop
 * without an items array, or a non-object entry, throws JSONException.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The order confirmation of checked cart lines: lines per shop and the default receiver. */
public class OrderCartInfo implements Serializable {
    public ResponseStatus status;
    public String cartId;
    public String orderIdentity;
    public String currency;
    public boolean hasReceiver;
    public ReceiverInfo address;
    public ActionItem action;
    public double goodsTotal;
    public ArrayList<CartLine> lines = new ArrayList<CartLine>();

    public OrderCartInfo(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        cartId = json.optString("cartId");
        orderIdentity = json.optString("orderIdentity");
        currency = json.optString("currency");
        hasReceiver = json.optBoolean("hasReceiver");
        // address is null unless the receiver key exists, whatever hasReceiver says.
        address = json.has("receiver") ? new ReceiverInfo(json.getJSONObject("receiver")) : null;
        action = ActionItem.parse(json.optJSONObject("action"));
        JSONArray shops = json.optJSONArray("shops");
        for (int i = 0; shops != null && i < shops.length(); i++) {
            JSONObject shop = shops.getJSONObject(i);
            JSONArray items = shop.getJSONArray("items");
            int count = 0;
            for (int j = 0; j < items.length(); j++) {
                CartLine line = new CartLine();
                // Item name example: title Tea, spec 500g and count 2 give "Tea 500g x2".
                line.itemName = items.getJSONObject(j).optString("title") + " " + items.getJSONObject(j).optString("spec")
                        + " x" + items.getJSONObject(j).optInt("count");
                // price is the line total, not the unit price: 3.5 with count 2 gives 7.0.
                line.price = items.getJSONObject(j).optDouble("price") * items.getJSONObject(j).optInt("count");
                line.shippingIndex = i;
                // count sums item quantities, so a shop with lines of count 2 and 3 gets a header
                // count of 5.
                count += items.getJSONObject(j).optInt("count");
                lines.add(line);
            }
            CartLine header = new CartLine();
            header.title = shop.optString("name");
            header.shopId = shop.optLong("id");
            header.count = count;
            header.stock = "";
            // The subtotal string and the order currency are wrapped in a new JSON object because
            // Price is built from JSON.
            header.subtotal = new Price(new JSONObject().put("currency", currency).put("value", shop.optString("subtotal")));
            header.hasShipping = true;
            header.shippingIndex = i;
            goodsTotal += shop.optDouble("subtotal");
            lines.add(header);
        }
    }
}
