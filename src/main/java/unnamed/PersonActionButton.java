package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A button of a person page; an inactive one is drawn greyed. */
public class PersonActionButton implements Serializable {
    public String text;
    public boolean active;
    public ActionItem action;

    public PersonActionButton(JSONObject json) {
        text = json.optString("text");
        active = json.optBoolean("active");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
