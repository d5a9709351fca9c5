/*
 * Opens ImageViewDialogActivity for a person row's image, passing the item's image URL as the
 * SourceID extra. The activity is started from the adapter's activity, and the URL is read at tap
 * time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ImageViewDialogActivity;

final class ItemImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonItem item;

	ItemImageClickListener(PersonDetailAdapter owner, PersonItem aItem) {
		adapter = owner;
		item = aItem;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
