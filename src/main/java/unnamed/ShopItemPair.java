/*
 * Holds the left and right products of one two-column shop row.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class ShopItemPair {

    public ShopItemPair(WeShopShopHomeView view) {
    }

    public ImageItem left;
    public ImageItem right;
}
