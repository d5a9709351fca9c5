/*
 * Opens the share screen when the attached view is clicked. It passes the action item and the
 * title of the page info given to the constructor; unlike the commodity share, no image URL is
 * sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ShareActivity;
import cn.zhui.client2793985.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {

	private ContentShowView view;
	private ActionItem ai;
	private HtmlPageInfo pi;
	public ContentShareClickListener(ContentShowView view, ActionItem ai, HtmlPageInfo pi) {
		this.view = view;
		this.ai = ai;
		this.pi = pi;
	}
	
	@Override
	public final void onClick(View v) {
		Intent share = new Intent(view.context, ShareActivity.class);
		share.putExtra("ActionItem", ai);
		share.putExtra("Title", pi.title);
		view.context.startActivity(share);
	}

}
