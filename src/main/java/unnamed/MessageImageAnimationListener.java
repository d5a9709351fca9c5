/*
 * Turns the preview arrow while the preview panel slides in, to 180 degrees at the start and 360
 * at the end.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class MessageImageAnimationListener implements Animation.AnimationListener {
	private MessageImageClickListener owner;
	
	MessageImageAnimationListener(MessageImageClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		// setRotation exists only from API level 11, so older devices skip the turn.
		if(Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getPreviewArrow(owner.adapter.list).setRotation(180F);
		}
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		if(Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getPreviewArrow(owner.adapter.list).setRotation(360F);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
