package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A place on the map: its id, name, address, distance, phone and position (degrees as text).
 */
public class MapItem implements Serializable {
    public String id = "";
    public String name = "";
    public String address = "";
    public String distance = "";
    public String phone = "";
    public String latitude = "";
    public String longitude = "";

    public MapItem(JSONObject json) {
        if (json != null) {
            id = json.optString("id");
            name = json.optString("name");
            address = json.optString("address");
            distance = json.optString("distance");
            phone = json.optString("phone");
            latitude = json.optString("latitude");
            longitude = json.optString("longitude");
        }
    }
}
