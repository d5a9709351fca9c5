/*
 * A Handler with no handling of its own: messages fall through to the base implementation, and the
 * gallery argument is not kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2793985.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView outer) {
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
