/*
 * Handles gallery selection in two ways. The activity's side menu accepts touches only while
 * position 0 is selected. Selecting the last loaded position starts the next page on a new thread,
 * but only while the page is below the page count and no load is running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * Gallery中item元素的选中事件的监听
 */
public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	// 图片滚动列表
    private CListGalleryView gallery;
    
    // 表格展示的元素
    private ItemListResult items;

    /**
     * Constructor
     * @param view 图片滚动列表
     * @param items 元素集合
     */
    public GalleryItemSelectedListener(CListGalleryView view, ItemListResult items) {
    	this.gallery = view;
    	this.items = items;
    }
    
    /**
     * The last position is this.items.items.size() times the current page, minus 1. For example,
     * 10 items on page 2 gives position 19. Refresh is set to false before nextPage, so
     * GalleryUpdateTask appends the new page instead of clearing the lists.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        /*
         * 触发事件判断，位置为最初的列表时，开放滚动列表最初手势，否则关闭
         */
    	if (position == 0) {
        	// 开放滚动列表最初手势
    		CListGalleryView.getActivity(this.gallery).sideMenu.setTouchable(true);
        } else {
        	// 关闭滚动列表最初手势
        	CListGalleryView.getActivity(this.gallery).sideMenu.setTouchable(false);
        }
        
        /*
         * 当前显示位置到达已加载列表的最后一个的时候开始加载下一页，同时页数还没有达到
         * 总页数，并且不在加载数据中
         */
        if ((this.items.items.size() * CListGalleryView.getPage(this.gallery)) - 1 == position
        && CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(gallery)
        && CListGalleryView.isLoading(this.gallery) == false) {
        	
        	// 设置当前是加载下一页
        	CListGalleryView.setRefresh(this.gallery, false);
        	
            // 页数+1
        	CListGalleryView.nextPage(this.gallery);

            // 开始加载更多数据线程
            Thread itemsLoadThread = new Thread(CListGalleryView.getLoadTask(this.gallery));
            itemsLoadThread.start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
