/*
 * Reads the page position from JSON; with a null object or a missing key, each count stays at 1.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class PageInfo implements Serializable {
    public int currentPage = 1;
    public int pageCount = 1;

    public PageInfo(JSONObject json) {
        if (json != null) {
            currentPage = json.optInt("currentPage", 1);
            pageCount = json.optInt("pageCount", 1);
        }
    }
}
