/*
 * Parses the reply to a favourite request: its status, plus the favouriting user when an "item"
 * key exists, otherwise null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteResult {
    public ResponseStatus status;
    public FavoriteItem item;

    public FavoriteResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        item = json.has("item") ? new FavoriteItem(json.getJSONObject("item")) : null;
    }
}
