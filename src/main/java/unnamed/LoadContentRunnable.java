/*
 * Worker-thread loader for the content view. It fetches a page through ServerApi.fetchPage, using
 * the view's URL, NavID, page number, refresh flag and stored preferences. It then posts display
 * to the UI handler or shows the status's action dialog. Shared flags on the view allow one load
 * at a time and reset paging when the page changes.
 */
package unnamed;

import cn.zhui.client2793985.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView view;

	public LoadContentRunnable(ContentShowView _view) {
		view = _view;
	}

	public final void run() {
		try {
			// The loading flag drops overlapping calls; it is cleared when each load ends.
			if (!view.loading) {
				ServerApi.log("ZhuiDebug", "screenwidth"+view.screenwidth+":");
				view.loading = true;
				// A url#NavID different from the last loaded page restarts at page 1, and page 1
				// starts a fresh content buffer; later pages keep the existing buffer.
				if (!(view.url + "#" + view.NavID).equals(view.loadedPage)) {
					view.CurrentPage = 1;
				}
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				int noOpt=view.prefs.getInt("NoOptimize", 0);
				view.NightMode=view.prefs.getBoolean("NightMode", false);
				view.contentshowInfo = ServerApi.fetchPage(
						view.context, view.actionItem.zid,
						view.actionItem.actionId, view.url,
						view.actionItem.params, view.CurrentPage,
						noOpt, view.NavID, view.Refresh,view.screenwidth,view.actionItem,view.Refresh=="1");
				// Refresh applies to one fetch only and is reset afterwards.
				view.Refresh="0";
				view.progressDialog.dismiss();
				ServerApi.log("ZhuiDebug", "EndLoadingHtml");
				if(view.contentshowInfo.status.success){
					view.mHandler.post(new ShowContentRunnable(this));
					view.loading = false;
				}else{
					view.loading = false;
					view.progressDialog.dismiss();
					ResponseStatus aData=view.contentshowInfo.status;
					view.GetActionDialog(view.context,aData);
				}

			}
		} catch (Exception ex) {
			// Any failure clears the flag and dismisses the progress dialog so a later retry can
			// run; the error is shown on the UI thread.
			ex.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ShowErrorRunnable(this, ex));
		}
	}
}
