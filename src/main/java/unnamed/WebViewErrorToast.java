/*
 * Posted by ContentShowWebViewClient on load errors. It shows a long toast made of the web error
 * label, then ": ", then the error description.
 */
package unnamed;

import cn.zhui.client2793985.R;

final class WebViewErrorToast implements Runnable{
	private ContentShowWebViewClient client;
	private String message;
	
	WebViewErrorToast(ContentShowWebViewClient aClient,String theMessage){
		client=aClient;
		message=theMessage;
	}
	
	public final void run() {
		android.widget.Toast.makeText(client.view.context, new StringBuilder(String.valueOf(client.view.context.getString(R.string.web_error))).append(": ").append(message).toString(), 1).show();
	}

}
