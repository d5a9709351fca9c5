/*
 * Holds one server action, parsed from JSON with opt getters so that missing keys give 0, false or
 * an empty string instead of throwing. It is Serializable, which lets ActionLauncher put it in an
 * intent extra. toQueryValue writes six fields back as JSON, and list and parse build items from
 * arrays and single objects.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ActionItem implements Serializable {
    public int type;
    public int zid;
    public int actionId;
    public String sourceId = "";
    public String title = "";
    public String iconUrl = "";
    /**
     * ActionLauncher reads it as a query string for TYPE_PAY, and WeiboDetailPageView.getUserId
     * returns it.
     */
    public String params = "";
    public int linkType;
    public boolean keepHistory;
    public boolean newTask;
    public boolean isDefault;
    public int removeFlag;
    /**
     * pageSize, categoryId, confirmed, enabled and selected are not read from JSON, so parsed
     * items keep their defaults, including enabled true.
     */
    public int pageSize;
    public String categoryId;
    public int viewType;
    public int toolbarMode;
    public String moduleId = "";
    public boolean useApi;
    public boolean confirmed;
    public boolean enabled = true;
    public boolean selected;

    public ActionItem() {
    }

    /**
     * json must be non-null.
     */
    public ActionItem(JSONObject json) {
        type = json.optInt("type");
        zid = json.optInt("zid");
        actionId = json.optInt("actionId");
        sourceId = json.optString("sourceId");
        title = json.optString("title");
        iconUrl = json.optString("iconUrl");
        params = json.optString("params");
        linkType = json.optInt("linkType");
        keepHistory = json.optBoolean("keepHistory");
        newTask = json.optBoolean("newTask");
        isDefault = json.optBoolean("isDefault");
        removeFlag = json.optInt("removeFlag");
        viewType = json.optInt("viewType");
        toolbarMode = json.optInt("toolbarMode");
        moduleId = json.optString("moduleId");
        useApi = json.optBoolean("useApi");
    }

    /** The action as one query value, in the form the server sends actions. */
    public String toQueryValue() throws JSONException {
        // Writes only type, zid, actionId, sourceId, title and params; the other fields are not
        // included.
        return new JSONObject().put("type", type).put("zid", zid).put("actionId", actionId).put("sourceId", sourceId)
                .put("title", title).put("params", params).toString();
    }

    /**
     * Returns null rather than throwing when the object is absent.
     */
    static ActionItem parse(JSONObject json) {
        return json == null ? null : new ActionItem(json);
    }

    static ArrayList<ActionItem> list(JSONArray array) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        // A null array yields an empty list; each element must be a JSON object.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ActionItem(array.optJSONObject(i)));
        }
        return list;
    }
}
