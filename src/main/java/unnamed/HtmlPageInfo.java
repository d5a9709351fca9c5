/*
 * Parses a server page reply into its status, title, html, web url and actions. It also reads
 * optional commodity detail, weibo and person parts and a list of commodity items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content page from the server: its html, title, page actions, and for a commodity page the
 * commodity and its grid of items, or a post or a person.
 */
public class HtmlPageInfo implements Serializable {
    public ResponseStatus status;
    public String title;
    public String html;
    public String webUrl;
    public ArrayList<ActionItem> actions;
    public CommodityInfo detail;
    public ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();
    public WeiboDetail weibo;
    public PersonDetailResult person;

    /**
     * Throws JSONException when text is not a JSON object.
     */
    public HtmlPageInfo(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        title = json.optString("title");
        html = json.optString("html");
        webUrl = json.optString("webUrl");
        actions = ActionItem.list(json.optJSONArray("actions"));
        // Each of detail, weibo and person stays null when its key is absent. A present key whose
        // value is not an object makes getJSONObject throw.
        if (json.has("detail")) {
            detail = new CommodityInfo(json.getJSONObject("detail"));
        }
        if (json.has("weibo")) {
            weibo = new WeiboDetail(json.getJSONObject("weibo"));
        }
        if (json.has("person")) {
            person = new PersonDetailResult(json.getJSONObject("person"));
        }
        // A missing or non-array items key leaves items empty rather than null.
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CommodityItem(array.getJSONObject(i)));
        }
    }
}
