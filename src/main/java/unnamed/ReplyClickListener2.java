package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

final class ReplyClickListener2 implements View.OnClickListener {
    private ReplyContext parent;

    private Comment reply;

    private int position;

    ReplyClickListener2(ReplyContext parent, Comment reply, int position) {
        this.parent = parent;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Prepares the input to answer this reply: it is highlighted, focused and prefilled with
        // "@nickname:".
        WeShopDetailPageView.getReplyInput(parent.view).setBackgroundResource(R.drawable.shape_pl_bg);
        WeShopDetailPageView.getReplyInput(parent.view).requestFocus();
        WeShopDetailPageView.setReplyPrefix(parent.view, "@" + reply.nickname + ":");
        WeShopDetailPageView.getReplyInput(parent.view).setText(WeShopDetailPageView.getReplyPrefix(parent.view));
        // place the cursor after "@nickname:"
        WeShopDetailPageView.getReplyInput(parent.view).setSelection(reply.nickname.length() + 2);

        // The keyboard is requested after focus is set, so the focused input receives it.
        InputMethodManager mgr = (InputMethodManager) WeShopDetailPageView.getReplyInput(parent.view).getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(WeShopDetailPageView.getReplyInput(parent.view), 0);

        // The id and content come from parent.replies at the stored position rather than from
        // reply, so both must point at the same entry.
        WeShopDetailPageView.setReplyId(parent.view, ((Comment) parent.replies.get(position)).id);
        WeShopDetailPageView.setReplyContent(parent.view, ((Comment) parent.replies.get(position)).content);
    }
}
