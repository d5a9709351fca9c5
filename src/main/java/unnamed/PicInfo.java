package unnamed;

import org.json.JSONObject;

/** An uploaded picture: its id on the picture server and the name it was sent under. */
public class PicInfo {
    public long id;
    public String name;

    public PicInfo(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }
}
