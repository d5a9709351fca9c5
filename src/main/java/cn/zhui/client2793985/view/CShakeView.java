/*
 * Shows one list entry, fetched when the phone is shaken. bind creates a ShakeController whose
 * callback starts ShakeLoadTask on a new thread, registers start and stop listeners as the
 * activity's load and stop callbacks, and makes visible only the layout part that matches the
 * action's type. The loading flag allows one fetch at a time: the callback sets it, and
 * onLoadFailed or setLoading clears it. The load and update tasks read and fill the displayed
 * parts through the static getters, each of which looks its view up again by id.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ItemListResult;
import unnamed.ListEntry;
import unnamed.ShakeController;
import unnamed.ShakeErrorTask;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateTask;

/**
 * Shake the phone to fetch one random entry of the list; it shows as a headline (11), a post
 * (12), a card (18) or a picture (19).
 */
public class CShakeView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem action;
    private ItemListResult result;
    private ListEntry entry;
    private ShakeController shakeController;
    /**
     * The single update task instance, handed out by getUpdateTask.
     */
    private final ShakeUpdateTask updateTask = new ShakeUpdateTask(this);
    /**
     * True while a fetch is in flight. The shake callback starts nothing while it is set.
     */
    private boolean loading;

    public CShakeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shake, this, true);
    }

    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        final ShakeLoadTask loadTask = new ShakeLoadTask(this);
        shakeController = new ShakeController(activity, new Runnable() {
            public void run() {
                // The flag is checked and set before the thread starts, so a second shake during a
                // fetch is dropped instead of starting another load.
                if (!loading) {
                    loading = true;
                    new Thread(loadTask).start();
                }
            }
        });
        activity.loadCallback = new ShakeStartListener(this);
        activity.stopCallback = new ShakeStopListener(this);
        // parts and types pair up by position, and each part is visible only when its type equals
        // action.type. Type 12 shows just shake_post, and a type outside the four hides every
        // part.
        int[] parts = { R.id.shake_headline, R.id.shake_post, R.id.shake_card, R.id.shake_picture };
        int[] types = { 11, 12, 18, 19 };
        for (int i = 0; i < parts.length; i++) {
            findViewById(parts[i]).setVisibility(types[i] == action.type ? VISIBLE : GONE);
        }
    }

    public void onLoadFailed() {
        // Cleared so the next shake can start a new fetch.
        loading = false;
        // Posted, so the error task runs on the main looper whatever thread calls this.
        handler.post(new ShakeErrorTask(this));
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CShakeView view) {
        return view.action;
    }

    public static int getEntryType(CShakeView view) {
        return view.action.type;
    }

    public static int getImageSize(CShakeView view) {
        // Integer third of the screen width: 720 gives 240, and 1080 gives 360.
        return view.activity.screenWidth / 3;
    }

    public static ShakeController getShakeController(CShakeView view) {
        return view.shakeController;
    }

    public static Handler getHandler(CShakeView view) {
        return view.handler;
    }

    public static ShakeUpdateTask getUpdateTask(CShakeView view) {
        return view.updateTask;
    }

    public static ItemListResult getResult(CShakeView view) {
        return view.result;
    }

    public static void setResult(CShakeView view, ItemListResult result) {
        view.result = result;
    }

    public static ListEntry getEntry(CShakeView view) {
        return view.entry;
    }

    public static void setEntry(CShakeView view, ListEntry entry) {
        view.entry = entry;
    }

    public static void setLoading(CShakeView view, boolean loading) {
        view.loading = loading;
    }

    public static View getResultLayout(CShakeView view) {
        // Looked up by id on every call rather than cached; the same holds for every getter below.
        return view.findViewById(R.id.shake_result);
    }

    public static View getHeadlineLayout(CShakeView view) {
        return view.findViewById(R.id.shake_headline);
    }

    public static ImageView getHeadlineImage(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_headline_image);
    }

    public static TextView getHeadlineTitle(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_headline_title);
    }

    public static TextView getHeadlineSummary(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_headline_summary);
    }

    public static View getPostLayout(CShakeView view) {
        return view.findViewById(R.id.shake_post);
    }

    public static ImageView getPostAvatar(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_post_avatar);
    }

    public static TextView getPostAuthor(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_post_author);
    }

    public static TextView getPostText(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_post_text);
    }

    public static ImageView getPostImage(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_post_image);
    }

    public static View getCardLayout(CShakeView view) {
        return view.findViewById(R.id.shake_card);
    }

    public static ImageView getCardImage(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_card_image);
    }

    public static TextView getCardTitle(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_card_title);
    }

    public static ImageView getCardFlagIcon(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_card_flag);
    }

    public static TextView getCardSubtitle(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_card_subtitle);
    }

    public static TextView getCardDescription(CShakeView view) {
        return (TextView) view.findViewById(R.id.shake_card_description);
    }

    public static View getPictureLayout(CShakeView view) {
        return view.findViewById(R.id.shake_picture);
    }

    public static ImageView getPictureImage(CShakeView view) {
        return (ImageView) view.findViewById(R.id.shake_picture_image);
    }
}
