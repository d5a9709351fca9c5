package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable
  implements Runnable
{
  final ShareItemClickListener listener;
  private int position;

  ShareRunnable(ShareItemClickListener paramShareItemClickListener, int paramInt)
  {
    this.listener = paramShareItemClickListener;
    this.position = paramInt;
  }

  public final void run()
  {
    try {
      if (!ShareActivity.isSharing(this.listener.activity)) {
        ShareActivity.setSharing(this.listener.activity, true);
        ShareActivity localShareActivity = this.listener.activity;
        Context localContext = this.listener.activity.getBaseContext();
        String str1 = ShareActivity.getShareSource(this.listener.activity).toQueryValue();
        String str2 = ShareActivity.getShareTitle(this.listener.activity);
        int i = ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType;
        String str3 = ShareActivity.getShareImageUrl(this.listener.activity);
        String str4 = ShareActivity.getShareDescription(this.listener.activity);

        String str5 = UrlConfig.getBaseUrl(localContext, "") + "/content/share2aiidnew." + UrlConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(str1) + "&title=" + URLEncoder.encode(str2) + "&sharetype=" + i + "&imgurl=" + URLEncoder.encode(str3) + "&description=" + URLEncoder.encode(str4) + UrlConfig.getCommonParams(localContext);

        ShareActivity.setShowList(localShareActivity, new ActionGroup(HttpClient.request(localContext, str5, 0, true, false)));

        if (ShareActivity.getShowList(this.listener.activity).result.success) {
          Intent localIntent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);

          ActionItem localActionItem = new ActionItem();
          localActionItem.type = 3;

          localIntent.putExtra("ActionItem", localActionItem);
          localIntent.putExtra("ApiFormShowList", ShareActivity.getShowList(this.listener.activity));
          localIntent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType);

          this.listener.activity.startActivity(localIntent);
          ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
          this.listener.activity.finish();
        } else {
          ShareActivity.setSharing(this.listener.activity, false);
          ShareActivity.getHandler(this.listener.activity).post(new ShareSuccessRunnable(this));
        }
      }
    } catch (Exception localException) {
      ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
      ShareActivity.setSharing(this.listener.activity, false);
      ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, localException));
      localException.printStackTrace();
    }
  }
}
