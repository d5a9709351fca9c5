/*
 * Reads the page index and page count from JSON; with a null object or a missing key, each stays
 * at 1.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class Paging implements Serializable {
    public int pageIndex = 1;
    public int pageCount = 1;

    public Paging(JSONObject json) {
        if (json != null) {
            pageIndex = json.optInt("pageIndex", 1);
            pageCount = json.optInt("pageCount", 1);
        }
    }
}
