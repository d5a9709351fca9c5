/*
 * Opens the page of the user who posted a feed item when that user is tapped.
 */
package unnamed;

import android.view.View;

final class FeedUserClickListener implements View.OnClickListener
{
    FeedUserClickListener(ItemAdapter adapter, ItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // The action has type 200009, and the user id goes into its params, so user id 42 gives
        // "&hpUid=42".
        ActionItem action = new ActionItem();
        action.type = 200009;
        action.params = (new StringBuilder()).append("&hpUid=").append(item.user.id).toString();
        ActionLauncher.launch(adapter.context, action, null);
    }

    private ItemAdapter adapter;
    private ItemData item;
}
