/*
 * Handles a tap on one row of the city picker, choosing what to do from the row's position
 * compared with the picker's current level. A row at or past the level starts a background
 * CityLoader when the level is below 2. From level 2 up, it appends the tapped city to the shared
 * selected list and returns that list with result code 10000. Row 1 closes the picker; row 0 also
 * closes it and reports result code 10001 at level 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2793985.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;
	
	CityItemClickListener(CityListAdapter listAdapter, int index) {
		this.adapter	= listAdapter;
		this.position	= index;
	}
	
	@Override
	public final void onClick(View v) {
		// The dialog is shown before branching and dismissed at the end; CityLoader also dismisses
		// it when its thread finishes.
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
        // In lists built by CityLoader, the rows before the level index are the cities already
        // chosen, and the rows from that index on are the cities that can be picked.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
             if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
                  new Thread(new CityLoader(this)).start();
             }
             else {
                  // Example: at level 2, tapping row 5 appends that CityItem to the chain already
                  // chosen, and the whole chain goes back as "preCity".
                  WeShopSelectCityView.getSelectedCities(this.adapter.view).add((CityItem) this.adapter.cities.get(this.position));
                  Intent intent	= new Intent();
                  Bundle bundle	= new Bundle();

                  bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(this.adapter.view));
                  intent.putExtras(bundle);
                  WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
                  WeShopSelectCityView.getActivity(this.adapter.view).finish();
             }
        }
        else if (this.position == 1) {
             WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        else if (this.position == 0) {
        	if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
        		WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
        	}
		    WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();	
	}
}
