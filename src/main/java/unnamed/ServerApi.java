package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client2793985.BaseActivity;

public final class ServerApi {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** One page of the list listId, with queryParams appended to the request. */
    public static ItemListResult loadList(Context context, String listId, String keyword, int page, int pageSize, String queryParams) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/list/List." + UrlConfig.extension) + "?ListID=" + listId
                + "&Keyword=" + keyword + "&CurrentPage=" + page + "&PageSize=" + pageSize + queryParams
                + UrlConfig.getCommonParams(context);
        return new ItemListResult(HttpClient.request(context, url, 0, true, false));
    }

    /** One page of the action's list; the action's params select it further. */
    public static ItemListResult loadList(Context context, ActionItem action, String keyword, int page, int pageSize, boolean refresh) throws Exception {
        return loadList(context, action.sourceId, keyword, page, pageSize, "&" + action.params + (refresh ? "&Refresh=1" : ""));
    }

    /** The first page of the activity's list again. */
    public static ItemListResult reloadList(BaseActivity activity) throws Exception {
        return loadList(activity, activity.currentAction.sourceId, "", 1, 50, activity.currentAction.params);
    }

    /** A page of actions; the home page when params is empty. */
    public static ApiResult fetchPage(Context context, String params, int page, int pageSize) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/home/Page." + UrlConfig.extension) + "?" + params
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context);
        return new ApiResult(HttpClient.request(context, url, 0, true, false));
    }

    /** The splash of an HTML page, picked by params. */
    public static SplashConfig loadSplash(Context context, String params) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/html/Splash." + UrlConfig.extension) + "?" + params
                + UrlConfig.getCommonParams(context);
        return new SplashConfig(HttpClient.request(context, url, 0, true, false));
    }

    /** Relative image paths are served by the server. */
    public static String imageUrl(Context context, String url) {
        return url.startsWith("http") ? url : UrlConfig.getBaseUrl(context, url);
    }

    /** The image scaled to width and height on the server; 0 keeps that side free. */
    public static String imageUrl(Context context, String url, int width, int height) {
        return url.equals("") ? url : imageUrl(context, url) + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }
}
