/*
 * Runs the first action of a tapped list row through ActionLauncher, then may drop that row from
 * the full list view and redraw the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListFullView;

/**
 * ListView中item元素的点击事件的监听
 */
final class AdapterItemClickListener implements View.OnClickListener {
	
	// 列表adapter
	private ListAdapter adapter;
	
	// 行元素
	private ListRow item;

    /**
     * 构造函数实例化监听类
     * @param adapter 列表adapter
     * @param item 行元素
     */
    AdapterItemClickListener(ListAdapter adapter, ListRow item) {
    	this.adapter = adapter;
    	this.item = item;
    }
    
    /**
     * The handler expects the row to have at least one action, because only actions.get(0) is
     * read. The row is removed when that action's actionId is 402, or when rowType is 4 and the
     * action's removeFlag is 1.
     */
    @Override
    public final void onClick(View v) {
        // 执行行元素的第一个动作
    	ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
    	
    	// 特定动作时，从列表中移除该行
    	if (((ActionItem) item.actions.get(0)).actionId == 402
    	|| (item.rowType == 4 && ((ActionItem) item.actions.get(0)).removeFlag == 1)) {
    		// 删除行元素
    		CListFullView.getRows(adapter.listView).remove(item);
            
            // 更新到界面上
            ListAdapter model = new ListAdapter(adapter.listView,
    				adapter.activity, CListFullView.getPage(adapter.listView),
    				CListFullView.getRows(adapter.listView));
    		
    		// The row list is edited in place. A new ListAdapter built over the same page and rows
    		// is then set, so the view redraws without the removed row.
    		CListFullView.getListView(adapter.listView).setAdapter(model);
    	}
    }
}
