/*
 * Runnable that asks the server for update info and hands the outcome to the options activity's
 * handler. The outcome is an update-available message, a not-needed notice or an error. All UI
 * work is posted as runnables, so only the request and parsing happen on the calling thread.
 */
package unnamed;

import cn.zhui.client2793985.OptionListActivity;
import cn.zhui.client2793985.R;

//check update
final class UpdateCheckTask implements Runnable {
  final OptionUpdateClickListener owner;
  
  UpdateCheckTask(OptionUpdateClickListener owner){
    super();
    this.owner = owner;
  }
  
  @Override
  public final void run() {
      try {
          OptionListActivity activity = owner.adapter.activity;
          String requestUrl = UrlConfig.getBaseUrl(activity, "") + "/utility/Update." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
          // The response is parsed once. A failure in the request or the parsing jumps to the
          // catch, which posts an error runnable instead of throwing to the caller.
          UpdateResponse response = new UpdateResponse(HttpClient.request(activity, requestUrl, 0, true, true));
          if(response.status.success) {
              // The message has three lines: the title with the new-version label, then the
              // version, then the size. Each label is joined to its value by a full-width colon.
              String remoteInfo = owner.adapter.activity.getString(R.string.updateTitle) + "：" + owner.adapter.activity.getString(R.string.newVersion) + "\n"
                      + owner.adapter.activity.getString(R.string.updVersion) + "："+response.version+"\n"
                      + owner.adapter.activity.getString(R.string.updSize) + "："+response.size;
              String downloadUrl = response.downloadUrl;
              //Create UI elements to reflect update response
              owner.adapter.activity.handler.post(new UpdateAvailableRunnable(this, 
                  remoteInfo, downloadUrl));
          } else {
              // The whole parsed response goes to the not-needed runnable, so it can show the
              // server's status.
              owner.adapter.activity.handler.post(new UpdateNotNeededRunnable(this, response));
          }
      } catch(Exception ex) {
          // report the error on the UI thread
          owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, ex));
      }
  }
}
