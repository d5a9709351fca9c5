/*
 * Builds a person page from JSON: the header's person and two buttons, then the item list. Each
 * part is null when its key is absent, but the Header object itself is always present.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A person page: the header (the person and two buttons) and the person's items. */
public class PersonDetailResult implements Serializable {
    public Header header = new Header();
    public PersonItemList items;

    public PersonDetailResult(JSONObject json) {
        JSONObject head = json.optJSONObject("header");
        if (head != null) {
            header.person = head.has("person") ? new PersonInfo(head.optJSONObject("person")) : null;
            header.actionButton = head.has("actionButton") ? new PersonActionButton(head.optJSONObject("actionButton")) : null;
            header.secondButton = head.has("secondButton") ? new PersonActionButton(head.optJSONObject("secondButton")) : null;
        }
        // items stays null when the key is missing, so callers must check it before use.
        items = json.has("items") ? new PersonItemList(json.optJSONObject("items")) : null;
    }

    public static class Header implements Serializable {
        public PersonInfo person;
        public PersonActionButton actionButton;
        public PersonActionButton secondButton;
    }
}
