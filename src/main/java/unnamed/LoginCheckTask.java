package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

/**
 * Checks the shop login in the background. On success it copies the user id, name and key into
 * MyApplication's static fields.
 */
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
    protected final void onPostExecute(Object obj)
    {
        LoginResponse logincheck=(LoginResponse)obj;
        if(logincheck!=null){
            // A non-null result whose status failed changes nothing and shows no message.
            if(logincheck.status.success)
            {
            	MyApplication.shopUserId=result.userId;
                MyApplication.shopUserName=result.userName;
                MyApplication.shopUserKey=result.userKey;
            }
        }else{
            // A null result means the request or its parsing failed, and only then is a message
            // shown. The context must be an Activity for this cast.
            ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
        }
        super.onPostExecute(obj);
    }
    
    /**
     * Runs off the main thread. Any failure is logged and the stored result is returned, which is
     * null if nothing has been parsed yet.
     */
    private LoginResponse fetchLoginResult()
    {
        try
        {
        	Context context1=context;
            String s1 = (new StringBuilder()).append(UrlConfig.getServerUrl(context1, "")).append("/weshop/login/WsUserLoginCheck.").append(UrlConfig.pageExtension).append("?").append(UrlConfig.getCommonParams(context1)).toString();
            String s2 = HttpClient.request(context1, s1, 0, true, false);
            result=new LoginResponse(s2);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return result;
    }
    
    private Context context;
	private LoginResponse result;
}
