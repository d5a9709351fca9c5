/*
 * Reads an amount and its currency sign; a null object gives an empty sign and the value "0".
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An amount with its currency sign. */
public class Price implements Serializable {
    public String currency = "";
    public String value = "0";

    public Price(JSONObject json) {
        if (json != null) {
            currency = json.optString("currency");
            value = json.optString("value", "0");
        }
    }

    /**
     * Joins the two with no space, so the sign $ and the value 12.50 give $12.50.
     */
    public String format() {
        return currency + value;
    }
}
