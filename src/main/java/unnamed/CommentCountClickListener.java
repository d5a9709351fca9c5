/*
 * On click, launches the binder data's comment entry action from the binder's activity, passing
 * null as the third argument.
 */
package unnamed;

import android.view.View;

/** Opens the post's comment action. */
final class CommentCountClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;

    CommentCountClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        ActionLauncher.launch(binder.activity, binder.data.commentEntry, null);
    }
}
