/*
 * Opens the action of a feed item's third image in the adapter's context.
 */
package unnamed;

import android.view.View;

final class FeedThirdImageClickListener implements android.view.View.OnClickListener
{
    FeedThirdImageClickListener(ItemAdapter adapter, ItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Expects at least three ImageItems in the images list, otherwise get(2) throws.
        ActionLauncher.launch(adapter.context, ((ImageItem)item.detail.images.get(2)).action, null);
    }

    private ItemAdapter adapter;
    private ItemData item;
}
