package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client2793985.BaseActivity;

import org.json.JSONObject;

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

    /** The messages newer than lastId. */
    public static NewsResult checkNew(Context context, int lastId) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/push/CheckNew." + UrlConfig.extension) + "?LastID=" + lastId
                + UrlConfig.getCommonParams(context);
        return new NewsResult(HttpClient.request(context, url, 0, false, false));
    }

    /** The port of the server's push socket. */
    public static int pushPort(Context context) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/push/PushServer." + UrlConfig.extension) + "?"
                + UrlConfig.getCommonParams(context);
        return new JSONObject(HttpClient.request(context, url, 0, false, false)).getInt("port");
    }

    /** Relative image paths are served by the server. */
    public static String imageUrl(Context context, String url) {
        return url.startsWith("http") ? url : UrlConfig.getBaseUrl(context, url);
    }
}
