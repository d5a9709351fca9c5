/*
 * Dialog button listener that does nothing, so a click has no effect beyond what the dialog itself
 * does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.ShareActivity;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(ShareActivity activity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
