/*
 * Closes the dialog whose button was pressed; the cart view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopCartView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopCartView cartView) {}
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
