/*
 * Performs a share request on a background thread. It reads the title, source, image URL,
 * description and chosen share type from the share activity. It sends them with the common
 * parameters to the share endpoint and stores the parsed ActionGroup on the activity. On success
 * it opens BaseActivity with a type-3 ActionItem, that group and the share type, then dismisses
 * the loading dialog and finishes. On failure or exception it clears the sharing flag and posts a
 * message runnable to the activity's handler.
 */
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

  ShareRunnable(ShareItemClickListener listener, int position)
  {
    this.listener = listener;
    this.position = position;
  }

  public final void run()
  {
    try {
      // The sharing flag keeps a second tap from sending a second request; if the flag is already
      // set, this run does nothing.
      if (!ShareActivity.isSharing(this.listener.activity)) {
        ShareActivity.setSharing(this.listener.activity, true);
        Context context = this.listener.activity.getBaseContext();
        String source = ShareActivity.getShareSource(this.listener.activity).toQueryValue();
        String title = ShareActivity.getShareTitle(this.listener.activity);
        int shareType = ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType;
        String imageUrl = ShareActivity.getShareImageUrl(this.listener.activity);
        String description = ShareActivity.getShareDescription(this.listener.activity);

        // Each free-text value is URL-encoded; a null title, image URL or description makes
        // URLEncoder.encode throw, and the catch below handles it.
        String url = UrlConfig.getBaseUrl(context, "") + "/content/share2aiidnew." + UrlConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(source) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + UrlConfig.getCommonParams(context);

        ShareActivity.setShowList(this.listener.activity, new ActionGroup(HttpClient.request(context, url, 0, true, false)));

        if (ShareActivity.getShowList(this.listener.activity).result.success) {
          Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);

          ActionItem actionItem = new ActionItem();
          actionItem.type = 3;

          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ApiFormShowList", ShareActivity.getShowList(this.listener.activity));
          intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(this.listener.activity).get(this.position)).shareType);

          this.listener.activity.startActivity(intent);
          ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
          this.listener.activity.finish();
        } else {
          // The flag is reset on failure so the user can try sharing again.
          ShareActivity.setSharing(this.listener.activity, false);
          ShareActivity.getHandler(this.listener.activity).post(new ShareFailureRunnable(this));
        }
      }
    } catch (Exception e) {
      ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
      ShareActivity.setSharing(this.listener.activity, false);
      ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, e));
      e.printStackTrace();
    }
  }
}
