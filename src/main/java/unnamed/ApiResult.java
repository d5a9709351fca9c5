package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of actions, such as the home page, with the menu shown beside it.
 */
public class ApiResult implements Serializable {
    public CommodityDetailData status;
    public String title;
    public ArrayList<ActionItem> actions;
    public ArrayList<ActionItem> menu;

    public ApiResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new CommodityDetailData(json.optJSONObject("status"));
        title = json.optString("title");
        actions = ActionItem.list(json.optJSONArray("actions"));
        menu = ActionItem.list(json.optJSONArray("menu"));
    }
}
