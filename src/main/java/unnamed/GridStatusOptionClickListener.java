/*
 * Maps a chosen dialog index onto a failed load status. Indexes below the action count launch that
 * action. The index equal to the count restarts the grid's load task on a new thread unless
 * hideRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListGridView;

public final class  GridStatusOptionClickListener
  implements DialogInterface.OnClickListener
{
private CListGridView view;
private ResponseStatus result;
private Context context;
private CharSequence[] items;

public GridStatusOptionClickListener(CListGridView view, ResponseStatus result, Context context, CharSequence[] items)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With two actions, index 0 or 1 launches an action, index 2 retries, and any higher index
    // does nothing.
    if (which < this.result.actions.size())
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
    // the entry after the actions retries loading
    else if ((which == this.result.actions.size()) && (!this.result.hideRetry))
      new Thread(CListGridView.getLoadTask(this.view)).start();
  }
}
