package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.ShareActivity;

public final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShareActivity activity;

  public ShareItemClickListener(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // share types 1 and 2 need the WeChat app to be installed
    if ((((((ShareItem)ShareActivity.getShareItems(this.activity).get(paramInt)).shareType != 1) && (((ShareItem)ShareActivity.getShareItems(this.activity).get(paramInt)).shareType != 2)) || (MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled())))
    {
      ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
      ShareActivity.getLoadingDialog(this.activity).show();
      new Thread(new ShareRunnable(this, paramInt)).start();
    } else {
      ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(2131165521));
    }
  }
}
