/*
 * Parses the answer listing the shop user's receiver addresses: the status, whether there is data,
 * and the address list. Text that is not a JSON object throws JSONException; a missing list gives
 * an empty one.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The shop user's receiver addresses. */
public class ReceiverAddress implements Serializable {
    public ResponseStatus status;
    public boolean hasData;
    public ArrayList<ReceiverInfo> receivers;

    public ReceiverAddress(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        hasData = json.optBoolean("hasData");
        receivers = ReceiverInfo.list(json.optJSONArray("receivers"));
    }
}
