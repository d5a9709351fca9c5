package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of actions, such as the home page, with the menu shown beside it; or a page of someone's
 * homepage: its owner, the products of its main list and the rows of its other lists.
 */
public class ApiResult implements Serializable {
    public ResponseStatus status;
    public String title;
    public ArrayList<ActionItem> actions;
    public ArrayList<ActionItem> menu;
    public HomepageUser userInfo;
    public PageInfo pageInfo;
    public ArrayList<ImageItem> entryList = new ArrayList<ImageItem>();
    public ArrayList<ItemData> itemList = new ArrayList<ItemData>();

    public ApiResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        title = json.optString("title");
        actions = ActionItem.list(json.optJSONArray("actions"));
        menu = ActionItem.list(json.optJSONArray("menu"));
        userInfo = new HomepageUser(json.optJSONObject("userInfo"));
        pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
        JSONArray array = json.optJSONArray("entryList");
        for (int i = 0; array != null && i < array.length(); i++) {
            entryList.add(new ImageItem(array.getJSONObject(i)));
        }
        array = json.optJSONArray("itemList");
        for (int i = 0; array != null && i < array.length(); i++) {
            itemList.add(new ItemData(array.getJSONObject(i)));
        }
    }
}
