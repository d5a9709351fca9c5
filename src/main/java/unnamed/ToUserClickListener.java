/*
 * Starts a message load for one user. Each click builds an action of type 240 carrying that user's
 * id and runs a MessageLoadTask with 0 and null for its last three arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    /**
     * Fixed at construction, so every click sends the same id.
     */
    private long userId;

    public ToUserClickListener(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 240;
        // The leading "&" makes this a fragment to append. Example: userId 42 gives "&ToUID=42".
        actionItem.params = ("&ToUID=" + this.userId);
        new MessageLoadTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
    }
}
