/*
 * Parses a messages response. Conversations go to items, chat messages to messages and pictures to
 * images, with status and paging alongside. Every list is filled if its array is present, and any
 * absent one stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of conversations (items) or of one chat (messages, with the chat's pictures). */
public class MessageResult implements Serializable {
    public ResponseStatus status;
    public ArrayList<ConversationItem> items = new ArrayList<ConversationItem>();
    /**
     * Raw lists; messages holds MessageItem objects and images holds ImageItem objects.
     */
    public ArrayList messages = new ArrayList();
    public ArrayList images = new ArrayList();
    /**
     * Always built, as Paging(null) when "paging" is absent, so it is never null after
     * construction.
     */
    public Paging paging;

    public MessageResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        paging = new Paging(json.optJSONObject("paging"));
        JSONArray array = json.optJSONArray("items");
        // getJSONObject throws JSONException for a non-object element, so one bad entry fails the
        // whole page.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ConversationItem(array.getJSONObject(i)));
        }
        array = json.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            messages.add(new MessageItem(array.getJSONObject(i)));
        }
        array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(new ImageItem(array.getJSONObject(i)));
        }
    }
}
