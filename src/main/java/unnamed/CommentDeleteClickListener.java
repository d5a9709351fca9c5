/*
 * On click, starts a new thread running CommentDeleteTask, whose delete uses this listener's
 * adapter and comment and whose row fade uses its position.
 */
package unnamed;

import android.view.View;

/** Deletes the row's own comment. */
final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Comment item;
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, Comment item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View v) {
        new Thread(new CommentDeleteTask(this)).start();
    }
}
