/*
 * Finishes a comment deletion once the fade ends, or at once when the row was off screen, by
 * removing the comment from the shared list and refreshing the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class FadeOutListener
  implements Animation.AnimationListener
{
  private CommentFadeOutRunnable parent;
  
  FadeOutListener(CommentFadeOutRunnable parent)
  {
    this.parent = parent;
  }
  
  public final void onAnimationStart(Animation animation) {}
  
  public final void onAnimationEnd(Animation animation)
  {
    WeShopCommentListView.getComments(parent.parent.parentItem.adapter.view).remove(parent.parent.parentItem.item);
    WeShopCommentListView.getCommentAdapter(parent.parent.parentItem.adapter.view).notifyDataSetChanged();
  }
  
  public final void onAnimationRepeat(Animation animation) {}
}
