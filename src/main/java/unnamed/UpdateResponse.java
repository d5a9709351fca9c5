package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to an update check: success when a newer version is out.
 */
public class UpdateResponse {
    public ResponseStatus status;
    public String version;
    public String size;
    public String downloadUrl;

    public UpdateResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        version = json.optString("version");
        size = json.optString("size");
        downloadUrl = json.optString("downloadUrl");
    }
}
