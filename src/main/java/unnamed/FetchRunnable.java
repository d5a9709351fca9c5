/*
 * Background refetch started by ActivityResultHandler that reloads the list from the server and
 * posts ClearAndApplyRunnable only when the status reports success.
 */
package unnamed;

import cn.zhui.client2793985.view.CListView;

final class FetchRunnable
  implements Runnable
{
  final ActivityResultHandler owner;

  FetchRunnable(ActivityResultHandler owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      ItemListResult itemlist = ServerApi.reloadList(CListView.getActivity(this.owner.listView));
      if (itemlist.status.success)
      {
        this.owner.listView.uiHandler.post(new ClearAndApplyRunnable(this, itemlist));
      } 
    } catch (Exception e) {
      // A failed fetch is only printed, so the adapter that was cleared before the fetch stays
      // empty.
      e.printStackTrace();
    } 
  }
}
