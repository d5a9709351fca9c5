/*
 * Opens ImageViewDialogActivity for a hotspot image, passing the hotspot's image URL as the
 * SourceID extra. The activity is started from the adapter's activity, and the URL is read at tap
 * time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ImageViewDialogActivity;

final class HotspotImageClickListener implements View.OnClickListener{
	private PersonDetailAdapter adapter;
	private HotspotInfo info;

	HotspotImageClickListener(PersonDetailAdapter owner,HotspotInfo hInfo) {
		adapter=owner;
		info=hInfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", info.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
