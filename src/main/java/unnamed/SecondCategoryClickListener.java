package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLoginView;

public final class SecondCategoryClickListener implements View.OnClickListener
{
    public SecondCategoryClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View v)
    {
        // A null or empty category id shows a message instead of launching anything.
        if(MyApplication.secondCategoryId == null || MyApplication.secondCategoryId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.category_empty), Toast.LENGTH_SHORT).show();
        } else {
            // Opens a type 10 action for the second category with 20 items per page.
            ActionItem item = new ActionItem();
            item.pageSize = 20;
            item.type = 10;
            item.categoryId = MyApplication.secondCategoryId;
            ActionLauncher.launch(WeShopLoginView.getActivity(view), item, null);
        }
    }

    private WeShopLoginView view;
}
