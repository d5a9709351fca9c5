package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One run of a post's text. */
public class WeiboTextPart implements Serializable {
    public String text;

    public WeiboTextPart(JSONObject json) {
        text = json.optString("text");
    }
}
