/*
 * Opens the action of the forwarded post's author when that author's name is clicked.
 * WeiboDetailBinder attaches it to the forward name view.
 */
package unnamed;

import android.view.View;

final class NicknameClickListener
  implements View.OnClickListener
{
  private WeiboDetailBinder binder;
  private WeiboContent user;

  NicknameClickListener(WeiboDetailBinder binder, WeiboContent user)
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
