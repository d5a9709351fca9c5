package unnamed;

final class LoadItemRunnable
  implements Runnable
{
  private LoaderHolder holder;
  private ListItem item;

  LoadItemRunnable(LoaderHolder paramLoaderHolder, ListItem paramListItem)
  {
    this.holder = paramLoaderHolder;
    this.item = paramListItem;
  }

  public final void run() {
    ActionLauncher.launch(this.holder.context, this.item.action, this.holder.extra);
  }
}
