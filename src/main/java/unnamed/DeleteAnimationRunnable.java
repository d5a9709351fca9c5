/*
 * Fades the deleted cart row from opaque to transparent over 300 ms and hands the finish to a
 * DeleteAnimationListener. When the row is not on screen, that listener's end callback is called
 * directly, so the removal happens either way.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import cn.zhui.client2793985.view.WeShopCartView;

/** Fades the deleted row out; its listener then removes it. */
final class DeleteAnimationRunnable implements Runnable {
    final CartDeleteRequest parent;

    DeleteAnimationRunnable(CartDeleteRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(300);
        DeleteAnimationListener listener = new DeleteAnimationListener(this);
        animation.setAnimationListener(listener);
        ListView list = WeShopCartView.getListView(parent.parent.itemCheckListener.adapter.view);
        // The adapter position minus the first visible position gives the index among on-screen
        // children. For example, position 7 with first visible 5 is child 2.
        View row = list.getChildAt(parent.parent.itemCheckListener.position - list.getFirstVisiblePosition());
        // getChildAt returns null for a row scrolled out of view, and such a row would never play
        // the animation. The end callback therefore runs at once.
        if (row == null || !row.isShown()) {
            listener.onAnimationEnd(animation);
        } else {
            row.startAnimation(animation);
        }
    }
}
