/*
 * Turns the comment input into a reply to one comment. It fills in an @nickname prefix, places the
 * cursor after it, opens the soft keyboard and records which user and comment the reply targets.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class ReplyClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private Comment item;
  private int position;
  
  ReplyClickListener(CommentListAdapter adapter, Comment item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }
  
  public final void onClick(View view)
  {
    WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.shape_pl_bg);
    WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
    WeShopCommentListView.setReplyPrefix(adapter.view, "@" + item.nickName + ":");
    WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
    // The cursor sits after the @ and colon around the nickname; for the nickname Amy the prefix
    // @Amy: has length 5, so the selection is 5.
    WeShopCommentListView.getCommentInput(adapter.view).setSelection(item.nickName.length() + 2);
    ((InputMethodManager)WeShopCommentListView.getCommentInput(adapter.view).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(adapter.view), 0);
    // The ids are read from the list entry at the bound position.
    WeShopCommentListView.setReplyUserId(adapter.view, ((Comment)adapter.items.get(position)).hpUid);
    WeShopCommentListView.setReplyCommentId(adapter.view, ((Comment)adapter.items.get(position)).commentId);
  }
}
