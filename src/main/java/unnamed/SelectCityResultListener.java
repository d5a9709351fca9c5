/*
 * Relays city selection results for request 0xeb4a: result 10000 is passed up with its intent
 * before finishing, result 10001 just finishes, and any other result leaves the screen open.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultCallback {
	private WeShopSelectCityView view;

	public SelectCityResultListener(WeShopSelectCityView weshopselectcityview) {
		view = weshopselectcityview;
	}
	@Override
	public final void onActivityResult(int i, int j, Intent intent) {
		if (i == 0xeb4a && j == 10000) {
			WeShopSelectCityView.getActivity(view).setResult(10000, intent);
			WeShopSelectCityView.getActivity(view).finish();
		} else if (i == 0xeb4a && j == 10001) {
			WeShopSelectCityView.getActivity(view).finish();
		}
	}
}
