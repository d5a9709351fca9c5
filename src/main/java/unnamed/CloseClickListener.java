/*
 * Closes the map screen when its close button is clicked, by finishing the CListGMapView activity
 * passed to the constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGMapView;

/**
 * 地图界面关闭按钮点击事件监听
 */
public final class CloseClickListener implements View.OnClickListener {
	
	// 地图列表
	private CListGMapView view;

    /**
     * 构造函数
     * @param view 地图列表
     */
    public CloseClickListener(CListGMapView view) {
    	// 获取地图列表
    	this.view = view;
    }
    
	@Override
	public void onClick(View v) {
        view.finish();
	}

}
