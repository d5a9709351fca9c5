package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a sent message: the status and the message as kept. */
public class VerifyMessageResponse {
    public ResponseStatus status;
    public MessageItem item;

    public VerifyMessageResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        item = new MessageItem(json.optJSONObject("item") == null ? new JSONObject() : json.optJSONObject("item"));
    }
}
