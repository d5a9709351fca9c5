/*
 * Lists four share targets for the item given in the intent. onCreate reads the ActionItem, Title,
 * ImageURL and Description extras, builds the target rows and attaches an adapter and a click
 * listener. Code outside the class reaches the loading dialog, the sharing flag, the share data,
 * showList and the handler through static getters and setters, and ends a share through
 * showMessage, which closes the dialog and shows a tip.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * Lists the share targets for an action (extras ActionItem, Title, ImageURL, Description).
 */
public class ShareActivity extends Activity {
    /**
     * Rows are added in onCreate, in order, with ids 1 to 4.
     */
    private ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
    /**
     * Null until setLoadingDialog is called.
     */
    private LoadingDialog loadingDialog;
    private boolean sharing;
    private ActionItem shareSource;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;
    /**
     * Null until setShowList is called.
     */
    private ActionGroup showList;
    /**
     * Bound to the main thread, where the activity is created.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        Intent intent = getIntent();
        shareSource = (ActionItem) intent.getSerializableExtra("ActionItem");
        // A missing Title, ImageURL or Description becomes an empty string, so the getters never
        // return null for them.
        shareTitle = extra(intent, "Title");
        shareImageUrl = extra(intent, "ImageURL");
        shareDescription = extra(intent, "Description");
        shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
        shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
        shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        shareItems.add(new ShareItem(this, R.drawable.share_tweibo, getString(R.string.share_tweibo), 4));
        ListView list = (ListView) findViewById(R.id.share_list);
        // The adapter gets this activity twice, as its Context and as the share screen.
        list.setAdapter(new ShareItemAdapter(this, this, shareItems));
        list.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /**
     * Turns a missing string extra into an empty string.
     */
    private static String extra(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    /** Closes the loading dialog and shows the message. */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        // The dialog is null when none has been set, so it is checked first.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Skipped while the activity is finishing, since a dialog shown then would outlive its
        // window; the dialog is built on the given context, not on the activity.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(context).setTitle(R.string.tip).setMessage(message)
                    .setPositiveButton(R.string.ok, new EmptyDialogClickListener(activity)).show();
        }
    }

    /**
     * Returns the activity's own list rather than a copy, so changes made by callers show in the
     * adapter's data.
     */
    public static List getShareItems(ShareActivity activity) {
        return activity.shareItems;
    }

    public static LoadingDialog getLoadingDialog(ShareActivity activity) {
        return activity.loadingDialog;
    }

    public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
    }

    /**
     * The flag is only stored here; setSharing is the only way to change it.
     */
    public static boolean isSharing(ShareActivity activity) {
        return activity.sharing;
    }

    public static void setSharing(ShareActivity activity, boolean sharing) {
        activity.sharing = sharing;
    }

    public static ActionItem getShareSource(ShareActivity activity) {
        return activity.shareSource;
    }

    public static String getShareTitle(ShareActivity activity) {
        return activity.shareTitle;
    }

    public static String getShareImageUrl(ShareActivity activity) {
        return activity.shareImageUrl;
    }

    public static String getShareDescription(ShareActivity activity) {
        return activity.shareDescription;
    }

    public static ActionGroup getShowList(ShareActivity activity) {
        return activity.showList;
    }

    public static void setShowList(ShareActivity activity, ActionGroup showList) {
        activity.showList = showList;
    }

    public static Handler getHandler(ShareActivity activity) {
        return activity.handler;
    }
}
