/*
 * Click handler that launches the action of the first image in the item's content; the images list
 * must hold at least one ImageItem.
 */
package unnamed;

import android.view.View;

final class FirstItemClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    FirstItemClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, ((ImageItem) item.content.images.get(0)).action, null);
    }
}
