package unnamed;

/**
 * Shows a long toast: a fixed prefix string, a colon, then the WebView error description.
 */
final class WebViewErrorToast implements Runnable{
	private ContentShowWebViewClient client;
	private String message;
	
	WebViewErrorToast(ContentShowWebViewClient aClient,String theMessage){
		client=aClient;
		message=theMessage;
	}
	
	public final void run() {
		android.widget.Toast.makeText(client.view.context, new StringBuilder(String.valueOf(client.view.context.getString(2131165263))).append(": ").append(message).toString(), 1).show();
	}

}
