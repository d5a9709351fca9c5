/*
 * Opens BaseActivity to show the detail page's pictures. The pictures travel as the "Pictures"
 * extra. A new ActionItem of type 200002 goes along as "ActionItem", with no other field set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public PicturesClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200002;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
