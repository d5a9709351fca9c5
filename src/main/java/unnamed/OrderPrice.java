/*
 * Holds a price as two strings, amount and text; the constructor ignores its view argument.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopOrderSubmitView;

public final class OrderPrice {
	public String amount, text;
	
	public OrderPrice(WeShopOrderSubmitView view) {}
}
