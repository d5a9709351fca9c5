/*
 * Click listener whose onClick does nothing; the view given to its constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

public final class MessageHistoryNoopClickListener implements View.OnClickListener {
	public MessageHistoryNoopClickListener(WeShopMessageHistroyListView view) {
	}
	
	@Override
	public final void onClick(View v) {
	}
}
