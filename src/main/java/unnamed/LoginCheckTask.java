/*
 * AsyncTask that requests the server's login check page and, when the parsed response reports
 * success, copies its user id, name and key into static fields of MyApplication. The request runs
 * in doInBackground; onPostExecute shows a load-failed error when no response could be built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

public final class LoginCheckTask extends AsyncTask {

	public LoginCheckTask(Context context){
		this.context=context;
	}
	
	@Override
	protected final Object doInBackground(Object aobj[])
    {
        return fetchLoginResult();
    }

	@Override
	protected final void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object response)
    {
        LoginResponse logincheck=(LoginResponse)response;
        // A non-null response with an unsuccessful status is ignored without any message.
        if(logincheck!=null){
            if(logincheck.status.success)
            {
            	// This reads the result field, which holds the same object as response because
            	// fetchLoginResult returns it.
            	MyApplication.shopUserId=result.userId;
                MyApplication.shopUserName=result.userName;
                MyApplication.shopUserKey=result.userKey;
            }
        }else{
            // The cast requires the Context passed to the constructor to be an Activity.
            ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
        }
        super.onPostExecute(response);
    }
    
    private LoginResponse fetchLoginResult()
    {
        try
        {
            // The url is the server base, then the fixed login check path, the page extension, "?"
            // and the common query parameters.
            String url = (new StringBuilder()).append(UrlConfig.getServerUrl(context, "")).append("/weshop/login/WsUserLoginCheck.").append(UrlConfig.pageExtension).append("?").append(UrlConfig.getCommonParams(context)).toString();
            String response = HttpClient.request(context, url, 0, true, false);
            result=new LoginResponse(response);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The result is null when the request or the parsing throws before result is set, which
        // sends onPostExecute into the error branch.
        return result;
    }
    
    private Context context;
	private LoginResponse result;
}
