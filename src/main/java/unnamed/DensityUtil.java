package unnamed;

import android.content.Context;

import java.text.DecimalFormat;

public final class DensityUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A short key for url, used in cache file names. */
    public static String hashOf(String url) {
        return Integer.toHexString(url.hashCode());
    }

    /** A price with two decimals; text that is no number stays as it is. */
    public static String formatPrice(String price) {
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
