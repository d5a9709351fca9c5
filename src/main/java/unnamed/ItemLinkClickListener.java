/*
 * Row click handler set by PersonDetailAdapter. It launches the PersonItem's action, with the
 * adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class ItemLinkClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;

	private PersonItem item;

	ItemLinkClickListener(PersonDetailAdapter owner, PersonItem aItem) {
		adapter = owner;
		item = aItem;
	}

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
