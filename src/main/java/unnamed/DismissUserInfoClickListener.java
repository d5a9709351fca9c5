/*
 * Dialog button listener that closes whichever dialog it is attached to; the user info view given
 * to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class DismissUserInfoClickListener implements
		android.content.DialogInterface.OnClickListener {
	public DismissUserInfoClickListener(WeShopUserInfoView weshopuserinfoview) {
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
