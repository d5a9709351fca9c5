/*
 * Runs on the UI thread when the server rejects an approval: it closes the progress dialog and
 * shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveFailureRunnable
  implements Runnable
{
  private ApproveTask parent;
  private ResponseStatus result;
  
  ApproveFailureRunnable(ApproveTask parent, ResponseStatus result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
    Toast.makeText(parent.parent.adapter.view.getContext(), this.result.message, 0).show();
  }
}
