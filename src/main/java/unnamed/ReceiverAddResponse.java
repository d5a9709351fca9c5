package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a new receiver address: its id. */
public class ReceiverAddResponse {
    public ResponseStatus status;
    public int id;

    public ReceiverAddResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        id = json.optInt("id");
    }
}
