/*
 * Parses the shop home JSON into a status, the shop's user info and a list of category groups.
 * Each category group is built from one element of the "categories" array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The shop home: the shop, the parameters its searches send, and its categories. */
public class ShopHomeResult implements Serializable {
    public ResponseStatus status;
    public ShopUserInfo userInfo;
    public ArrayList<CategoryGroup> categories = new ArrayList<CategoryGroup>();

    public ShopHomeResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        // If "userInfo" is absent, ShopUserInfo gets null and keeps its empty defaults.
        userInfo = new ShopUserInfo(json.optJSONObject("userInfo"));
        JSONArray array = json.optJSONArray("categories");
        // An absent "categories" array leaves the list empty. An element that is not a JSON object
        // throws JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(new CategoryGroup(array.getJSONObject(i)));
        }
    }
}
