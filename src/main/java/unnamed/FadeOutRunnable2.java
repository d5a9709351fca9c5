package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class FadeOutRunnable2
  implements Runnable
{
  final ApprovalCheckTask parent;
  
  FadeOutRunnable2(ApprovalCheckTask paramRa)
  {
    parent = paramRa;
  }
  
  public final void run()
  {
    // Fades the row from fully opaque to transparent over 500 ms.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new FadeOutListener(this));
    // List children are indexed from the first visible row. For example, position 7 with first
    // visible 5 gives child 2. A row scrolled out of view is removed without the fade.
    View localView = WeShopCommentListView.getListView(parent.parentItem.adapter.view).getChildAt(parent.parentItem.position - WeShopCommentListView.getListView(parent.parentItem.adapter.view).getFirstVisiblePosition());
    if (localView == null) {
      new FadeOutListener(this).onAnimationEnd(localAlphaAnimation);
    } else {
      localView.startAnimation(localAlphaAnimation);
    }
  }
}
