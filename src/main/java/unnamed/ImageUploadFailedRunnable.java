/*
 * Marks the picture entry at the task's index as failed with zero progress and redraws the picture
 * grid. ImageUploadTask posts it through the view's handler when an upload throws.
 */
package unnamed;

import cn.zhui.client2793985.view.WeShopEvaluationView;

final class ImageUploadFailedRunnable implements Runnable {
    private ImageUploadTask task;

    ImageUploadFailedRunnable(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getPictureAdapter(this.task.view).getEntry(this.task.index).progress = 0;
        WeShopEvaluationView.getPictureAdapter(this.task.view).getEntry(this.task.index).failed = 1;
        WeShopEvaluationView.getPictureAdapter(this.task.view).notifyDataSetChanged();
    }
}
