/*
 * Maps an action's type code to a screen. Some types start a background task; the rest build an
 * intent to BaseActivity, with a flag extra or another activity class, and start it. Given an
 * Activity, start uses request code 60234 so the caller hears the result; TYPE_ACCOUNT and
 * TYPE_PAY always use plain startActivity. launchForResult stores the callback on the activity
 * before launching, except for order operations. showFailure and showError report a failed status
 * in an alert dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.ManageAccountActivity;
import cn.zhui.client2793985.HtmlModeActivity;
import cn.zhui.client2793985.ImageViewDialogActivity;
import cn.zhui.client2793985.MediaPlayerActivity;
import cn.zhui.client2793985.PhoneGap;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.WeShopPayActivity;
import cn.zhui.client2793985.component.LayoutRelative;

/**
 * Opens each action in the screen that its type names.
 */
public final class ActionLauncher {
    public static final int TYPE_LIST_SMALL = 5;
    public static final int TYPE_LIST_TEXT = 6;
    public static final int TYPE_MODULE = 7;
    public static final int TYPE_CONTENT = 8;
    public static final int TYPE_WEB = 9;
    public static final int TYPE_FAVOURITES = 231;
    public static final int TYPE_ACCOUNT = 110;
    public static final int TYPE_SHOP_LOGIN = 111;
    public static final int TYPE_RECEIVERS = 210;
    public static final int TYPE_CHAT = 240;
    public static final int TYPE_MESSAGES = 241;
    public static final int TYPE_ITEM_DETAIL = 200001;
    public static final int TYPE_SHOP_HOME = 200010;
    public static final int TYPE_HTML_MODE = 601;
    public static final int TYPE_PHONEGAP = 602;
    public static final int TYPE_IMAGE = 603;
    public static final int TYPE_MEDIA = 604;
    public static final int TYPE_API_FORM = 701;
    public static final int TYPE_COMMENTS = 221;
    public static final int TYPE_SHOP_COMMENTS = 222;
    public static final int TYPE_USER_INFO = 230;
    public static final int TYPE_FRIEND_DYNAMICS = 262;
    public static final int TYPE_HOMEPAGE = 200009;
    public static final int TYPE_EVALUATION = 200008;
    public static final int TYPE_MY_ORDERS = 232;
    public static final int TYPE_ORDER_DETAIL = 233;
    public static final int TYPE_LOGISTICS = 234;
    public static final int TYPE_ORDER_OPERATE = 235;
    public static final int TYPE_BUY_NOW = 250;
    public static final int TYPE_CART = 251;
    public static final int TYPE_PAY = 236;

    public static void launch(Context context, ActionItem action, InnerItem extra) {
        if (action == null) {
            return;
        }
        // 1 when the context is an Activity, 0 otherwise; passed on to most tasks.
        int mode = context instanceof Activity ? 1 : 0;
        switch (action.type) {
        case 1:
        case 2:
        case 3:
        case 4:
        case TYPE_LIST_SMALL:
        case TYPE_LIST_TEXT:
        case 10:
        case 11:
        case 12:
        case 18:
        case 19:
            // Types 1 to 4, 10 to 12, 18 and 19 share the list task with the two named list types.
            new ListLoadTask(context, action, "", mode, extra, null, null).execute();
            break;
        case TYPE_WEB:
        case TYPE_API_FORM:
            start(context, intent(context, action, extra));
            break;
        case TYPE_FAVOURITES:
            new ItemListLoadTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_ACCOUNT:
            // Always a plain start, so no result comes back even from an Activity.
            context.startActivity(new Intent(context, ManageAccountActivity.class));
            break;
        case TYPE_SHOP_LOGIN:
            start(context, intent(context, action, extra).putExtra("WeShopLogin", true));
            break;
        case TYPE_CHAT:
            // Passes 1 whatever the context is.
            new MessageLoadTask(context, action, 1, extra, null, null).execute();
            break;
        case TYPE_MESSAGES:
            new MessageItemOpenTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_ITEM_DETAIL:
            new ItemDetailTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_SHOP_HOME:
            new ShopHomeLoadTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_HTML_MODE:
            start(context, intent(context, action, extra).setClass(context, HtmlModeActivity.class)
                    .putExtra("url", ServerApi.imageUrl(context, action.sourceId)));
            break;
        case TYPE_PHONEGAP:
            start(context, intent(context, action, extra).setClass(context, PhoneGap.class)
                    .putExtra("url", ServerApi.imageUrl(context, action.sourceId)));
            break;
        case TYPE_IMAGE:
            start(context, intent(context, action, extra).setClass(context, ImageViewDialogActivity.class));
            break;
        case TYPE_MEDIA:
            start(context, intent(context, action, extra).setClass(context, MediaPlayerActivity.class)
                    .putExtra("url", ServerApi.imageUrl(context, action.sourceId)));
            break;
        case TYPE_CONTENT:
            new ContentOpenTask(context, action, "", mode, extra, null, null).execute();
            break;
        case TYPE_COMMENTS:
        case TYPE_SHOP_COMMENTS:
            new LoadCommentsTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_USER_INFO:
            start(context, intent(context, action, extra).putExtra("WeShopUserInfo", true));
            break;
        case TYPE_FRIEND_DYNAMICS:
            // The inline test gives the same value as mode.
            new FriendDynamicLoadTask(context, action, context instanceof Activity ? 1 : 0, extra, null, null).execute();
            break;
        case TYPE_HOMEPAGE:
            new ActionLaunchTask(context, action, context instanceof Activity ? 1 : 0, extra, null, null).execute();
            break;
        case TYPE_MODULE:
            new ModuleOpenTask(context, action, "", mode, extra, null, null).execute();
            break;
        case TYPE_RECEIVERS:
            new LoadActionTask(context, action, mode, extra, null, null).execute();
            break;
        case TYPE_EVALUATION:
            start(context, intent(context, action, extra).putExtra("Evaluation", true));
            break;
        case TYPE_MY_ORDERS:
            new FilterTask(context, action, context instanceof Activity ? 1 : 0, extra, null, null).execute();
            break;
        case TYPE_ORDER_DETAIL:
            // Same request code 60234 that start uses.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent(context, action, extra).putExtra("WeShopOrderDetail", true), 60234);
            } else {
                context.startActivity(intent(context, action, extra).putExtra("WeShopOrderDetail", true));
            }
            break;
        case TYPE_LOGISTICS:
            start(context, intent(context, action, extra).putExtra("WeShopLogistic", true));
            break;
        case TYPE_ORDER_OPERATE:
            new OrderOperateTask(context, action, null).execute();
            break;
        case TYPE_BUY_NOW:
            // Set before intent is built so the intent gets no FLAG_ACTIVITY_NO_HISTORY; the
            // caller's action is changed in place.
            action.keepHistory = true;
            start(context, intent(context, action, extra).putExtra("OrderSubmit", true));
            break;
        case TYPE_CART:
            action.keepHistory = true;
            start(context, intent(context, action, extra).putExtra("ShopCart", true));
            break;
        case TYPE_PAY:
            context.startActivity(new Intent(context, WeShopPayActivity.class)
                    .putExtra("TID", android.net.Uri.parse("?" + action.params).getQueryParameter("TID")));
            break;
        default:
            // Unknown types open nothing and are only logged.
            ServerApi.log("ActionLauncher", "no screen for action type " + action.type);
        }
    }

    /** Launches the action; the callback hears the answer (an order action answers 60235 itself). */
    public static void launchForResult(BaseActivity activity, ActionItem action, ActivityResultCallback callback, InnerItem extra, LayoutRelative container) {
        // Order operations give the callback to the task and leave activity.resultCallback
        // unchanged.
        if (action.type == TYPE_ORDER_OPERATE) {
            new OrderOperateTask(activity, action, callback).execute();
            return;
        }
        // Set before launch so it is in place when the started screen answers.
        activity.resultCallback = callback;
        launch(activity, action, extra);
    }

    private static void start(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }

    /** BaseActivity with the action's common extras. */
    public static Intent intent(Context context, ActionItem action, InnerItem extra) {
        // Every screen gets the action itself plus its id fields as separate extras.
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", action);
        intent.putExtra("ZID", action.zid);
        intent.putExtra("ActionID", action.actionId);
        intent.putExtra("SourceID", action.sourceId);
        intent.putExtra("ActionParam", action.params);
        intent.putExtra("InnerItem", extra);
        if (!action.keepHistory) {
            // setFlags replaces any flags set so far; with keepHistory false the screen leaves no
            // history entry.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        return intent;
    }

    /** Shows the failed status's message, or that no answer came when there is none; false when it succeeded. */
    public static boolean showFailure(Activity activity, ResponseStatus status) {
        // A successful status shows nothing and returns false; a null status shows the load_failed
        // text and returns true.
        if (status != null && status.success) {
            return false;
        }
        showError(activity, status == null ? activity.getString(R.string.load_failed) : status.message, status);
        return true;
    }

    public static void showError(Activity activity, String message, ResponseStatus status) {
        // No dialog is shown for a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.warning).setTitle(R.string.tip)
                .setMessage(message).setPositiveButton(R.string.ok, null).show();
    }
}
