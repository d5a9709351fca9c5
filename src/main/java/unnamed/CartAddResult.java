package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to adding to the cart: the number of lines now in it. */
public class CartAddResult {
    public ResponseStatus status;
    public int count;

    public CartAddResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        count = json.optInt("count");
    }
}
