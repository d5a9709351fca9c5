/*
 * Merges a loaded page into the gallery's two collections, text items and image rows, and updates
 * the Gallery widget. On a refresh both collections are cleared; otherwise a trailing loading
 * placeholder is removed from each. The result's items are appended if it has any, or else its
 * images. Page 1 gets a new adapter and later pages update the existing one. Finally the activity
 * receives the result through onListLoaded, and the loading flag is cleared so
 * GalleryItemSelectedListener can start another page.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 图片列表数据显示工作任务线程
 */
public final class GalleryUpdateTask implements Runnable {
	
	// 图片滚动列表
	private CListGalleryView gallery;
	
	/**
	 * 构造函数
	 * @param view 图片滚动列表
	 */
	public GalleryUpdateTask(CListGalleryView view) {
		this.gallery = view;
	}

	@Override
	public void run() {

		/*
         * 如果是下拉刷新，则清空原有的列表，在展示的时候重新加载
         */
        if (CListGalleryView.isRefresh(this.gallery) == true) {
            // 清空原有的列表
        	CListGalleryView.getItems(this.gallery).clear();
        	CListGalleryView.getRows(this.gallery).clear();
        } else {
        	// 如果末尾是进度条项目，则移除该项目
    		if (CListGalleryView.getItems(this.gallery).size() > 0
    		&& CListGalleryView.getItems(this.gallery).get(CListGalleryView.getItems(this.gallery).size() - 1) instanceof LoadingListItem) {
    			// Drops the trailing LoadingListItem placeholder. With a page count of 1, the
    			// current GalleryListAdapter is also re-pointed at the list and notified at once.
    			CListGalleryView.getItems(this.gallery).remove(CListGalleryView.getItems(this.gallery).size()-1);
    			
    			// 只有一页时刷新当前页面的列表
    			if (CListGalleryView.getPageCount(this.gallery) == 1) {
    				GalleryListAdapter adapter = ((GalleryListAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
    				
    				adapter.items = CListGalleryView.getItems(this.gallery);
    				adapter.notifyDataSetChanged();
    			}
    		}
    		
    		// 如果末尾是进度条图片项目，则移除该项目
    		if (CListGalleryView.getRows(this.gallery).size() > 0
    		&& CListGalleryView.getRows(this.gallery).get(CListGalleryView.getRows(this.gallery).size() - 1) instanceof LoadingImageItem) {
    			// Same step for image rows: drops the trailing LoadingImageItem placeholder. With
    			// a page count of 1, the current GalleryImageAdapter is re-pointed and notified.
    			CListGalleryView.getRows(this.gallery).remove(CListGalleryView.getRows(this.gallery).size()-1);
    			
    			// 只有一页时刷新当前页面的列表
    			if (CListGalleryView.getPageCount(this.gallery) == 1) {
    				GalleryImageAdapter adapter = ((GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
    				
    				adapter.images = CListGalleryView.getRows(this.gallery);
    				adapter.notifyDataSetChanged();
    			}
    		}
        }
		
		//　如果列表数据中和列表图片中没有内容时，显示空页面
        if ((CListGalleryView.getItems(this.gallery).size() > 0 || CListGalleryView.getRows(this.gallery).size() > 0) == false) {
            // This test sees the collections after clearing or placeholder removal, but before
            // this page's entries are appended below.
            this.gallery.showEmpty(CListGalleryView.getResult(this.gallery).header);
        } else {
            CListGalleryView.applyInfo(this.gallery, CListGalleryView.getResult(this.gallery).header);
        }

        // Items take precedence: images from the result are appended only when the result has no
        // items.
        if (CListGalleryView.getResult(this.gallery).items.size() > 0) {
            // 如果存在数据列表，将结果追加到列表后面
        	for (ContentItem item : (ArrayList<ContentItem>) CListGalleryView.getResult(this.gallery).items) {
        		CListGalleryView.getItems(this.gallery).add(item);
        	}

        	int total = CListGalleryView.getResult(this.gallery).total;
            // pageSize holds the current page number. Page 1 sets a new GalleryListAdapter, and
            // any later page re-points the adapter already on the widget.
            int pageSize = CListGalleryView.getPage(gallery);

            if (pageSize > 1) {
            	// The cast expects the current adapter to be a GalleryListAdapter. Any exception
            	// is caught and ignored, so the widget then keeps showing its previous data.
            	try {
                    // 更新现在组件中的列表数据
                    GalleryListAdapter adapter = ((GalleryListAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());

                    adapter.items = CListGalleryView.getItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // 组件设定数据
            	CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryListAdapter(this.gallery,CListGalleryView.getActivity(this.gallery)));
            }
    	} else if (CListGalleryView.getResult(this.gallery).images.size() > 0) {

    		// 如果存在数据图片，将结果追加到图片列表后面
    		for (ListRow row : (ArrayList<ListRow>) CListGalleryView.getResult(this.gallery).images) {
    			CListGalleryView.getRows(this.gallery).add(row);
    		}

        	int total = CListGalleryView.getResult(this.gallery).total;

            if (CListGalleryView.getPage(this.gallery) > 1) {
	            // Same update for images. An exception, such as a failed cast of the current
	            // adapter to GalleryImageAdapter, is ignored and leaves the widget unchanged.
	            try {
	                // 更新列表数据
	                GalleryImageAdapter adapter = ((GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
	                
	                adapter.images = CListGalleryView.getRows(this.gallery);
	                adapter.notifyDataSetChanged();
	            } catch (Exception e) {
	            }
	        } else {
	            // 组件设定数据
	            CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryImageAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
	        }
    	}

    	// 将结果应用到页面
    	CListGalleryView.getActivity(this.gallery).onListLoaded(CListGalleryView.getResult(this.gallery));
    	
    	// 清除加载中标识
        CListGalleryView.setLoading(this.gallery, false);
	}
}
