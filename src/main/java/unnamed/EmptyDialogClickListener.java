package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.ShareActivity;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(ShareActivity paramShareActivity)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
