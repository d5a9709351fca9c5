package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content page from the server: its html, title, page actions, and for a commodity page the
 * commodity and its grid of items.
 */
public class HtmlPageInfo implements Serializable {
    public CommodityDetailData status;
    public String title;
    public String html;
    public String webUrl;
    public ArrayList<ActionItem> actions;
    public CommodityInfo detail;
    public ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();

    public HtmlPageInfo(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new CommodityDetailData(json.optJSONObject("status"));
        title = json.optString("title");
        html = json.optString("html");
        webUrl = json.optString("webUrl");
        actions = ActionItem.list(json.optJSONArray("actions"));
        if (json.has("detail")) {
            detail = new CommodityInfo(json.getJSONObject("detail"));
        }
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CommodityItem(array.getJSONObject(i)));
        }
    }
}
