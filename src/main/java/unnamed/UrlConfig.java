package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

/**
 * The server address: R.string.server_url, unless the "server.url" system property or
 * {@link #server} names another.
 */
public final class UrlConfig {
    public static String server = System.getProperty("server.url");
    public static String extension = "aspx";
    public static String pageExtension = extension;
    public static String loginString;
    /** The picture server that evaluation photos upload to; the app's server unless "pic.url" names another. */
    public static String picServer = System.getProperty("pic.url");

    public static String getBaseUrl(Context context, String path) {
        return (server != null ? server : context.getString(R.string.server_url)) + path;
    }

    public static String getServerUrl(Context context, String path) {
        return getBaseUrl(context, path);
    }

    public static String getCommonParams(Context context) {
        return "&Token=" + (MyApplication.token == null ? "" : MyApplication.token)
                + "&ShopUID=" + (MyApplication.shopUserId == null ? "" : MyApplication.shopUserId) + "&Version=" + version(context);
    }

    private static String version(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
