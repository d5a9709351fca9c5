/*
 * Click handler for a reply row that turns the detail page's comment input into a reply. It styles
 * and focuses the input, prefills it with "@nickName:" and opens the soft keyboard. It then stores
 * on the page the replied-to user's id, comment id and content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class ItemReplyClickListener implements View.OnClickListener {
    private ReplyListAdapter parent;

    private Comment reply;

    private int position;

    ItemReplyClickListener(ReplyListAdapter parent, Comment reply, int position) {
        this.parent = parent;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopDetailPageView.getCommentInput(parent.view).setBackgroundResource(R.drawable.shape_pl_bg);
        WeShopDetailPageView.getCommentInput(parent.view).requestFocus();
        // The prefix is saved on the page and the text is set from it, so both match. For nickName
        // "ann" the prefix is "@ann:", five characters, which is the nickName length plus two, the
        // selection set below.
        WeShopDetailPageView.setReplyPrefix(parent.view, "@" + reply.nickName + ":");
        WeShopDetailPageView.getCommentInput(parent.view).setText(WeShopDetailPageView.getReplyPrefix(parent.view));
        // place the cursor after "@nickname:"
        WeShopDetailPageView.getCommentInput(parent.view).setSelection(reply.nickName.length() + 2);

        InputMethodManager mgr = (InputMethodManager) WeShopDetailPageView.getCommentInput(parent.view).getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(WeShopDetailPageView.getCommentInput(parent.view), 0);

        // The user, id and content come from parent.replies at the stored position rather than from
        // reply, so both must point at the same entry.
        WeShopDetailPageView.setReplyUserId(parent.view, ((Comment) parent.replies.get(position)).hpUid);
        WeShopDetailPageView.setReplyCommentId(parent.view, ((Comment) parent.replies.get(position)).commentId);
        WeShopDetailPageView.setReplyContent(parent.view, ((Comment) parent.replies.get(position)).content);
    }
}
