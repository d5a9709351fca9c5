package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopCommentListView;

public final class DismissClickListener2
  implements DialogInterface.OnClickListener
{
  public DismissClickListener2(WeShopCommentListView view) {}
  
  /**
   * Only closes the dialog. The constructor argument is ignored.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
