package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class CommentFadeOutRunnable
  implements Runnable
{
  final CommentDeleteTask parent;
  
  CommentFadeOutRunnable(CommentDeleteTask parent)
  {
    this.parent = parent;
  }
  
  public final void run()
  {
    // Fades the row from fully opaque to transparent over 500 ms.
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new FadeOutListener(this));
    // List children are indexed from the first visible row. For example, position 7 with first
    // visible 5 gives child 2. A row scrolled out of view is removed without the fade.
    View row = WeShopCommentListView.getListView(parent.parentItem.adapter.view).getChildAt(parent.parentItem.position - WeShopCommentListView.getListView(parent.parentItem.adapter.view).getFirstVisiblePosition());
    if (row == null) {
      new FadeOutListener(this).onAnimationEnd(animation);
    } else {
      row.startAnimation(animation);
    }
  }
}
