package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of a post's reposts or comments; nextPage is null on the last page. */
public class WeiboList implements Serializable {
    public ArrayList items = new ArrayList();
    public String nextPage;

    public WeiboList(JSONObject json) {
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new PageItem(array.optJSONObject(i)));
        }
        nextPage = json.optString("nextPage", "").equals("") ? null : json.optString("nextPage");
    }
}
