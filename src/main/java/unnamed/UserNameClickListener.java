/*
 * Opens the action of the post's author when the author's name is clicked, using the binder's
 * activity as the launch context.
 */
package unnamed;

import android.view.View;

final class UserNameClickListener
  implements View.OnClickListener
{
  private WeiboDetailBinder binder;
  private WeiboContent user;

  UserNameClickListener(WeiboDetailBinder binder, WeiboContent user)
  {
    this.binder = binder;
    this.user = user;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(this.binder.activity, this.user.user.action, null);
  }
}
