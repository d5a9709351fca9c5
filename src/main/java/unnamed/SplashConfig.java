package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The splash of an HTML page: mode 0 shows an image that opens the first action, 1 an image only,
 * 2 (also when the server fails) none.
 */
public class SplashConfig {
    public ResponseStatus status;
    public int mode;
    public String imageUrl;
    public int delay;
    public int backgroundColor;
    public boolean skipOnTouch;
    public ArrayList<ActionItem> actions;

    public SplashConfig(String text) throws JSONException {
        this(new JSONObject(text));
    }

    public SplashConfig(JSONObject json) {
        status = new ResponseStatus(json.optJSONObject("status"));
        mode = json.optInt("mode", 2);
        imageUrl = json.optString("imageUrl");
        delay = json.optInt("delay");
        backgroundColor = Color.parseColor(json.optString("backgroundColor", "#000000"));
        skipOnTouch = json.optBoolean("skipOnTouch");
        actions = ActionItem.list(json.optJSONArray("actions"));
    }
}
