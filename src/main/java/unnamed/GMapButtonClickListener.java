/*
 * Toggles the map screen's panel on each click of the bound button, acting on the panel field of
 * the CListGMapView passed in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGMapView;

/**
 * 地图界面按钮点击事件监听
 */
public final class GMapButtonClickListener implements View.OnClickListener {
	
	// 地图列表
	private CListGMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public GMapButtonClickListener(CListGMapView view) {
    	// 获取地图列表
    	this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
    	this.view.panel.toggle();
    }
}
