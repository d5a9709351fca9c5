/*
 * Parses a first category's id and name, and turns each entry of its items array into a
 * CategoryItem; a missing array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A first category and its second categories. */
public class CategoryGroup implements Serializable {
    public long id;
    public String name;
    public ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

    public CategoryGroup(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CategoryItem(array.optJSONObject(i)));
        }
    }
}
