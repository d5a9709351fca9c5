/*
 * Loads the latest messages through a background task, then either opens them in a new
 * BaseActivity screen or adds them inline to a container. The constructor shows a loading dialog
 * at once. doInBackground fetches the messages through fetchData, which keeps the result in a
 * field. onPostExecute runs on the UI thread, picks the path from mode, reports failures and then
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.LayoutRelative;
import cn.zhui.client2793985.view.WeShopMessageLastListView;

public final class MessageItemOpenTask extends AsyncTask
{
  private LoadingDialog progressDialog;
  private MessageResult result;
  private Context context;
  private ActionItem action;
  /**
   * A value of 0 starts the screen plainly, 1 starts it for a result with request code 60234, and
   * any negative value adds the list to the container. Values above 1 build the intent but start
   * nothing.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return fetchData();
  }

  @Override
  protected final void onPostExecute(Object value)
  {
    MessageResult messageResult = (MessageResult)value;
    if (messageResult != null)
    {
      if (messageResult.status.success)
      {
        // a negative mode shows the messages inline instead of opening a new screen
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          // The extras carry the fetched messages and the action's identifiers and parameters to
          // the new screen.
          this.intent.putExtra("LastMsgItemInfo", this.result);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.params);
          this.intent.putExtra("InnerItem", this.innerItem);
          // 1073741824 is 0x40000000, Intent.FLAG_ACTIVITY_NO_HISTORY. A screen opened for an
          // action without keepHistory is therefore dropped from the back stack once the user
          // leaves it.
          if (!this.action.keepHistory)
            this.intent.setFlags(1073741824);
          // Mode 1 needs the context to be an Activity. Its request code 60234 is the one
          // UserInfoResultHandler checks for.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopMessageLastListView messageListView = new WeShopMessageLastListView(this.context);
          messageListView.setLayoutParams(this.layoutParams);
          messageListView.bindMessages((BaseActivity)this.context, this.result);
          this.container.addView(messageListView);
        }
      }
      else
      {
        // The reply arrived but reports failure, so the server's message is shown together with
        // its status.
        ActionLauncher.showError((Activity)this.context, messageResult.status.message, messageResult.status);
      }
    }
    else
    {
      // A null result means the fetch threw: fetchData logs the exception and returns the
      // still-null field. In that case a generic load-failed message is shown.
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(messageResult);
  }

  public MessageItemOpenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    // The dialog is shown here in the constructor, so the task has to be created on the UI thread.
    // onPostExecute dismisses it.
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private MessageResult fetchData()
  {
    try
    {
      // The arguments 20 and 1 are fixed. The result is kept in the field so that onPostExecute
      // can hand this same object to the intent or to the inline view.
      this.result = ServerApi.getLastMessages(this.context, 20, 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }
}
