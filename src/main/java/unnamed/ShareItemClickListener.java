/*
 * When a share option is tapped, checks whether the share can go ahead. If it can, it shows a
 * loading dialog stored on the activity and runs the request on a new thread through
 * ShareRunnable. If not, it shows a not-installed message and sends nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.ShareActivity;

public final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShareActivity activity;

  public ShareItemClickListener(ShareActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // share types 1 and 2 need the WeChat app to be installed
    if ((((((ShareItem)ShareActivity.getShareItems(this.activity).get(position)).shareType != 1) && (((ShareItem)ShareActivity.getShareItems(this.activity).get(position)).shareType != 2)) || (MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled())))
    {
      // Proceeds when the type is neither 1 nor 2, when wxApi is null, or when the app is
      // installed. Only type 1 or 2 with wxApi present and the app missing reaches the else
      // branch.
      ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
      ShareActivity.getLoadingDialog(this.activity).show();
      new Thread(new ShareRunnable(this, position)).start();
    } else {
      ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.wechat_not_installed));
    }
  }
}
