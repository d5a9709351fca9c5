/*
 * Reacts to results of activities started from the cart view by reloading the cart.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

public final class CartActivityResultListener
  implements ActivityResultCallback
{
  private WeShopCartView view;
  
  public CartActivityResultListener(WeShopCartView cartView)
  {
    this.view = cartView;
  }
  
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60123) && (resultCode == 10009)) {
      WeShopCartView.loadCart(view);
    }
    // Returning from this request while everything is selected clears the select-all flag, reloads
    // the cart and resets the select-all icon to its unselected image.
    if ((requestCode == 60234) && (WeShopCartView.isAllSelected(view)))
    {
      WeShopCartView.setAllSelected(view, false);
      WeShopCartView.loadCart(view);
      WeShopCartView.getSelectAllImage(view).setImageDrawable(WeShopCartView.getActivity(view).getResources().getDrawable(R.drawable.shop_cart_unselect_bt));
    }
  }
}
