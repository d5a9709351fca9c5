package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client2793985.BaseActivity;

import java.net.URLEncoder;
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

    public static RegResponse login(Context context, String userName, String password) throws Exception {
        return passport(context, "UserLogin", "&UserName=" + URLEncoder.encode(userName) + "&PassWord=" + URLEncoder.encode(password));
    }

    public static RegResponse changeUserName(Context context, String userName) throws Exception {
        return passport(context, "UserChangeName", "&UserName=" + URLEncoder.encode(userName));
    }

    public static RegResponse changePassword(Context context, String oldPassword, String password) throws Exception {
        return passport(context, "UserChangePassword", "&OldPassWord=" + URLEncoder.encode(oldPassword) + "&PassWord=" + URLEncoder.encode(password));
    }

    public static LoginResponse getAccountInfo(Context context) throws Exception {
        return new LoginResponse(HttpClient.request(context, passportUrl(context, "UserInfo", ""), 0, false, false));
    }

    private static RegResponse passport(Context context, String name, String params) throws Exception {
        return new RegResponse(HttpClient.request(context, passportUrl(context, name, params), 0, false, false));
    }

    /** The account's login string, from the preferences the login kept when the app has none yet. */
    private static String passportUrl(Context context, String name, String params) {
        if (UrlConfig.loginString == null) {
            UrlConfig.loginString = context.getSharedPreferences("login", 0).getString("loginstr", "");
        }
        return UrlConfig.getBaseUrl(context, "/passport/" + name + "." + UrlConfig.pageExtension) + "?LoginString="
                + URLEncoder.encode(UrlConfig.loginString) + params + UrlConfig.getCommonParams(context);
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

    /** The image scaled to width and height on the server; 0 keeps that side free. */
    public static String imageUrl(Context context, String url, int width, int height) {
        return url.equals("") ? url : imageUrl(context, url) + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /** A page of the latest conversations of the logged-in user. */
    public static MessageResult getLastMessages(Context context, int pageSize, int page) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/weshop/user/WsMsgLastList." + UrlConfig.extension) + "?PageSize=" + pageSize
                + "&CurrentPage=" + page + UrlConfig.getCommonParams(context);
        return new MessageResult(HttpClient.request(context, url, 0, true, false));
    }

    /** A page of the chat that params ("&ToUID=") names, newest first. */
    public static MessageResult loadMessages(Context context, String params, int pageSize, int page) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/weshop/user/WsMsgList." + UrlConfig.extension) + "?" + params
                + "&PageSize=" + pageSize + "&CurrentPage=" + page + UrlConfig.getCommonParams(context);
        return new MessageResult(HttpClient.request(context, url, 0, true, false));
    }
}
