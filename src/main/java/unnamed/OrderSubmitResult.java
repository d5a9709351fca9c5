package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The answer to submitting cart lines: the order ids, and the pay types when payment is due. */
public class OrderSubmitResult {
    public ResponseStatus status;
    public boolean needPay;
    public ArrayList<String> tids = new ArrayList<String>();
    public ArrayList<String> payTypeList;

    public OrderSubmitResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        needPay = json.optBoolean("needPay");
        JSONArray array = json.optJSONArray("tids");
        for (int i = 0; array != null && i < array.length(); i++) {
            tids.add(array.getString(i));
        }
        payTypeList = SubmitResult.payTypes(json.optJSONArray("payTypeList"));
    }
}
