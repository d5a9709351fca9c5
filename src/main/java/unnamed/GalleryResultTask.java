/*
 * Posted by GalleryLoadTask when the server returns an unsuccessful status. On the handler thread
 * it calls the gallery's showError with the gallery's activity and that status. It then puts the
 * status message under the key "text" in a one-entry map inside a local list.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class GalleryResultTask implements Runnable {
	
	private GalleryLoadTask owner;
	
	private ResponseStatus result;
	
	private String message;

	GalleryResultTask(GalleryLoadTask parent, ResponseStatus error, String message) {
		this.owner = parent;
		this.result = error;
		this.message = message;
	}
	
	@Override
	public void run() {
		this.owner.gallery.showError(
			CListGalleryView.getActivity(this.owner.gallery),
			this.result
		);

        ArrayList<Map<String, Object>> listItem =
        	new ArrayList<Map<String, Object>>();

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("text", this.message);
    	listItem.add(map);
	}
}
