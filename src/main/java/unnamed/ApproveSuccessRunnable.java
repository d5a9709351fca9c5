/*
 * Applies a successful approval on the UI thread: it closes the progress dialog, raises the
 * comment's approval count and shows the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCommentListView;

final class ApproveSuccessRunnable
  implements Runnable
{
  private ApproveTask parent;
  private ResponseStatus result;
  
  ApproveSuccessRunnable(ApproveTask parent, ResponseStatus result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
    // The count is raised locally rather than reloaded; for example 4 becomes 5, and the row text
    // then reads the approval label, a space, then 5.
    parent.parent.item.approvalCount++;
    parent.parent.holder.approveCountView.setText(parent.parent.adapter.activity.getResources().getString(R.string.label_approval) + " " + parent.parent.item.approvalCount);
    Toast.makeText(parent.parent.adapter.view.getContext(), this.result.message, 0).show();
  }
}
