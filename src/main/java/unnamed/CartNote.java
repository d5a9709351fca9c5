/*
 * Holds a count and a seller note text that starts empty.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderCartView;

public final class CartNote {
    public int count;
    String note = "";

    public CartNote(WeShopOrderCartView weShopOrderCartView) {
    }
}
