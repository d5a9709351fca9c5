/*
 * On a delete tap, starts a background thread that deletes the given comment. The adapter, the
 * comment and the row position travel with it.
 */
package unnamed;

import android.view.View;

final class ReplyDeleteClickListener implements View.OnClickListener {
	final ReplyListAdapter parent;
	final Comment reply;
	final int position;

	ReplyDeleteClickListener(ReplyListAdapter parent, Comment reply, int position) {
		this.parent = parent;
		this.reply = reply;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ReplyDeleteTask(this)).start();
	}
}
