package unnamed;

import android.content.Context;

public final class DensityUtil {
    /** The id of the drawable with this name, or 0. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
