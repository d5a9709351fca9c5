/*
 * Reloads the grid for a tapped gallery image: page returns to 1, the view's action item takes the
 * image's param, the reload flag is set and a new thread runs the load task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListGridView;

final class GridRowClickListener implements View.OnClickListener
{
  private GridItemAdapter adapter;
  private GalleryImage item;

  GridRowClickListener(GridItemAdapter adapter, GalleryImage item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // Every field is set before the thread starts, because the load reads page and params from the
    // view.
    CListGridView.setPage(this.adapter.view, 1);
    CListGridView.getActionItem(this.adapter.view).params = this.item.param;
    CListGridView.setReloadList(this.adapter.view, true);
    CListGridView.getProgressDialog(this.adapter.view).show();
    new Thread(CListGridView.getLoadTask(this.adapter.view)).start();
  }
}
