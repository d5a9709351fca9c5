/*
 * Builds a server-defined form inside a vertical layout. init either shows a given group or loads
 * it on a worker thread, and show adds the compose box and one checkbox row per extra item. The
 * send button's listener gathers values through getState and runs the first item through runAction
 * on a worker thread. Every network result is posted to handler, which is bound to the main
 * looper, so view and dialog work happens on the UI thread. rows and options are parallel lists:
 * index i in both belongs to group item i + 1.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionSendClickListener;
import unnamed.CharLimitWatcher;
import unnamed.CheckBoxRow;
import unnamed.ComposeBox;
import unnamed.ResponseStatus;
import unnamed.ServerApi;
import unnamed.TextPair;

/**
 * A form the server sends: a text of up to 140 characters, a checkbox row for each further action
 * of the group, and a send button that runs the group's first action with the form's values.
 */
public class ActionView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity host;
    private ComposeBox composeBox;
    private final ArrayList<CheckBoxRow> rows = new ArrayList<CheckBoxRow>();
    private final ArrayList<TextPair> options = new ArrayList<TextPair>();
    /**
     * One State object is reused by every getState call, and its param is overwritten each time.
     */
    private final State state = new State();

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows group, or fetches the form that action opens when there is none yet. */
    public void init(final BaseActivity activity, final ActionItem action, ActionGroup group) {
        host = activity;
        if (group != null) {
            show(group);
            return;
        }
        // With no group yet, loadForm runs off the UI thread and only the display step is posted
        // back.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ActionGroup form = ServerApi.loadForm(activity, action);
                    handler.post(new Runnable() {
                        public void run() {
                            if (form.result.success) {
                                show(form);
                            } else {
                                ActionLauncher.showError(activity, form.result.message, form.result);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception during loading ends in the generic load-failed error.
                    failed(activity);
                }
            }
        }).start();
    }

    private void show(ActionGroup group) {
        composeBox = new ComposeBox(this, getContext());
        addView(composeBox);
        // Starts the counter at zero characters; CharLimitWatcher takes over as the text changes.
        composeBox.counter.setText("0" + getResources().getString(R.string.char_count_suffix));
        composeBox.input.addTextChangedListener(new CharLimitWatcher(this, composeBox));
        // With no items, the send button gets no title or action and no rows are added.
        if (!group.items.isEmpty()) {
            composeBox.button.setText(group.items.get(0).title);
            composeBox.button.setOnClickListener(new ActionSendClickListener(this, group));
            host.imageLoader.loadImage(host, group.items.get(0).iconUrl, composeBox.icon, null, 0, 0, null, 0);
        }
        // Starts at 1 because item 0 belongs to the send button.
        for (int i = 1; i < group.items.size(); i++) {
            CheckBoxRow row = new CheckBoxRow(this, getContext());
            row.checkBox.setText(group.items.get(i).title);
            addView(row);
            rows.add(row);
            options.add(new TextPair(this, group.items.get(i).title, group.items.get(i).params));
        }
    }

    /** Runs action with the form's values; on success the form closes. */
    public static void runAction(final ActionView view, final BaseActivity host, final ActionItem action, final String values) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ResponseStatus status = ServerApi.runAction(host, action, values);
                    view.handler.post(new Runnable() {
                        public void run() {
                            if (status.success) {
                                Toast.makeText(host, status.message, Toast.LENGTH_SHORT).show();
                                // On success the host reports RESULT_OK to its caller and closes.
                                host.setResult(BaseActivity.RESULT_OK);
                                host.finish();
                            } else {
                                ActionLauncher.showError(host, status.message, status);
                            }
                        }
                    });
                } catch (Exception e) {
                    view.failed(host);
                }
            }
        }).start();
    }

    private void failed(final BaseActivity activity) {
        handler.post(new Runnable() {
            public void run() {
                ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
            }
        });
    }

    public static BaseActivity getHost(ActionView view) {
        return view.host;
    }

    /** The form's values: its text and the parameters of the checked rows. */
    public static State getState(ActionView view) {
        // URLEncoder.encode turns spaces into '+', so the text "hi there" gives
        // "&Content=hi+there". Each checked row then appends its item's params as they are.
        StringBuilder values = new StringBuilder("&Content=" + URLEncoder.encode(view.composeBox.input.getText().toString()));
        for (int i = 0; i < view.rows.size(); i++) {
            if (view.rows.get(i).checkBox.isChecked()) {
                values.append(view.options.get(i).second);
            }
        }
        view.state.param = values.toString();
        return view.state;
    }

    public static class State {
        public String param;
    }
}
