/*
 * Loads a module page in the background and shows it when the load is done. The constructor shows
 * a loading dialog at once. doInBackground calls ServerApi.loadModule with the action's moduleId
 * and its params followed by extra. onPostExecute then opens BaseActivity with the page and action
 * data, embeds a ModulePageView in the given container, or shows an error, and dismisses the
 * dialog after each outcome.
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
import cn.zhui.client2793985.view.ModulePageView;

/**
 * 打开Module的异步任务
 *
 */
public final class ModuleOpenTask extends AsyncTask {
	
	private ActionItem item;
	
	private ModulePage result;
	
	private Context context;
	
	private Intent intent;
	
	private LoadingDialog progressDialog;
	
	private int displayMode;
	
	private InnerItem innerItem;
	
	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;
	
    private String extra;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModule();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		final ModulePage moduleResult = (ModulePage) result;
		 
		// 加载成功
    	if (this.result != null) {
    		// displayMode decides where the page goes. A value of 0 starts BaseActivity, and 1
    		// starts it for a result that returns to the context's onActivityResult with request
    		// code 60234. Negative values embed a ModulePageView in the container with the stored
    		// layout params.
    		if (this.result.status.success) {
		         // 以新页面打开
    			if (this.displayMode >= 0) {
    				this.intent = new Intent(this.context, BaseActivity.class);
      				
                    this.intent.putExtra("ModulePage", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.params);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // 不保留在历史栈中
                    if (this.item.keepHistory == false) {
                        // Without keepHistory, the new activity is flagged
                        // FLAG_ACTIVITY_NO_HISTORY, so it leaves the back stack once the user
                        // navigates away from it.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // 跳转到分页表组件
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        // 结果由onActivityResult返回
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
    			} else {
    				// The embedded path casts the context to BaseActivity and needs a non-null
    				// container and layout params.
    				ModulePageView content = new ModulePageView((Context)this.context);
    				
    				content.setLayoutParams(this.layoutParams);
    				content.load((BaseActivity)this.context, this.item, this.result);
    				this.container.addView(content);
    			}
    		} else {
    			ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
    		}
    	} else {
    		ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
    	}
		 
		// 加载完成
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	/**
	 * The loading dialog is created and shown as soon as the task is constructed, before execute
	 * is called.
	 */
	public ModuleOpenTask(Context context, ActionItem checked, String extra, int display, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParam){
		this.context = context;
		this.item = checked;
		this.displayMode = display;
		this.innerItem = item;
		this.container = container;
		this.layoutParams = layoutParam;
		this.extra = extra;
		// 初始化
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

    /**
     * Any exception is printed and swallowed, which leaves result null. onPostExecute then reports
     * the failure with the load_failed string.
     */
    private ModulePage loadModule() {
    	try {
    		// The parameter string is a plain concatenation; for example, params "a=1" and extra
    		// "&b=2" give "a=1&b=2". A null extra appends the text null.
    		this.result = ServerApi.loadModule(this.context, this.item.moduleId, this.item.params + this.extra);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
    }
}
