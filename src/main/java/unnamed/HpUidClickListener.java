/*
 * Click handler that builds a new ActionItem of type 200009 carrying the item user's hpUid and
 * launches it in the adapter's context.
 */
package unnamed;

import android.view.View;

final class HpUidClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    private ItemData item;

    HpUidClickListener(ItemAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem mission = new ActionItem();
        mission.type = 200009;
        // For hpUid 42 the params are "&hpUid=42".
        mission.params = "&hpUid=" + item.user.hpUid;
        ActionLauncher.launch(adapter.context, mission, null);
    }
}
