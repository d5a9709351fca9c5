/*
 * Reacts to a returning activity by emptying the list view's adapter and refetching the list on a
 * background thread, which hands a successful result back to the UI thread through FetchRunnable
 * and ClearAndApplyRunnable.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2793985.view.CListView;

public final class ActivityResultHandler implements ActivityResultCallback
{
  private ActionItem item;

  final CListView listView;

  public ActivityResultHandler(CListView listView, ActionItem item)
  {
    this.listView = listView;
    this.item = item;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // after an action of type 261 returns, the list is fetched again
    if ((requestCode == 60234) && (this.item.type == 261))
    {
      // The adapter is emptied and notified before the fetch starts, so stale rows vanish while
      // the new list loads off the main thread.
      CListView.getItemAdapter(this.listView).items.clear();
      CListView.getItemAdapter(this.listView).notifyDataSetChanged();
      new Thread(new FetchRunnable(this)).start();
    } 
  }
}
