/*
 * On resume, passes the gallery's stored load result to the activity's onListLoaded again, without
 * making a new request.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * 图片滚动列表结果的展示的回调处理
 */
public final class GalleryLoadCallback implements LoadCallback {

	// 图片滚动列表
    private CListGalleryView gallery;
    
    /**
     * 构造函数のCallback
     * @param view 图片滚动列表
     */
    public GalleryLoadCallback(CListGalleryView view) {
    	// 获取图片滚动列表
    	this.gallery = view;
    }

    @Override
    public final void onResume() {
        CListGalleryView.getActivity(gallery).onListLoaded(CListGalleryView.getResult(gallery));
    }
}
