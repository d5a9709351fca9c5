/*
 * Opens the post's repost entry through ActionLauncher on a tap, with no extra argument.
 */
package unnamed;

import android.view.View;

/** Opens the post's repost action. */
final class RepostCountClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;

    RepostCountClickListener(WeiboDetailBinder binder) {
        this.binder = binder;
    }

    public void onClick(View v) {
        ActionLauncher.launch(binder.activity, binder.data.repostEntry, null);
    }
}
