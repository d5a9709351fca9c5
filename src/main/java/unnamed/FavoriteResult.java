package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteResult {
    public CommodityDetailData status;
    public FavoriteItem item;

    public FavoriteResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new CommodityDetailData(json.optJSONObject("status"));
        item = json.has("item") ? new FavoriteItem(json.getJSONObject("item")) : null;
    }
}
