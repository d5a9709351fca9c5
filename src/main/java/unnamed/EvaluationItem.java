/*
 * Carries one evaluation picture's state between screens as a Parcelable: photo id, type, upload
 * progress, a failure flag and a deletable flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of an evaluation: a gallery photo (type 1) or the trailing add cell (type 3). */
public class EvaluationItem implements Parcelable {
    public String photoId = "";
    public int type;
    public int progress;
    public int failed;
    /**
     * A new item is deletable (1) unless set otherwise.
     */
    public int deletable = 1;

    public EvaluationItem() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in CREATOR field for field. Adding a field
     * means adding it at the same place in both.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(photoId);
        out.writeInt(type);
        out.writeInt(progress);
        out.writeInt(failed);
        out.writeInt(deletable);
    }

    public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
        // Builds an empty item and then overwrites every field from the parcel, so the defaults
        // above apply only to items created directly.
        public EvaluationItem createFromParcel(Parcel in) {
            EvaluationItem item = new EvaluationItem();
            item.photoId = in.readString();
            item.type = in.readInt();
            item.progress = in.readInt();
            item.failed = in.readInt();
            item.deletable = in.readInt();
            return item;
        }

        public EvaluationItem[] newArray(int size) {
            return new EvaluationItem[size];
        }
    };
}
