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

    /** Relative image paths are served by the server. */
    public static String imageUrl(Context context, String url) {
        return url.startsWith("http") ? url : UrlConfig.getBaseUrl(context, url);
    }

    /** The image scaled to width and height on the server; 0 keeps that side free. */
    public static String imageUrl(Context context, String url, int width, int height) {
        return url.equals("") ? url : imageUrl(context, url) + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /**
     * A content page (page of sourceId, or the section navId), or with viewType 2 a commodity page;
     * noCache skips the cache.
     */
    public static HtmlPageInfo fetchPage(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem action, boolean noCache) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/content/Content." + UrlConfig.extension) + "?ZID=" + zid + "&ActionID=" + actionId
                + "&SourceID=" + sourceId + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + navId
                + "&Refresh=" + refresh + "&Width=" + width + "&ViewType=" + action.viewType + "&" + params + UrlConfig.getCommonParams(context);
        return new HtmlPageInfo(HttpClient.request(context, url, 0, !noCache, false));
    }

    /** A module page. */
    public static ModulePage loadModule(Context context, String moduleId, String params) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/module/Module." + UrlConfig.extension) + "?ModuleID=" + moduleId
                + "&" + params + UrlConfig.getCommonParams(context);
        return new ModulePage(HttpClient.request(context, url, 0, false, false));
    }

    /**
     * Reads a link of a page: "content:url#navId" is a content page, "action:i" and "actiongroup:i"
     * name the page's actions, "actionitems:i" opens that group's list; any other link is handled
     * by the web view.
     */
    public static UrlAction handleUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon);
        String rest = url.substring(colon + 1);
        if (scheme.equals("content")) {
            action.isContentPage = true;
            action.url = rest.contains("#") ? rest.substring(0, rest.indexOf('#')) : rest;
            action.navId = rest.contains("#") ? rest.substring(rest.indexOf('#') + 1) : "";
        } else if (scheme.equals("action") || scheme.equals("actiongroup")) {
            action.type = scheme.equals("action") ? UrlActionType.ACTION : UrlActionType.ACTIONGROUP;
            action.value = rest;
        } else if (scheme.equals("actionitems")) {
            ActionItem group = new ActionItem();
            group.type = ActionLauncher.TYPE_LIST_SMALL;
            group.sourceId = "actiongroup" + rest;
            ActionLauncher.launch(context, group, null);
        } else {
            action.handled = true;
        }
        return action;
    }
}
