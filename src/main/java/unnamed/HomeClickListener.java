/*
 * Returns to the main activity from the finish view. The combined flags bring an existing main
 * instance to the front and close the activities above it, instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.main;
import cn.zhui.client2793985.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(67108864);
        // addFlags ORs this flag into the value set just before, where a second setFlags would
        // replace it.
        intent.addFlags(536870912);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
