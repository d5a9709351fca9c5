/*
 * On click, stores this cell's ActionItem as the action of the CListGridView that owns the
 * adapter. It then calls showAction on that view, so the stored item is in place before showAction
 * runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGridView;

/**
 * GridView中item元素的点击事件的监听
 *
 */
final class GridItemClickListener implements View.OnClickListener {
	
	// 方格适配器
	private TextListAdapter adapter;
	
	// 方格项目
	private ActionItem item;

    /**
     * 构造函数
     * @param adapter 方格适配器
     * @param item 方格项目
     */
	GridItemClickListener(TextListAdapter adapter, ActionItem item) {
    	this.adapter = adapter;
    	this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
    	
    	// 设置选中的项目
    	CListGridView.setAction(adapter.view, item);
    	
    	// 展示新Action的内容
    	CListGridView.showAction(adapter.view);
    }
}
