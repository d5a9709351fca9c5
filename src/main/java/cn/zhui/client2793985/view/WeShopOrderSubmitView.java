package cn.zhui.client2793985.view;

import android.content.Context;
import android.widget.LinearLayout;

public class WeShopOrderSubmitView extends LinearLayout {
    public WeShopOrderSubmitView(Context context) {
        super(context);
    }
}
