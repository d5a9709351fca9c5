/*
 * Click handler for a choice dialog built from a response status; picking an action launches it
 * through ActionLauncher in the stored context, and picking the retry entry reruns the list view's
 * load runnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListView;

public final class ItemClickListener implements android.content.DialogInterface.OnClickListener{

    private ResponseStatus data;
    private Context context;
    private CListView listView;
    private CharSequence[] choices;
    
    public ItemClickListener(CListView view, ResponseStatus data2,
            Context context2, CharSequence[] choices2) {
        listView = view;
        data = data2;
        context = context2;
        choices = choices2;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which){
        // the actions come first, followed by the retry entry
        if (which < data.actions.size()) {
            ActionLauncher.launch(context, (ActionItem) data.actions.get(which), null);
        } else if ((which == data.actions.size()) && (!data.hideRetry)) {
            // With three actions, index 3 is the retry entry and restarts loading unless hideRetry
            // is set; any higher index does nothing.
            new Thread(CListView.getLoadRunnable(listView)).start();
        } else {
            CharSequence[] choices = this.choices;
        }
    }
}
