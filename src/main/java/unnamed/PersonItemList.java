package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The items a person page lists, and the action that opens all of them. */
public class PersonItemList implements Serializable {
    public ArrayList<PersonItem> items = new ArrayList<PersonItem>();
    public ActionItem action;

    public PersonItemList(JSONObject json) {
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new PersonItem(array.optJSONObject(i)));
        }
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
