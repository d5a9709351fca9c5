/*
 * Runs off the UI thread after a tap on a pickable city and asks ServerApi for the child cities of
 * the tapped item's id. On failure, or when the result has no next level, it shows a tip dialog on
 * the UI thread. Otherwise it opens the next picker level in a BaseActivity for request code
 * 60234. The tapped city is pushed onto the shared selected list only while the extras are built,
 * then popped again. Both the normal and the exception path dismiss the click listener's progress
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoader implements Runnable {
	private CityItemClickListener owner;
	
	CityLoader(CityItemClickListener listener) {
		this.owner	= listener;
	}
	
	@Override
	public final void run() {
		try {
	        CityListResult result	= ServerApi.fetchCityList(WeShopSelectCityView.getActivity(this.owner.adapter.view), ((CityItem) this.owner.adapter.cities.get(this.owner.position)).id);
	        if (!result.status.success) {
	            // The dialog is built on this thread, and only its show runs on the UI thread
	            // through the method reference.
	            WeShopSelectCityView.getActivity(this.owner.adapter.view).runOnUiThread((new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.owner.adapter.view)).setIcon(R.drawable.ic_tip).setTitle(R.string.tip_info).setMessage(result.status.message).setNeutralButton(R.string.dialog_ok, new CityDialogDismissListener(this)))::show);
	        }
	        else if (result.hasNextLevel) {
	             // This push is undone by the remove further down, so the shared list ends as it
	             // began.
	             WeShopSelectCityView.getSelectedCities(this.owner.adapter.view).add(this.owner.adapter.cities.get(this.owner.position));
	             Intent intent	= new Intent(WeShopSelectCityView.getActivity(this.owner.adapter.view), BaseActivity.class);
	             Bundle bundle	= new Bundle();
	             // Prefixes the child list with the chosen chain: with [A] selected and B tapped
	             // at level 1, the new list begins A, B and the level passed on is 2, so its first
	             // two rows are the chain.
	             result.cities.addAll(0, WeShopSelectCityView.getSelectedCities(this.owner.adapter.view));
	             bundle.putSerializable("cityListInfo", result);
	             bundle.putInt("level", WeShopSelectCityView.getLevel(this.owner.adapter.view) + 1);
	             // A clone is stored so that the bundle keeps the chain including the tapped city
	             // after the pop that follows.
	             bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getSelectedCities(this.owner.adapter.view).clone());
	             // Pops the tapped city just pushed, the last element.
	             WeShopSelectCityView.getSelectedCities(this.owner.adapter.view).remove(WeShopSelectCityView.getSelectedCities(this.owner.adapter.view).size() - 1);
	             intent.putExtras(bundle);

	             ActionItem action	= new ActionItem();
	             // The started activity receives a bare ActionItem with type 200005 next to the
	             // bundle.
	             action.type	= 200005;
	             intent.putExtra("ActionItem", action);
	             WeShopSelectCityView.getActivity(this.owner.adapter.view).startActivityForResult(intent, 60234);
	        }
	        else {	  	                	
	            WeShopSelectCityView.getActivity(this.owner.adapter.view).runOnUiThread((new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.owner.adapter.view)).setIcon(R.drawable.ic_tip).setTitle(R.string.tip_info).setMessage(R.string.tips_no_next_city).setNeutralButton(R.string.dialog_ok, new CityDialogCloseListener(this)))::show);
	        }	      
	        // Also dismissed in the catch, so a thrown fetch does not leave the dialog showing.
	        WeShopSelectCityView.getProgressDialog(this.owner.adapter.view).dismiss();
		}
		catch (Exception e) {
	          WeShopSelectCityView.getProgressDialog(this.owner.adapter.view).dismiss();
	          e.printStackTrace();
	     }
	}
}
