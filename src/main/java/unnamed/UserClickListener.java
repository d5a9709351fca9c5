/*
 * Click handler on a reply's user that, for a positive hpUid, launches an ActionItem of type
 * 200009 with params "&hpUid=<id>" in the page's activity; a zero or negative id does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopDetailPageView;

final class UserClickListener implements View.OnClickListener {
    private ReplyListAdapter parent;

    private Comment reply;

    UserClickListener(ReplyListAdapter parent, Comment reply) {
        this.parent = parent;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {
        if (reply.hpUid > 0) {
            ActionItem action = new ActionItem();
            action.type = 200009;
            action.params = "&hpUid=" + reply.hpUid;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(parent.view), action, null);
        }
    }
}
