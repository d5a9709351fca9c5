/*
 * Forwards a reload request from the refresh button to CListGalleryView.reload for the gallery
 * given at construction.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * 图片滚动列表刷新按钮点击的回调处理
 */
public final class GalleryRefreshCallback implements PageReloadCallback {
    
	// 图片滚动列表
	private CListGalleryView gallery;
    
    /**
     * 构造函数のCallback
     * @param view 图片滚动列表
     */
    public GalleryRefreshCallback(CListGalleryView view) {
    	// 获取图片滚动列表
    	this.gallery = view;
    }

	@Override
	public final void onReload() {
		CListGalleryView.reload(this.gallery);
	}

}
