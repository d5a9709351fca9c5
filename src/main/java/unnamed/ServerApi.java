package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.zhui.client2793985.BaseActivity;

import java.net.URLEncoder;
import org.json.JSONObject;

public final class ServerApi {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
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

    /** A page of the favourites, 20 a page as ItemListLoadTask loads the first. */
    public static ItemListResult loadFavourites(Context context, String params, int page) throws Exception {
        return new ItemListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavList." + UrlConfig.extension
                + "?" + params + "&CurrentPage=" + page + "&PageSize=20" + UrlConfig.getCommonParams(context), 0, true, false));
    }

    /** The first page of the activity's list again. */
    public static ItemListResult reloadList(BaseActivity activity) throws Exception {
        return loadList(activity, activity.currentAction.sourceId, "", 1, 50, "&" + activity.currentAction.params);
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

    /** The shop user's receiver addresses. */
    public static ReceiverAddress fetchReceiverAddress(Context context) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/weshop/user/WsReceiverList." + UrlConfig.extension) + "?"
                + UrlConfig.getCommonParams(context);
        return new ReceiverAddress(HttpClient.request(context, url, 0, true, false));
    }

    /** Changes a kept receiver address. */
    public static ResponseStatus saveReceiver(Context context, ReceiverInfo receiver) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/weshop/user/WsReceiverEdit." + UrlConfig.extension) + "?ReceiverId="
                + receiver.id + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District="
                + receiver.districtId + "&postCode=" + URLEncoder.encode(receiver.postCode) + "&address="
                + URLEncoder.encode(receiver.address) + "&receiverName=" + URLEncoder.encode(receiver.receiverName)
                + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber) + "&IsDefault=" + receiver.isDefault
                + UrlConfig.getCommonParams(context);
        return new ResponseStatus(new JSONObject(HttpClient.request(context, url, 0, true, false)).optJSONObject("status"));
    }

    /** The cities under parentId; 1 is the country, whose children are the provinces. */
    public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
        String url = UrlConfig.getBaseUrl(context, "/weshop/user/WsCityList." + UrlConfig.extension) + "?ParentId="
                + parentId + UrlConfig.getCommonParams(context);
        return new CityListResult(HttpClient.request(context, url, 0, true, false));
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

    /** The map image of the place id around latitude and longitude. */
    public static String mapImageUrl(Context context, String id, String latitude, String longitude) {
        return UrlConfig.getBaseUrl(context, "/img/map" + id + ".png") + "?Lat=" + latitude + "&Lng=" + longitude;
    }

    private static String get(Context context, String path, String params) throws Exception {
        return HttpClient.request(context, UrlConfig.getBaseUrl(context, path + "." + UrlConfig.extension) + "?" + params
                + UrlConfig.getCommonParams(context), 0, true, false);
    }

    public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception {
        return new FavoriteResult(get(context, "/weshop/item/WsUserFavDel", "ItemId=" + itemId + "&gid=" + groupId));
    }

    public static FollowResult collect(Context context, String params) throws Exception {
        return new FollowResult(get(context, "/weshop/shop/WsShopCollect", params));
    }

    public static FollowResult cancelCollect(Context context, String params) throws Exception {
        return new FollowResult(get(context, "/weshop/shop/WsShopCollectCancel", params));
    }

    public static CommentPostResult postComment(Context context, long itemId, String content, long replyCommentId, long replyUserId,
            long sellerId, String picIds, String orderParams) throws Exception {
        return new CommentPostResult(get(context, "/weshop/item/WsCommentAdd", "ItemId=" + itemId + "&content="
                + URLEncoder.encode(content, "UTF-8") + "&ReplyId=" + replyCommentId + "&ReplyUid=" + replyUserId
                + "&SellerId=" + sellerId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + orderParams));
    }

    /** A page of the comments that params select. */
    public static CommentPage loadComments(Context context, String params, int page, int pageSize) throws Exception {
        return new CommentPage(get(context, "/weshop/item/WsCommentList", params + "&CurrentPage=" + page + "&PageSize=" + pageSize));
    }

    /** A page of the shop comments that params select, with their approvals. */
    public static CommentPage loadShopComments(Context context, String params, int page, int pageSize) throws Exception {
        return new CommentPage(get(context, "/weshop/item/WsShopCommentList", params + "&CurrentPage=" + page + "&PageSize=" + pageSize));
    }

    public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
        return new ResponseStatus(new JSONObject(get(context, "/weshop/item/WsCommentDel", "CommentId=" + commentId)).optJSONObject("status"));
    }

    public static CartAddResult addToCart(Context context, long itemId, long skuId, int count) throws Exception {
        return new CartAddResult(get(context, "/weshop/order/WsShopCartAdd", "ItemId=" + itemId + "&SkuId=" + skuId + "&Num=" + count));
    }

    public static CartData loadCart(Context context) throws Exception {
        return new CartData(get(context, "/weshop/order/WsShopCart", ""));
    }

    /** The order confirmation of the cart lines cartIds ("1,2"). */
    public static OrderCartInfo loadOrderCart(Context context, String cartIds) throws Exception {
        return new OrderCartInfo(get(context, "/weshop/order/WsOrderCartConfirm", "CartID=" + cartIds));
    }

    /** The order confirmation of buying one sku now; params name the item, sku and count. */
    public static OrderSubmitInfo loadBuyNow(Context context, String params) throws Exception {
        return new OrderSubmitInfo(get(context, "/weshop/order/WsOrderBuyConfirm", params));
    }

    /** The coupon and freight of buying count of the sku, sent to the receiver. */
    public static BuyCountResult queryOrderPrice(Context context, long itemId, int count, long receiverId, long skuId) throws Exception {
        return new BuyCountResult(get(context, "/weshop/order/WsOrderPrice", "ItemId=" + itemId + "&SkuId=" + skuId
                + "&BuyCount=" + count + "&ReceiverId=" + receiverId));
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

    /** A further page of a post's reposts, or with comments its comments. */
    public static WeiboPageResult fetchPostList(Context context, String post, int page, boolean comments) throws Exception {
        return new WeiboPageResult(get(context, "/content/PostList", post + "&List=" + (comments ? "comments" : "reposts") + "&CurrentPage=" + page));
    }

    /** The form that an action opens. */
    public static ActionGroup loadForm(Context context, ActionItem action) throws Exception {
        return new ActionGroup(get(context, "/content/ApiForm", action.params));
    }

    /** Sends a form through its action with the form's values. */
    public static ResponseStatus runAction(Context context, ActionItem action, String values) throws Exception {
        return new ResponseStatus(new JSONObject(get(context, "/content/ApiAction", action.params + values)).optJSONObject("status"));
    }

    /** A page of the activity of the users the shop user follows. */
    public static DynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        return new DynamicPage(get(context, "/weshop/user/WsFriendDynamics", "CurrentPage=" + page + "&PageSize=" + pageSize));
    }

    public static FollowResult follow(Context context, String params) throws Exception {
        return new FollowResult(get(context, "/weshop/user/WsUserFollow", params));
    }

    public static FollowResult cancelFollow(Context context, String params) throws Exception {
        return new FollowResult(get(context, "/weshop/user/WsUserFollowCancel", params));
    }

    /** The shop user's account page. */
    public static UserInfoResult getUserInfo(Context context) throws Exception {
        return new UserInfoResult(get(context, "/weshop/user/WsUserInfo", ""));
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

    /** A page of the shop user's orders that params ("FilterType=") select. */
    public static OrderListResult getOrderList(Context context, String params, int pageSize, int page) throws Exception {
        return new OrderListResult(get(context, "/weshop/order/WsOrderList", params + "&PageSize=" + pageSize + "&CurrentPage=" + page));
    }

    public static OrderDetailData fetchOrderDetail(Context context, String params) throws Exception {
        return new OrderDetailData(get(context, "/weshop/order/WsOrderDetail", params));
    }

    /** The order's packages and the timeline of the one params name. */
    public static LogisticsResponse fetchLogistics(Context context, String params) throws Exception {
        return new LogisticsResponse(get(context, "/weshop/order/WsOrderLogistics", params));
    }

    /** Cancels an order or confirms its receipt, as params ("Op=") say. */
    public static ResponseStatus operateOrder(Context context, String params) throws Exception {
        return new ResponseStatus(new JSONObject(get(context, "/weshop/order/WsOrderOperate", params)).optJSONObject("status"));
    }
}
