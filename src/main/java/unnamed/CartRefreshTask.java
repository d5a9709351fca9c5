/*
 * Rebuilds the cart's flat row list from the loaded groups and installs a new CartAdapter on the
 * list view, or switches to the empty-cart layout.
 */
package unnamed;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask
  implements Runnable
{
  private WeShopCartView view;
  
  public CartRefreshTask(WeShopCartView cartView)
  {
    this.view = cartView;
  }
  
  public final void run()
  {
    // The list is built when groups exist and either the load failed or at least one group is
    // present; a successful load with no groups, or null groups, shows the empty layout instead.
    if ((WeShopCartView.getCartData(view).groups != null) && ((!WeShopCartView.getCartData(view).status.success) || (WeShopCartView.getCartData(view).groups.size() != 0)))
    {
      ArrayList groups = WeShopCartView.getCartData(view).groups;
      WeShopCartView.setItems(view, new ArrayList());
      // Flatten the groups: a header row per group (skipped for a single group), then its items
      for (int i = 0; i < groups.size(); i++)
      {
        // A header is a CartItem with no commodity, which is how CartAdapter tells it apart from
        // goods.
        CartItem header = new CartItem();
        header.groupId = ((CartGroup)groups.get(i)).id;
        header.name = ((CartGroup)groups.get(i)).name;
        header.stock = ((CartGroup)groups.get(i)).stock;
        // For example, groups with 3 and 1 items give 6 rows, 2 headers and 4 goods rows; a single
        // group of 3 items gives just 3 rows.
        if (WeShopCartView.getCartData(view).groups.size() != 1) {
          WeShopCartView.getItems(view).add(header);
        }
        for (int j = 0; j < ((CartGroup)groups.get(i)).items.size(); j++) {
          WeShopCartView.getItems(view).add((CartItem)((CartGroup)groups.get(i)).items.get(j));
        }
      }
      WeShopCartView.getTotalPriceText(view).setText("0.00");
      // The adapter is stored through WeShopCartView's static setter and read back from there for
      // the list view.
      WeShopCartView.setAdapter(new CartAdapter(view, WeShopCartView.getActivity(view), WeShopCartView.getItems(view)));
      WeShopCartView.getListView(view).setAdapter(WeShopCartView.getAdapter());
    }
    else
    {
      view.findViewById(R.id.ll_shopcart_bottom_nolist).setVisibility(0);
      view.findViewById(R.id.ll_shopcart_list).setVisibility(8);
      view.findViewById(R.id.cart_bottom).setVisibility(8);
      view.findViewById(R.id.cart_ckeck_1).setVisibility(8);
    }
  }
}
