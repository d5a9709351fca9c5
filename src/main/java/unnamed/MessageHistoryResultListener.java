/*
 * Reacts to a result code: only code 4 sets result 60235 on the history view's activity, and other
 * codes are ignored.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultListener implements ResultListener {
	private WeShopMessageHistroyListView activity;
	
	public MessageHistoryResultListener(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResultCode(int resultCode) {
		if (resultCode == 4) {
			WeShopMessageHistroyListView.getActivity(this.activity).setResult(60235);
		}
	}
}
