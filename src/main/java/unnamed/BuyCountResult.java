/*
 * Parses the price answer into a status, the coupon count with an optional selected amount, and an
 * optional freight fee, each price held as an OrderPrice with only its amount set.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The price answer for a count and receiver: the coupon and the freight. */
public class BuyCountResult {
    public ResponseStatus status;
    public Coupon coupon = new Coupon();
    public Freight freight;

    public BuyCountResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONObject c = json.optJSONObject("coupon");
        // A missing coupon object gives a count of 0 and no selected coupon.
        coupon.count = c == null ? 0 : c.optInt("count");
        if (c != null && c.has("selected")) {
            coupon.selected = new OrderPrice(null);
            coupon.selected.amount = c.getJSONObject("selected").optString("amount");
        }
        JSONObject f = json.optJSONObject("freight");
        // Without a freight object, freight stays null; with one, a missing fee object throws
        // JSONException.
        if (f != null) {
            freight = new Freight();
            freight.fee = new OrderPrice(null);
            freight.fee.amount = f.getJSONObject("fee").optString("amount");
        }
    }

    public static class Coupon {
        public int count;
        public OrderPrice selected;
    }

    public static class Freight {
        public OrderPrice fee;
    }
}
