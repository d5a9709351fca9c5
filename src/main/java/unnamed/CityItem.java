/*
 * Holds a region's id and name, built from JSON or restored from a Parcel, and can also travel as
 * a Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/** A province, city or district. */
public class CityItem implements Serializable, Parcelable {
    public int id;
    public String name = "";

    public CityItem(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
    }

    /**
     * Reads fields in the order writeToParcel writes them, id then name; changing one order
     * without the other garbles both values.
     */
    private CityItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    /**
     * CREATOR lets Android rebuild CityItem objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in);
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
