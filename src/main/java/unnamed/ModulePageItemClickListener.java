/*
 * Click listener for a list dialog built from a response status. It maps the chosen index onto the
 * status actions and launches the matching action; for the index just after them, it reruns the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.ModulePageView;

public final class ModulePageItemClickListener implements android.content.DialogInterface.OnClickListener {
    private ModulePageView view;
	private ResponseStatus result;
    private Context context;
    private CharSequence[] items;

    public ModulePageItemClickListener(ModulePageView view,ResponseStatus result, Context context, CharSequence[] arraycharsequence) {
        this.view=view;
        this.result=result;
        this.context = context;
        items = arraycharsequence;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Items are the status actions, followed by a retry entry unless retry is disabled
        if(i < result.actions.size()) {
            // For example, with 2 actions, indices 0 and 1 launch actions. Index 2 retries unless
            // hideRetry is set; when it is set, index 2 launches nothing.
            ActionLauncher.launch(context, (ActionItem)result.actions.get(i), null);
        } else
        if(i == result.actions.size() && !result.hideRetry) {
            (new Thread(ModulePageView.getLoadTask(view))).start();
        } else {
            CharSequence acharsequence[] = items;
        }
    }
}
