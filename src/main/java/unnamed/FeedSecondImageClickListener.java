/*
 * Opens the action of a feed item's second image in the adapter's context.
 */
package unnamed;

import android.view.View;

final class FeedSecondImageClickListener implements android.view.View.OnClickListener
{
    FeedSecondImageClickListener(ItemAdapter adapter, ItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Expects at least two ImageItems in the images list, otherwise get(1) throws.
        ActionLauncher.launch(adapter.context, ((ImageItem)item.detail.images.get(1)).action, null);
    }

    private ItemAdapter adapter;
    private ItemData item;
}
