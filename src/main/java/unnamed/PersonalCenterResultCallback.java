package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.WeShopPersonalCenterView;

/**
 * Activity 返回结果回调
 * 
 */
public final class PersonalCenterResultCallback implements
		ActivityResultCallback {
	final WeShopPersonalCenterView view;

	/**
	 * 初始化 <code>PersonalCenterResultCallback</code> 实例
	 */
	public PersonalCenterResultCallback(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 60234 is handled. needRefresh is cleared before the thread starts, so
		// each flag triggers a single reload.
		if (requestCode == 60234) {
			if (WeShopPersonalCenterView.isNeedRefresh(view)) {
				WeShopPersonalCenterView.setNeedRefresh(view,
						false);
				new Thread(new PersonalCenterReloadTask(this)).start();
			}
		}
	}

}
