/*
 * Parses the server's JSON reply to a buy-now submit into a status, a pay flag, an order id and
 * the pay type names. Keys that are absent give default values.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer to buying one sku now: the order id, and the pay types when payment is due. */
public class SubmitResult {
    public ResponseStatus status;
    public boolean needPay;
    public String tid;
    public ArrayList<String> payTypeList;

    public SubmitResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        needPay = json.optBoolean("needPay");
        tid = json.optString("tid");
        payTypeList = payTypes(json.optJSONArray("payTypeList"));
    }

    /**
     * A null or absent array gives an empty list. An element that is not an object makes
     * getJSONObject throw JSONException.
     */
    static ArrayList<String> payTypes(JSONArray array) throws JSONException {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            names.add(array.getJSONObject(i).optString("name"));
        }
        return names;
    }
}
