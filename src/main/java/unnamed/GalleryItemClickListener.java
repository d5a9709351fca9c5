/*
 * Launches an action for the gallery item at the tapped position. It uses the first action whose
 * isDefault is true, or else the first action in the list. A tap outside the loaded items, or on
 * an item with a null or empty action list, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * Gallery中item元素的点击事件的监听
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    
	// 图片滚动列表
	private CListGalleryView gallery;

    /**
     * 构造函数のListener
     * @param view 图片滚动列表
     */
    public GalleryItemClickListener(CListGalleryView view) {
    	// 获取图片滚动列表
    	this.gallery = view;
    }
    
	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {

		// The size test keeps get(position) inside the list. For example, with 5 loaded items,
		// position 5 is skipped.
		if (CListGalleryView.getItems(this.gallery).size() > 0
		&& CListGalleryView.getItems(this.gallery).size() > position) {
			ContentItem item = (ContentItem) CListGalleryView.getItems(this.gallery).get(position);
			
			if (item.actions != null
			&& item.actions.size() > 0) {
				ActionItem action = (ActionItem) item.actions.get(0);
				
				// 优先使用默认动作
				for (int i=0;i<item.actions.size();i++) {
					if (((ActionItem) item.actions.get(i)).isDefault == true) {
						action = (ActionItem) item.actions.get(i);
						break;
					}
				}
				
				if (action != null) {
					ActionLauncher.launch(CListGalleryView.getActivity(this.gallery), action, null);
				}
			}
		}
	}
}
