package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.MyApplication;

/** The log-out row: forgets the shop user and returns to the screen that opened the options. */
final class OptionLogoutClickListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionLogoutClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        MyApplication.token = MyApplication.shopUserId = MyApplication.shopUserName = MyApplication.shopUserKey = null;
        Intent data = new Intent();
        data.putExtra("isFromUserInfo", adapter.activity.getIntent().getBooleanExtra("isFromUserInfo", false));
        adapter.activity.setResult(10099, data);
        adapter.activity.finish();
    }
}
