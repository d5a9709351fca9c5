/*
 * Click handler that launches the action of the second image in the item's content; the images
 * list must hold at least two ImageItems.
 */
package unnamed;

import android.view.View;

final class SecondItemClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    SecondItemClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, ((ImageItem) item.content.images.get(1)).action, null);
    }
}
