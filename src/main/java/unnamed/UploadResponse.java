/*
 * Parses the picture server's upload reply into a status and picture entries.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The picture server's answer to an upload. */
public class UploadResponse {
    public ResponseStatus status;
    public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();

    public UploadResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONArray array = json.optJSONArray("pics");
        for (int i = 0; array != null && i < array.length(); i++) {
            pics.add(new PicInfo(array.getJSONObject(i)));
        }
        // A failed status or an empty pics list throws JSONException with the server's message, so
        // a built object always holds at least one picture.
        if (!status.success || pics.isEmpty()) {
            throw new JSONException(status.message);
        }
    }
}
