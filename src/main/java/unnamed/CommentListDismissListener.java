/*
 * Closes the dialog whose button was pressed; the comment list view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class CommentListDismissListener
  implements DialogInterface.OnClickListener
{
  public CommentListDismissListener(WeShopCommentListView view) {}
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
