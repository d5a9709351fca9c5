/*
 * Handles the locate button on the Google map screen by posting a LocationToggleTask to the
 * screen's handler. The task reads the screen through this listener's view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGMapView;

/**
 * 地图定位点击事件监听
 */
public final class LocationToggleClickListener implements View.OnClickListener {
	
	// 地图列表
	final CListGMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public LocationToggleClickListener(CListGMapView view) {
        this.view = view;
    } 

    @Override
    public final void onClick(View v) {
    	this.view.handler.post(new LocationToggleTask(this));
    }
}
