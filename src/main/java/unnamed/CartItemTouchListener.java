/*
 * Marks the touched quantity field's row as being edited and saves its current quantity as the old
 * quantity, returning false so the touch is not consumed and the click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.view.WeShopCartView;

final class CartItemTouchListener
  implements View.OnTouchListener
{
  private CartAdapter adapter;
  private int position;
  
  CartItemTouchListener(CartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopCartView.setEditPosition(adapter.view, position);
    WeShopCartView.setOldQuantity(adapter.view, adapter.items.get(WeShopCartView.getEditPosition(adapter.view)).quantity);
    return false;
  }
}
