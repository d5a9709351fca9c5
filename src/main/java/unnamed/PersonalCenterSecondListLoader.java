/*
 * Loads one page of the personal center's second list off the UI thread, with kid=3, the second
 * page index and 20 items per page. A successful result is posted to
 * PersonalCenterRefreshRunnable. A failed status or any exception posts DismissDialogRunnable
 * instead.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

public final class PersonalCenterSecondListLoader implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterSecondListLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
	          // As in PersonalCenterListLoader, the kind is appended with "&", so params must
	          // already contain a query string.
	          String link				= WeShopPersonalCenterView.getActionItem(this.view).params + "&kid=3";
	          Context cx				= WeShopPersonalCenterView.getActivity(this.view);
	          ApiResult ar				= ServerApi.fetchPage(cx, link, WeShopPersonalCenterView.getSecondPageIndex(this.view), 20);

	          if (ar.status.success) {
	              WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterRefreshRunnable(this, ar));
	          } else {
	              WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogRunnable(this));
	          }
	    }
		catch (Exception e) {
	          WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogRunnable(this));
	          e.printStackTrace();
	    }
	}
}
