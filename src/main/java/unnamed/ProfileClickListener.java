package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class ProfileClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private Comment item;
  
  ProfileClickListener(CommentListAdapter paramN, Comment paramO)
  {
    this.adapter = paramN;
    this.item = paramO;
  }
  
  public final void onClick(View paramView)
  {
    // Opens a profile only for a positive user id. It is also disabled under action type 222,
    // where the approve row is shown instead.
    if ((item.hpUid > 0L) && (WeShopCommentListView.getAction(adapter.view).type != 222))
    {
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 200009;
      // The user id goes in the "hpUid" parameter of action type 200009.
      localActionItem.params = ("&hpUid=" + item.hpUid);
      ActionLauncher.launch(adapter.activity, localActionItem, null);
    }
  }
}
