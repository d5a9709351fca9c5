/*
 * On click, shows the address-add view's progress dialog, then runs CityListRunnable, given this
 * listener, on a new thread rather than the click thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressAddClickListener(WeShopReceiverAddressAddView addressAddView)
  {
    this.view = addressAddView;
  }

  public final void onClick(View view)
  {
    this.view.progressDialog.show();
    new Thread(new CityListRunnable(this)).start();
  }
}
