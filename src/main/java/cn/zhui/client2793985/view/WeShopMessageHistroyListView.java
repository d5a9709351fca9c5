/*
 * Holds a chat with one user and the views that show it. The constructor binds the message list,
 * the input box and the picture preview panel, and wires scrolling, sending and a click listener
 * on the panel. setData stores the activity, action item and first result, registers finish and
 * result listeners on the activity, and runs MessageHistoryUpdateRunnable at once. showHistory
 * posts that same runnable to the main looper after loadTask has fetched an older page. page,
 * pageCount, loading, firstTime, lastTime, messages and historyResult are shared with those
 * helpers through the static accessors.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryDismissListener;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryNoopClickListener;
import unnamed.MessageHistoryResultListener;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageHistoryUpdateRunnable;
import unnamed.MessageResult;
import unnamed.MessageSendClickListener;

/** The chat with one user: older pages above, a box to send below, a panel for a message's picture. */
public class WeShopMessageHistroyListView extends LinearLayout {
    /**
     * Public and never assigned in this class; code outside it sets it.
     */
    public MessageHistoryAdapter adapter;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    private MessageResult historyResult;
    /**
     * Taken from the first result in setData and never replaced here.
     */
    private ArrayList images;
    /**
     * Final: the list object stays the same while helpers change its contents through getMessages.
     */
    private final ArrayList messages = new ArrayList();
    /**
     * Starts at 1 for the first page; showLoading and nextPage each add one.
     */
    private int page = 1;
    private int pageCount = 1;
    private boolean loading;
    /**
     * firstTime and lastTime are set and read only through the static accessors.
     */
    private String firstTime;
    private String lastTime;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One task per view; getLoadTask returns this same instance each time as a Runnable.
     */
    private final MessageHistoryLoadTask loadTask = new MessageHistoryLoadTask(this);
    private final ListView messageListView;
    private final EditText messageInput;
    private final View previewPanel;
    private final ImageView previewImage;
    private final TextView previewName;
    private final TextView previewDescription;
    private final View previewClose;
    private final View previewArrow;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this, true);
        messageListView = (ListView) findViewById(R.id.message_history_list);
        messageInput = (EditText) findViewById(R.id.message_history_input);
        previewPanel = findViewById(R.id.message_preview_panel);
        previewImage = (ImageView) findViewById(R.id.message_preview_image);
        previewName = (TextView) findViewById(R.id.message_preview_name);
        previewDescription = (TextView) findViewById(R.id.message_preview_description);
        previewClose = findViewById(R.id.message_preview_close);
        previewArrow = findViewById(R.id.message_preview_arrow);
        messageListView.setOnScrollListener(new MessageHistoryScrollListener(this));
        findViewById(R.id.message_history_send).setOnClickListener(new MessageSendClickListener(this));
        // With a click listener set, the panel handles taps itself, so they don't fall through to
        // the views behind it.
        previewPanel.setOnClickListener(new MessageHistoryNoopClickListener(this));
    }

    /** Shows the first page; leaving or a result 4 tells the caller to reload (60235). */
    public void setData(BaseActivity activity, MessageResult result, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        historyResult = result;
        images = result.images;
        activity.finishListener = new MessageHistoryFinishListener(this);
        activity.resultListener = new MessageHistoryResultListener(this);
        // Run directly instead of posted, so the first page is in place before setData returns.
        new MessageHistoryUpdateRunnable(this).run();
    }

    /** Runs off the UI thread after an older page came. */
    public static void showHistory(WeShopMessageHistroyListView view) {
        // Posted to the main looper, because the views it updates may only be changed on the main
        // thread.
        view.uiHandler.post(new MessageHistoryUpdateRunnable(view));
    }

    public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
        // No dialog is built for an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.ok, new MessageHistoryDismissListener(view)).show();
    }

    /** Marks the next, older page as loading. */
    public static void showLoading(WeShopMessageHistroyListView view) {
        // Sets the flag and advances the page in one step, e.g. page 1 becomes 2 with loading
        // true. setLoading(false) is what clears the flag.
        view.loading = true;
        view.page++;
    }

    /**
     * Advances the page without touching the loading flag.
     */
    public static void nextPage(WeShopMessageHistroyListView view) {
        view.page++;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view) {
        return view.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
        view.loading = loading;
    }

    public static int getPage(WeShopMessageHistroyListView view) {
        return view.page;
    }

    public static void setPage(WeShopMessageHistroyListView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopMessageHistroyListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
        return view.loadTask;
    }

    public static MessageResult getHistoryResult(WeShopMessageHistroyListView view) {
        return view.historyResult;
    }

    public static void setHistoryResult(WeShopMessageHistroyListView view, MessageResult result) {
        view.historyResult = result;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView view) {
        return view.messages;
    }

    public static ArrayList getImages(WeShopMessageHistroyListView view) {
        return view.images;
    }

    public static String getFirstTime(WeShopMessageHistroyListView view) {
        return view.firstTime;
    }

    public static void setFirstTime(WeShopMessageHistroyListView view, String time) {
        view.firstTime = time;
    }

    public static String getLastTime(WeShopMessageHistroyListView view) {
        return view.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView view, String time) {
        view.lastTime = time;
    }

    public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
        return view.dateFormat;
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
        return view.actionItem;
    }

    public static Handler getUiHandler(WeShopMessageHistroyListView view) {
        return view.uiHandler;
    }

    public static ListView getMessageListView(WeShopMessageHistroyListView view) {
        return view.messageListView;
    }

    public static EditText getMessageInput(WeShopMessageHistroyListView view) {
        return view.messageInput;
    }

    public static View getPreviewPanel(WeShopMessageHistroyListView view) {
        return view.previewPanel;
    }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
        return view.previewImage;
    }

    public static TextView getPreviewName(WeShopMessageHistroyListView view) {
        return view.previewName;
    }

    public static TextView getPreviewDescription(WeShopMessageHistroyListView view) {
        return view.previewDescription;
    }

    public static View getPreviewClose(WeShopMessageHistroyListView view) {
        return view.previewClose;
    }

    public static View getPreviewArrow(WeShopMessageHistroyListView view) {
        return view.previewArrow;
    }
}
