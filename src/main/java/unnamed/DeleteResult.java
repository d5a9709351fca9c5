package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to deleting a cart line: the number of lines left. */
public class DeleteResult {
    public ResponseStatus status;
    public int count;

    public DeleteResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        count = json.optInt("count");
    }
}
