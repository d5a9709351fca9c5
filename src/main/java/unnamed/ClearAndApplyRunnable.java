/*
 * Runs on the list view's UI handler after a successful refetch: it empties both the list-item and
 * gallery collections, stores the new result and then posts the update that rebuilds the display
 * from it.
 */
package unnamed;

import cn.zhui.client2793985.view.CListView;

final class ClearAndApplyRunnable
  implements Runnable
{
  private FetchRunnable parent;
  private ItemListResult result;

  ClearAndApplyRunnable(FetchRunnable parent, ItemListResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    CListView.getListItems(this.parent.owner.listView).clear();
    CListView.getGalleryItems(this.parent.owner.listView).clear();
    CListView.setListResult(this.parent.owner.listView, this.result);
    CListView.postUpdate(this.parent.owner.listView);
  }
}
