/*
 * Parses one page of the order list response into a status, the orders in server order and the
 * paging info.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the shop user's orders. */
public class OrderListResult {
    public ResponseStatus status;
    public ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
    public PageInfo page;

    public OrderListResult(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONArray list = json.optJSONArray("orders");
        // A missing orders key gives an empty list; a non-object entry throws JSONException.
        for (int i = 0; list != null && i < list.length(); i++) {
            orders.add(new OrderInfo(list.getJSONObject(i)));
        }
        page = new PageInfo(json.optJSONObject("page"));
    }
}
