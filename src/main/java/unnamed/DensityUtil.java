package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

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

    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    /** The id of the drawable with this name, or 0. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** True when a shop user is logged in; otherwise asks the user to log in. */
    public static boolean checkAccess(Context context) {
        if (MyApplication.token != null && !MyApplication.token.equals("")) {
            return true;
        }
        Toast.makeText(context, R.string.tip_login_first, Toast.LENGTH_SHORT).show();
        return false;
    }

    /** The bitmap as JPEG bytes; recycle frees the bitmap afterwards. */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
