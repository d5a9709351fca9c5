/*
 * Launches the given list item's action through ActionLauncher, using the holder's context and
 * extra data.
 */
package unnamed;

final class LoadItemRunnable
  implements Runnable
{
  private LoaderHolder holder;
  private ListItem item;

  LoadItemRunnable(LoaderHolder holder, ListItem item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void run() {
    ActionLauncher.launch(this.holder.context, this.item.action, this.holder.extra);
  }
}
