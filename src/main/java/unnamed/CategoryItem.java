/*
 * A second category's id and name, read from JSON with zero and empty defaults.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class CategoryItem implements Serializable {
    public long id;
    public String name;

    public CategoryItem(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }
}
