/*
 * Shows a person's header, three stat blocks, two buttons, an item list and a more button, and
 * fetches the person on a background thread when no page info is given. init must run first: it
 * sets the activity, action and loading dialog, and installs this view's reload and load callbacks
 * on the activity. reload shows the dialog and runs the single loadTask on a new thread.
 * bindDetail posts a PersonDetailBinder to the main-looper handler, so binding happens on the UI
 * thread whichever thread calls it. The static getters expose the private state and each child
 * view to the loader, binder and dialog listener. The child views are looked up by id on every
 * call rather than cached.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailResult;
import unnamed.ResponseStatus;

/**
 * A person: avatar, name, signature, intro, three counts and two buttons, and the person's items.
 */
public class PersonDetailPageView extends LinearLayout {
    /**
     * The main-looper handler that bindDetail posts to; getUiHandler hands out the same instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem moduleInfo;
    private HtmlPageInfo detail;
    private LoadingDialog progressDialog;
    /**
     * Cleared by showStatusDialog. Apart from that it is read and written only through isLoading
     * and setLoading.
     */
    private boolean loading;
    /**
     * One loader made with this view and reused by every reload; each reload runs it on a fresh
     * thread.
     */
    private final Runnable loadTask = new PersonDetailLoader(this);

    public PersonDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout's views are attached as children of this vertical layout, which is what the
        // id lookups below search.
        LayoutInflater.from(context).inflate(R.layout.person_detail, this, true);
    }

    /** Shows pageInfo, or fetches the action's person when there is none yet. */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo pageInfo) {
        this.activity = activity;
        moduleInfo = action;
        progressDialog = LoadingDialog.create(activity);
        // These replace the activity's callbacks, so the last page to call init receives reload
        // and load events.
        activity.reloadCallback = new PersonDetailRefreshCallback(this);
        activity.loadCallback = new PersonDetailLoadCallback(this);
        // When page info is given, it is stored and its person bound at once, with no dialog and
        // no thread. Otherwise reload fetches the person.
        if (pageInfo == null) {
            reload(this, activity);
        } else {
            detail = pageInfo;
            bindDetail(this, activity, pageInfo.person);
        }
    }

    /** Fetches the person again. */
    public static void reload(PersonDetailPageView view, BaseActivity activity) {
        // Uses the dialog created in init, so init must run before any reload.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void bindDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailResult result) {
        // Binding is posted rather than run here, so this may be called from the loader thread.
        view.handler.post(new PersonDetailBinder(view, result, activity));
    }

    /** The status of a failed load: its message, its actions and a retry unless hidden. */
    public void showStatusDialog(BaseActivity activity, ResponseStatus status) {
        // The dialog is dismissed and loading cleared before the choices are offered.
        progressDialog.dismiss();
        loading = false;
        // The localised retry label is passed to the status, which builds the entries. The
        // listener receives this same array along with the status and activity.
        CharSequence[] items = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new PersonDetailDialogListener(this, status, activity, items)).show();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getModuleInfo(PersonDetailPageView view) {
        return view.moduleInfo;
    }

    public static HtmlPageInfo getDetail(PersonDetailPageView view) {
        return view.detail;
    }

    public static void setDetail(PersonDetailPageView view, HtmlPageInfo detail) {
        view.detail = detail;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Handler getUiHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }

    /**
     * Reads the width stored on the activity given to init, so it needs init to have run.
     */
    public static int getScreenWidth(PersonDetailPageView view) {
        return view.activity.screenWidth;
    }

    /**
     * Like every view getter below, this calls findViewById anew each time and returns null when
     * the inflated layout has no view with that id.
     */
    public static View getHeaderLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_header);
    }

    public static ImageView getAvatarView(PersonDetailPageView view) {
        return (ImageView) view.findViewById(R.id.person_avatar);
    }

    public static TextView getNameView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_name);
    }

    public static View getGenderView(PersonDetailPageView view) {
        return view.findViewById(R.id.person_gender);
    }

    public static TextView getSignatureView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_signature);
    }

    public static TextView getIntroView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_intro);
    }

    /**
     * The three stat blocks have separate ids, and each has its own count and label views further
     * down.
     */
    public static View getFirstStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat1);
    }

    public static View getSecondStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat2);
    }

    public static View getThirdStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat3);
    }

    /**
     * Count and label are separate text views, so each stat's number and caption can be set apart.
     */
    public static TextView getFirstStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_count);
    }

    public static TextView getFirstStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_label);
    }

    public static TextView getSecondStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_count);
    }

    public static TextView getSecondStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_label);
    }

    public static TextView getThirdStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_count);
    }

    public static TextView getThirdStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_label);
    }

    public static Button getActionButton(PersonDetailPageView view) {
        return (Button) view.findViewById(R.id.person_action);
    }

    public static Button getSecondActionButton(PersonDetailPageView view) {
        return (Button) view.findViewById(R.id.person_second_action);
    }

    /**
     * The list is found inside the inflated layout, so repeated calls return the same ListView.
     */
    public static ListView getItemListView(PersonDetailPageView view) {
        return (ListView) view.findViewById(R.id.person_items);
    }

    public static Button getMoreButton(PersonDetailPageView view) {
        return (Button) view.findViewById(R.id.person_more);
    }
}
