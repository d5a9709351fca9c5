/*
 * Caches the views of one two-column shop row, found once on inflation and kept in the row's tag
 * so reused rows skip the lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopShopHomeView;

public final class ShopItemViewHolder {
    LinearLayout rowLeft;
    LinearLayout rowRight;
    RelativeLayout leftCell;
    RelativeLayout rightCell;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftTitle;
    TextView rightTitle;
    TextView leftPrice;
    TextView rightPrice;

    ShopItemViewHolder(WeShopShopHomeView view) {
    }
}
