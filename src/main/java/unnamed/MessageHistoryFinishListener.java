/*
 * When onDone is called, sets result code 60235 on the activity that hosts the message history
 * view.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener implements FinishListener {
	private WeShopMessageHistroyListView activity;
	
	public MessageHistoryFinishListener(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDone() {
		WeShopMessageHistroyListView.getActivity(this.activity).setResult(60235);
	}
}
