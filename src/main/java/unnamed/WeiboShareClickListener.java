/*
 * Opens ShareActivity for the current post. It passes the view's action item and a title formatted
 * from share_post_title with the author's name. It also passes the post's image URL, or an empty
 * string when there is no image, and a description made by joining the text of every text part of
 * the post.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.ShareActivity;
import cn.zhui.client2793985.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboShareClickListener
  implements View.OnClickListener
{
  private WeiboDetailBinder binder;

  WeiboShareClickListener(WeiboDetailBinder binder)
  {
    this.binder = binder;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(this.binder.activity, ShareActivity.class);
    intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(this.binder.view));
    intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.binder.view).getString(R.string.share_post_title), new Object[] { this.binder.data.content.user.name }));
    intent.putExtra("ImageURL", this.binder.data.content.image != null ? this.binder.data.content.image.url : "");
    // Parts are joined with nothing between them. For example, the parts "Hi " and "there" give
    // "Hi there".
    StringBuffer buffer = new StringBuffer();
    for (WeiboTextPart part : (ArrayList<WeiboTextPart>)this.binder.data.content.textParts)
      buffer.append(part.text);
    intent.putExtra("Description", buffer.toString());
    WeiboDetailPageView.getActivity(this.binder.view).startActivity(intent);
  }
}
