/*
 * Opens the option list screen from the user-info view, flagged as extended and as coming from
 * user info, and waits for its result under request code 0xeb4a.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.OptionListActivity;
import cn.zhui.client2793985.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener 
				  implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	public UserInfoOptionsClickListener(
			WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is sent only for "1" or "0"; any other value leaves the extra out.
		if(WeShopUserInfoView.getHideAccount(view).equals("1"))
			intent.putExtra("HideAccount", true);
		else if(WeShopUserInfoView.getHideAccount(view).equals("0"))
			intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 0xeb4a);
	}
}
