/*
 * Opens the action of a feed item's first image in the adapter's context.
 */
package unnamed;

import android.view.View;

final class FeedFirstImageClickListener implements android.view.View.OnClickListener
{
    FeedFirstImageClickListener(ItemAdapter adapter, ItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Expects at least one ImageItem in the images list; an empty list throws
        // IndexOutOfBoundsException.
        ActionLauncher.launch(adapter.context, ((ImageItem)item.detail.images.get(0)).action, null);
    }

    private ItemAdapter adapter;
    private ItemData item;
}
