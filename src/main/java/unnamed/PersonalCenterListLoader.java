/*
 * Loads one page of the personal center list, 20 items per page, at the view's current page index.
 * A successful result is posted to PersonalCenterListUpdater. A failed status or any exception
 * posts PersonalCenterDismissTask, so the progress dialog still closes.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterListLoader implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterListLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
	          // "&kid=4" is appended as is, so params must already hold a query string for this to
	          // form a valid parameter.
	          String link				= WeShopPersonalCenterView.getActionItem(this.view).params + "&kid=4";
	          Context cx				= WeShopPersonalCenterView.getActivity(this.view);
	          ApiResult ar				= ServerApi.fetchPage(cx, link, WeShopPersonalCenterView.getCurrentPage(this.view), 20);

	          if (ar.status.success) {
	              WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterListUpdater(this, ar));
	          } else {
	              WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
	          }
	     }
	     catch (Exception e) {
	          WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
	          e.printStackTrace();
	     }
	}
}
