/*
 * Loads the cart from the server, then either stores and shows it or raises an alert with an exit
 * button. Alerts are shown through runOnUiThread, so the task can run off the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

public final class CartLoadTask
  implements Runnable
{
  WeShopCartView view;
  
  public CartLoadTask(WeShopCartView cartView)
  {
    this.view = cartView;
  }
  
  public final void run()
  {
    try
    {
      CartData cartData = ServerApi.loadCart(WeShopCartView.getActivity(this.view));
      if (cartData.status.success)
      {
        WeShopCartView.setCartData(this.view, cartData);
        WeShopCartView.showCart(this.view);
      }
      else
      {
        // The builder is set up here and only its show call is passed to the UI thread; the
        // message is the server's status text.
        WeShopCartView.getActivity(this.view).runOnUiThread(new AlertDialog.Builder(WeShopCartView.getActivity(this.view)).setIcon(R.drawable.warning).setTitle(R.string.err_internal).setMessage(cartData.status.message).setNeutralButton(R.string.exit, new CartErrorDialogListener(this))::show);
      }
    }
    catch (Exception e)
    {
      // An exception shows the same alert with the load failure message.
      e.printStackTrace();
      WeShopCartView.getActivity(this.view).runOnUiThread(new AlertDialog.Builder(WeShopCartView.getActivity(this.view)).setIcon(R.drawable.warning).setTitle(R.string.err_internal).setMessage(R.string.load_failed).setNeutralButton(R.string.exit, new CartErrorDialogListener(this))::show);
    }
  }
}
