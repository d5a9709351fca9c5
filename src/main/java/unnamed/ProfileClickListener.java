/*
 * Opens a user's profile action from a comment avatar when the comment has a positive user id and
 * the list's action type is not 222.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class ProfileClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private Comment item;
  
  ProfileClickListener(CommentListAdapter adapter, Comment item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    if ((item.hpUid > 0L) && (WeShopCommentListView.getAction(adapter.view).type != 222))
    {
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200009;
      // For a user id of 42 the params read &hpUid=42.
      actionItem.params = ("&hpUid=" + item.hpUid);
      ActionLauncher.launch(adapter.activity, actionItem, null);
    }
  }
}
