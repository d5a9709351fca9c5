/*
 * Collapses the map screen's panel on every touch event delivered to the bound view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.CListGMapView;

/**
 * 地图TouchListener事件
 */
public final class GMapTouchListener implements View.OnTouchListener {
	
	// 地图列表
	private CListGMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public GMapTouchListener(CListGMapView view) {
    	// 获取地图列表
    	this.view = view;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.view.panel.collapse();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the collapse.
        return false;
    }
}
