/*
 * Builds the action's intent through ActionLauncher, sets the WeShopMyOrder extra to true and
 * starts it. The container and layout params given to the constructor are not stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.component.LayoutRelative;

/** Opens my orders of the action's FilterType: mode 1 for a result, else as a plain start. */
public final class FilterTask {
    private Context context;
    private ActionItem action;
    private int mode;
    private InnerItem innerItem;

    public FilterTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
    }

    public void execute() {
        Intent intent = ActionLauncher.intent(context, action, innerItem).putExtra("WeShopMyOrder", true);
        // Mode 1 requires the context to be an Activity, because it is cast to start for a result
        // under request code 60234. Any other mode works with any context.
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }
}
