/*
 * Parses the buy-now confirmation JSON into flat fields, a price holder and a single-seller
 * product list. Missing price and shippingFee default to the string "0"; other missing keys give
 * empty strings, zero or false.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** The order confirmation of buying one sku now: the sku, the count and the default receiver. */
public class OrderSubmitInfo {
    public ResponseStatus status;
    public long itemId;
    public long skuId;
    public long shopId;
    public String title;
    public String spec;
    public int stock;
    public int buyCount;
    /**
     * price is created with a null argument, and only its amount is filled in from JSON.
     */
    public OrderPrice price = new OrderPrice(null);
    public String currency;
    public String shippingFee;
    public boolean hasAddress;
    public ReceiverInfo receiver;
    public String orderIdentity;
    public ActionItem detailAction;
    public ArrayList<OrderProductInfo> products = new ArrayList<OrderProductInfo>();

    public OrderSubmitInfo(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        itemId = json.optLong("itemId");
        skuId = json.optLong("skuId");
        shopId = json.optLong("shopId");
        title = json.optString("title");
        spec = json.optString("spec");
        stock = json.optInt("stock");
        buyCount = json.optInt("buyCount");
        price.amount = json.optString("price", "0");
        currency = json.optString("currency");
        shippingFee = json.optString("shippingFee", "0");
        hasAddress = json.optBoolean("hasReceiver");
        // receiver is null unless the receiver key exists, independent of the hasReceiver flag
        // stored in hasAddress.
        receiver = json.has("receiver") ? new ReceiverInfo(json.getJSONObject("receiver")) : null;
        orderIdentity = json.optString("orderIdentity");
        detailAction = ActionItem.parse(json.optJSONObject("detailAction"));
        OrderProductInfo product = new OrderProductInfo();
        // products always holds exactly one entry, whose uid and payUid both take sellerId, or 0
        // if missing.
        product.uid = product.payUid = json.optLong("sellerId");
        products.add(product);
    }
}
