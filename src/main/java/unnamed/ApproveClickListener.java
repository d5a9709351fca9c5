package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final Comment item;
  final CommentViewHolder holder;
  
  ApproveClickListener(CommentListAdapter adapter, Comment item, CommentViewHolder holder)
  {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }
  
  public final void onClick(View view)
  {
    // The progress dialog is shown before the network check and closed again when there is no
    // network. The request runs on a new thread, off the UI thread.
    WeShopCommentListView.getProgressDialog(adapter.view).show();
    if (DensityUtil.isNetworkAvailable(adapter.activity)) {
      new Thread(new ApproveTask(this)).start();
    } else {
      WeShopCommentListView.getProgressDialog(adapter.view).dismiss();
    }
  }
}
