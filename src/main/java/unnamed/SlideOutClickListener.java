/*
 * Slides the message history preview panel up out of view and hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

final class SlideOutClickListener implements View.OnClickListener
{
    SlideOutClickListener(MessageImageClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // The panel moves from its own position up by the activity height over 500 ms, with no
        // horizontal movement.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, owner.adapter.activity.height * -1);
        animation.setDuration(500L);
        WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.list).startAnimation(animation);
        // The panel is set to 8 (View.GONE) right after the animation starts.
        WeShopMessageHistroyListView.getPreviewPanel(owner.adapter.list).setVisibility(8);
    }

    private MessageImageClickListener owner;
}
