package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A row of an image or full list: its image, title, actions and kind.
 */
public class ListRow extends ImageItem {
    public ArrayList<ActionItem> actions;
    public int rowType;

    public ListRow(JSONObject json) {
        super(json);
        actions = ActionItem.list(json.optJSONArray("actions"));
        rowType = json.optInt("rowType");
    }
}
