/*
 * Holds one receiver address, built either from JSON or empty. The string fields start empty and
 * the ids start at 0, so a new address has no null text. list turns an address array into these
 * objects.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One receiver address of the shop user. */
public class ReceiverInfo implements Serializable {
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    public String address = "";
    public String fullAddress = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public String email = "";
    public boolean isDefault;

    /**
     * Leaves each id at 0, isDefault false and every string empty.
     */
    public ReceiverInfo() {
    }

    /**
     * Each missing key falls back to 0, false or an empty string through the opt getters.
     */
    public ReceiverInfo(JSONObject json) {
        id = json.optInt("id");
        provinceId = json.optInt("provinceId");
        cityId = json.optInt("cityId");
        districtId = json.optInt("districtId");
        address = json.optString("address");
        fullAddress = json.optString("fullAddress");
        receiverName = json.optString("receiverName");
        mobileNumber = json.optString("mobileNumber");
        postCode = json.optString("postCode");
        areaCode = json.optString("areaCode");
        phoneNumber = json.optString("phoneNumber");
        phoneExt = json.optString("phoneExt");
        email = json.optString("email");
        isDefault = json.optBoolean("isDefault");
    }

    static ArrayList<ReceiverInfo> list(JSONArray array) {
        ArrayList<ReceiverInfo> list = new ArrayList<ReceiverInfo>();
        // A null array yields an empty list; each element becomes one address, in order.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ReceiverInfo(array.optJSONObject(i)));
        }
        return list;
    }
}
