/*
 * Animation listener that, once the animation ends, removes the listener's reply from the
 * adapter's list and refreshes the page's comment adapter. When the list becomes empty, it hides
 * the reply container and shows the empty view with the no-reply text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class ReplyFadeOutListener implements Animation.AnimationListener {
    private ReplyFadeOutRunnable runnable;

    ReplyFadeOutListener(ReplyFadeOutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The list changes only after the animation has ended; remove(Object) drops the first
        // equal entry.
        runnable.holder.listener.parent.replies.remove(runnable.holder.listener.reply);
        WeShopDetailPageView.getCommentAdapter(runnable.holder.listener.parent.view).notifyDataSetChanged();

        if (runnable.holder.listener.parent.replies.size() <= 0) {
            WeShopDetailPageView.getReplyContainer(runnable.holder.listener.parent.view).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyView(runnable.holder.listener.parent.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(runnable.holder.listener.parent.view).setText(R.string.wsDetailNoReply);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
