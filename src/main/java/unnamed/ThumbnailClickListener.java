/*
 * Click handler that launches a new ActionItem of type 200009 with params "&hpUid=<id>" for the
 * favorite item's hpUid, using the page's activity reached through the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener {

	private FavoriteItem item;

	private ThumbnailAdapter adapter;

	ThumbnailClickListener(ThumbnailAdapter adapter, FavoriteItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.params = "&hpUid=" + item.hpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.page), action, null);
	}
}
