package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class DialogItemClickListener implements DialogInterface.OnClickListener
{
  private WeiboDetailPageView view;
  private ResponseStatus message;
  private Context context;
  private CharSequence[] items;

  public DialogItemClickListener(WeiboDetailPageView view, ResponseStatus message, Context context, CharSequence[] items)
  {
    this.view = view;
    this.message = message;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // An index below the action count launches that action. The index equal to the count runs the
    // load task again, but only while retry is not hidden.
    if (which < this.message.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.message.actions.get(which), null);
    }
    else if ((which == this.message.actions.size()) && (!this.message.hideRetry))
    {
      new Thread(WeiboDetailPageView.getLoadRunnable(this.view)).start();
    }
    else
    {
      CharSequence[] dialogItems = this.items;
    }
  }
}
