/*
 * Fades a deleted comment's row out over half a second, then lets ReplyFadeOutListener remove the
 * comment from the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class ReplyFadeOutRunnable implements Runnable {
    final ReplyDeleteTask holder;

    ReplyFadeOutRunnable(ReplyDeleteTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Alpha runs from fully opaque to fully transparent.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new ReplyFadeOutListener(this));
        // The list only has children for visible rows, so position 7 with first visible 5 is child
        // 2.
        View row = WeShopDetailPageView.getCommentList(holder.listener.parent.view).getChildAt(holder.listener.position - WeShopDetailPageView.getCommentList(holder.listener.parent.view).getFirstVisiblePosition());
        // If the row is scrolled out of view, there is nothing to animate, so the removal runs at
        // once without a fade.
        if (row == null) {
            new ReplyFadeOutListener(this).onAnimationEnd(animation);
        } else {
            row.startAnimation(animation);
        }
    }
}
