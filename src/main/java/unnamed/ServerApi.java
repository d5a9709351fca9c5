package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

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

    public static String getImageUrl(Context context, String url, int width, int height) {
        return imageUrl(context, url);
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

    public static CommodityDetailData deleteComment(Context context, long commentId) throws Exception {
        return new CommodityDetailData(new JSONObject(get(context, "/weshop/item/WsCommentDel", "CommentId=" + commentId)).optJSONObject("status"));
    }

    public static CartAddResult addToCart(Context context, long itemId, long skuId, int count) throws Exception {
        return new CartAddResult(get(context, "/weshop/order/WsShopCartAdd", "ItemId=" + itemId + "&SkuId=" + skuId + "&Num=" + count));
    }
}
