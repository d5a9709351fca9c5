/*
 * Holds a shop's name and URL parameters. A null JSON object leaves both as empty strings.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ShopUserInfo implements Serializable {
    public String name = "";
    public String urlParams = "";

    public ShopUserInfo(JSONObject json) {
        if (json != null) {
            name = json.optString("name");
            urlParams = json.optString("urlParams");
        }
    }
}
