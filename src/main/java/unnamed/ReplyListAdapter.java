/*
 * Feeds the detail page's comment list. Each row shows a comment's nick, content and date, with
 * listeners on the nick, reply and delete. The replies list is shared with the delete flow, which
 * removes entries from it and then notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopDetailPageView;

import java.util.ArrayList;

/** The latest comments on the detail page, each with reply and, when allowed, delete. */
public final class ReplyListAdapter extends BaseAdapter {
	final WeShopDetailPageView view;
	final ArrayList replies;

	public ReplyListAdapter(WeShopDetailPageView view, ArrayList replies) {
		this.view = view;
		this.replies = replies;
	}

	@Override
	public final int getCount() {
		return replies.size();
	}

	@Override
	public final Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = (Comment) replies.get(position);
		// Each call inflates a new row, so the listeners bound below always match this position's
		// comment.
		View row = LayoutInflater.from(view.getContext()).inflate(R.layout.weshop_comment_row, null);
		TextView nick = (TextView) row.findViewById(R.id.comment_nick);
		nick.setText(comment.nickName);
		nick.setOnClickListener(new UserClickListener(this, comment));
		((TextView) row.findViewById(R.id.comment_content)).setText(comment.content);
		((TextView) row.findViewById(R.id.comment_date)).setText(comment.dateText);
		row.findViewById(R.id.comment_reply).setOnClickListener(new ItemReplyClickListener(this, comment, position));
		View delete = row.findViewById(R.id.comment_delete);
		// The delete button is hidden unless the comment is deletable, though its listener is set
		// either way.
		delete.setVisibility(comment.deletable ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new ReplyDeleteClickListener(this, comment, position));
		return row;
	}
}
