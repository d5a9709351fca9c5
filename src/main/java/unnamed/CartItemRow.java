/*
 * One row with an id, a name and a value; shipping fee results overwrite name and value.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class CartItemRow {
    public int id;
    public String name;
    public String value;

    public CartItemRow(WeShopOrderCartView weShopOrderCartView) {
    }
}
