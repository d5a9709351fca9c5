/*
 * Runnable that sends the text in the message input to the server and reports back through the UI
 * handler. It builds the request URL from the base URL, the action params, the URL-encoded message
 * and the common params, and wraps the answer in a VerifyMessageResponse. It posts
 * MessageAppendRunnable on success and MessageSendSuccessRunnable on a failed status; an exception
 * posts its message.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final MessageSendClickListener host;
	
	public MessageSendTask(MessageSendClickListener host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.host.historyView);
			String zid = WeShopMessageHistroyListView.getActionItem(this.host.historyView).params;
			// The input is read when the task runs and is cleared only after a successful send.
			String message = WeShopMessageHistroyListView.getMessageInput(this.host.historyView).getText().toString();
			
			StringBuffer url = new StringBuffer();
			url.append(UrlConfig.getBaseUrl(activity, ""));
			url.append("/weshop/user/WsMsgAdd.");
			url.append(UrlConfig.extension);
			url.append("?");
			// params goes in raw right after "?", so it must already be a query fragment.
			url.append(zid);
			url.append("&Msg=");
			// URLEncoder.encode without a charset uses the platform default encoding.
			url.append(URLEncoder.encode(message));
			url.append(UrlConfig.getCommonParams(activity));
		
			VerifyMessageResponse result = new VerifyMessageResponse(HttpClient.request(activity, url.toString(), 0, true, false));
			if(!result.status.success){
				WeShopMessageHistroyListView.getUiHandler(this.host.historyView).post(new MessageSendSuccessRunnable(this, result));
			}else{
				WeShopMessageHistroyListView.getUiHandler(this.host.historyView).post(new MessageAppendRunnable(this, result));
			}
		} catch(Exception e) {
			e.printStackTrace();
			// The lambda captures the exception, which is effectively final, and shows its message
			// through the UI handler.
			WeShopMessageHistroyListView.getUiHandler(this.host.historyView).post(() -> WeShopMessageHistroyListView.showError(this.host.historyView, WeShopMessageHistroyListView.getActivity(this.host.historyView), e.getMessage()));
		}
	}
}
