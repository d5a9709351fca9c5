package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A user who favourited the item: their picture and home page. */
public class FavoriteItem implements Serializable {
    public long id;
    public String picUrl;
    public long hpUid;

    public FavoriteItem(JSONObject json) {
        id = json.optLong("id");
        picUrl = json.optString("picUrl");
        hpUid = json.optLong("hpUid");
    }
}
