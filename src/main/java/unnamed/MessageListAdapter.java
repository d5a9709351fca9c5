/*
 * Binds conversation entries to message_last_item rows for WeShopMessageLastListView. Each row
 * shows the name, unread count, last message, formatted time and avatar, and a tap hands the entry
 * to ConversationClickListener. Rows are recycled through a ConversationViewHolder stored as the
 * view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private WeShopMessageLastListView listView;
	/**
	 * This is the same list passed to the base adapter; count, item and row lookups all read it
	 * directly.
	 */
	private List items;

	public MessageListAdapter(WeShopMessageLastListView listView, BaseActivity activity, ListDataProvider callback,
			List list) {
		super(activity, callback, list);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = list;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so ids do not stay with an entry when the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		ConversationItem listItem = (ConversationItem) items.get(position);
		// Only entries with a non-zero userId are bound. Others get an empty row with no
		// tag, which is never reused for a user's row.
		if (((ConversationItem) items.get(position)).userId != 0L) {
			ConversationViewHolder holder;
			// A tag is set only on inflated conversation rows, so a tagged convertView carries a
			// ConversationViewHolder.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (ConversationViewHolder) convertView.getTag();
			} else {
				convertView = this.inflater.inflate(R.layout.message_last_item, null);
				holder = new ConversationViewHolder(this.listView);
				holder.avatar = ((ImageView) convertView.findViewById(R.id.avatar));
				holder.titleView = ((TextView) convertView.findViewById(R.id.message_name));
				holder.countView = ((TextView) convertView.findViewById(R.id.count_label));
				holder.contentView = ((TextView) convertView.findViewById(R.id.body));
				holder.timeView = ((TextView) convertView.findViewById(R.id.message_time_val));
				convertView.setTag(holder);
			}

			holder.titleView.setText(listItem.name);
			// A count of zero hides the badge but keeps its space. Counts above 99 are capped,
			// e.g. 150 shows "99+" and 7 shows "7".
			if (listItem.unreadCount == 0) {
				holder.countView.setVisibility(View.INVISIBLE);
			} else {
				holder.countView.setVisibility(View.VISIBLE);
				if (listItem.unreadCount > 99) {
					holder.countView.setText("99+");
				} else {
					holder.countView.setText("" + listItem.unreadCount);
				}
			}
			holder.contentView.setText(listItem.content);
			try {
				// Parsed with the server format and shown in the display format. A null or empty
				// time, or one that fails to parse, leaves the time blank.
				holder.timeView.setText("");
				if ((listItem.time != null) && (!listItem.time.equals("")))
					holder.timeView.setText(WeShopMessageLastListView.getDisplayDateFormat(listView).format(
							WeShopMessageLastListView.getServerDateFormat(listView).parse(listItem.time)));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Requests the avatar with zero width and height, and shows defaultAvatar as the
			// placeholder.
			activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, listItem.avatarUrl,0, 0),holder.avatar,activity.defaultAvatar,0,0, null, 0);
			// A new listener is set on every bind, so a recycled row opens the entry it now shows.
			convertView.setOnClickListener(new ConversationClickListener(this, listItem));
		} else {
			convertView = new View(activity);
		}
		return convertView;
	}
}
