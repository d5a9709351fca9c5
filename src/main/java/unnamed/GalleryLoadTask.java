/*
 * Fetches one page of gallery data on a worker thread. It sets the loading flag, stores the
 * ServerApi.loadList result on the gallery, and dismisses the progress dialog. It then calls
 * refreshList, or posts a GalleryResultTask when status.success is false. An exception dismisses
 * the dialog, clears the loading flag and posts a GalleryErrorDialogTask instead, and all posted
 * tasks run through the gallery's handler.
 */
package unnamed;

import cn.zhui.client2793985.view.CListGalleryView;

/**
 * 下载工作任务线程：每一页内容均从此处定义的线程启动
 */
public final class GalleryLoadTask implements Runnable {
    
	// 图片滚动列表
    final CListGalleryView gallery;

    /**
     * 构造函数
     * @param view 图片滚动列表
     */
    public GalleryLoadTask (CListGalleryView view) {
    	// 获取图片滚动列表
    	this.gallery = view;
    }

    @Override
    public final void run() {

        // 标识当前是加载列表数据
        CListGalleryView.setLoading(this.gallery, true);

        try {
        	// The request reads the gallery's module id and current page at this moment. To fetch
        	// the following page, nextPage must be called before the thread starts.
        	CListGalleryView.setResult(this.gallery, ServerApi.loadList(
        		CListGalleryView.getActivity(this.gallery),   // context
        		CListGalleryView.getModuleId(this.gallery),
        		"",
        		CListGalleryView.getPage(this.gallery),       // page
        		0,
                CListGalleryView.getExtraParam(this.gallery))
            );

			// 清除等待标识
            CListGalleryView.setWaiting(this.gallery, false);

			// 停止等待响应对话框
			CListGalleryView.getProgressDialog(this.gallery).dismiss();
            
            if (CListGalleryView.getResult(this.gallery).status.success == false) {
            	ResponseStatus error =  CListGalleryView.getResult(this.gallery).status;
            	String message = CListGalleryView.getResult(this.gallery).status.message;
            	
            	this.gallery.handler.post(new GalleryResultTask(this, error, message));
            } else {
                // 刷新列表
            	CListGalleryView.refreshList(this.gallery);
            }
        } catch (Exception e) {

            // 停止等待响应对话框
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            
            // 清除加载中标识
            CListGalleryView.setLoading(this.gallery, false);
            
            this.gallery.handler.post(new GalleryErrorDialogTask(this, e));
        }
    }
}
