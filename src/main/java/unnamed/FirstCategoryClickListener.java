/*
 * Opens the product list of the first stored category, or shows a toast when no first category id
 * is set.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLoginView;

public final class FirstCategoryClickListener implements View.OnClickListener
{

    public FirstCategoryClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    @Override
    public final void onClick(View v)
    {
        // A null id and an empty id are treated the same way.
        if(MyApplication.firstCategoryId == null || MyApplication.firstCategoryId.equals(""))
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.category_empty), Toast.LENGTH_SHORT).show();
        } else
        {
            // The action asks for category listing type 10 with 20 items per page, using the
            // category id held in MyApplication at the time of the click.
            ActionItem item = new ActionItem();
            item.pageSize = 20;
            item.type = 10;
            item.categoryId = MyApplication.firstCategoryId;

            ActionLauncher.launch(WeShopLoginView.getActivity(view), item, null);
        }
    }

    private WeShopLoginView view;
}
