/*
 * Parses a logistics response. Tracking entries come from data.entries as LogisticEntry objects,
 * and filters come through ActionItem.list. A missing "data" object or entries array leaves the
 * list empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order's packages and the timeline of the chosen one. */
public class LogisticsResponse {
    public ResponseStatus status;
    /**
     * Never null, so callers can read data.entries without a check.
     */
    public Data data = new Data();
    public ArrayList<ActionItem> filters;

    public LogisticsResponse(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONObject d = json.optJSONObject("data");
        // For example, {"data":{}} or no "data" gives a null list, and the loop adds nothing.
        JSONArray list = d == null ? null : d.optJSONArray("entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            // getJSONObject throws for a non-object entry, aborting the whole parse.
            data.entries.add(new LogisticEntry(list.getJSONObject(i)));
        }
        filters = ActionItem.list(json.optJSONArray("filters"));
    }

    public static class Data {
        public ArrayList entries = new ArrayList();
    }
}
