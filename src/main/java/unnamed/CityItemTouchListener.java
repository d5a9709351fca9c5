/*
 * Gives city rows press feedback. On ACTION_DOWN the row turns the mainPanel colour. Any other
 * action except ACTION_MOVE, such as up or cancel, restores the colour CityListAdapter.getView
 * gave that row. At level 1, row 0 uses defaultColor. At level 2, row 0 uses defaultColor and row
 * 1 a half-transparent form of it. All other rows are white.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;
	
	CityItemTouchListener(CityListAdapter listAdapter, int index) {
			this.adapter	= listAdapter;
			this.position	= index;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.mainPanel));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
	          // This switch must match the colouring switch in CityListAdapter.getView, or a row
	          // changes colour after it is pressed and released.
	          switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
	          case 1:
	               if (this.position == 0) {
	                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.string.defaultColor)));
	                    break;
	               }
	               else {
	                    v.setBackgroundColor(Color.WHITE);
	                    break;
	               }
	          case 2:
	               if (this.position == 0) {
	                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.string.defaultColor)));
	                    break;
	               }
	               if (this.position == 1) {
	            	   // replace turns a leading "#ff" alpha into "#7f", so "#ff3366cc" becomes
	            	   // "#7f3366cc", about half opacity; a string without "#ff" is parsed
	            	   // unchanged.
	            	   v.setBackgroundColor(Color.parseColor((WeShopSelectCityView.getActivity(this.adapter.view).getString(R.string.defaultColor)).replace("#ff", "#7f")));
	            	   break;
	               }
	               else {
	            	   v.setBackgroundColor(Color.WHITE);
	                   break;
	               }
	           default:
            	   v.setBackgroundColor(Color.WHITE);
	               break;
	          }
		}
		// Returning false leaves the touch unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}
