/*
 * Click handler that launches the action of the third image in the item's content; the images list
 * must hold at least three ImageItems.
 */
package unnamed;

import android.view.View;

final class ThirdItemClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    ThirdItemClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.context, ((ImageItem) item.content.images.get(2)).action, null);
    }
}
