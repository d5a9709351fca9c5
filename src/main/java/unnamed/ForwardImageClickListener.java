/*
 * Starts ImageViewDialogActivity from the binder's activity. It passes the URL of the given
 * content's image, which WeiboDetailBinder sets to the forwarded post, as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.ImageViewDialogActivity;

final class ForwardImageClickListener
  implements View.OnClickListener
{
  private WeiboDetailBinder binder;
  private WeiboContent user;

  ForwardImageClickListener(WeiboDetailBinder binder, WeiboContent user)
  {
    this.binder = binder;
    this.user = user;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(this.binder.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.user.image.url);
    this.binder.activity.startActivity(intent);
  }
}
