/*
 * Chat list adapter over a shared list of MessageItem entries, with two view types split by
 * whether a message is the user's own. Rows with a non-zero uid are message bubbles bound through
 * a MessageViewHolder. A row with uid 0 is the load-more row, which MessageHistoryUpdateRunnable
 * puts at the top. Avatar clicks launch an action for the sender's uid, image clicks open the
 * preview panel, and the load-more row starts a refresh through RefreshClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {
    private int avatarSize;
    final WeShopMessageHistroyListView list;
    private LayoutInflater inflater;
    BaseActivity activity;
    /**
     * MessageHistoryUpdateRunnable replaces this list from outside when older pages arrive.
     */
    ArrayList messages;
    private int typeMine = 0;
    private int typeOther = 1;
	
	public MessageHistoryAdapter(WeShopMessageHistroyListView list, BaseActivity activity, ArrayList messages) {
		super();
		this.list = list;
        this.activity = activity;
        this.messages = messages;
        this.inflater = LayoutInflater.from(activity);
        // 48dp turned into pixels. The same size is used for the avatar URL and for the load
        // target.
        this.avatarSize = DensityUtil.dip2px(activity, 48f);
	}
	
	@Override
	public final int getCount() {
		return this.messages.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.messages.get(position);
	}
	
    @Override
    public final long getItemId(int position) {
        return position;
    }
	
	@Override
    public final int getItemViewType(int position) {
        // Own messages get type 0 and others type 1, so recycled views come back with the matching
        // bubble layout.
        return ((MessageItem) messages.get(position)).mine ? typeMine : typeOther;
	}
	
	@Override
    public final int getViewTypeCount() {
        return 2;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		MessageItem message = (MessageItem) messages.get(position);
        // A message without uid stands for the "load more" row
        if (message.uid != 0) {
			MessageViewHolder holder = null;
			// Reuse relies on the list returning a view of the same type, because mine and other
			// rows use different layouts. The load-more row sets no tag, so it always leads to a
			// fresh inflate.
			if (v == null || v.getTag() == null) {
				holder = new MessageViewHolder(list);
				if (message.mine) {
					v = View.inflate(activity, R.layout.activity_message_item_mine, null);
				} else {
					v = View.inflate(activity, R.layout.activity_message_item_other, null);
				}

				holder.timeText = (TextView) v.findViewById(R.id.activity_message_item_time);
				holder.avatar = (ImageView) v.findViewById(R.id.activity_message_item_avatar);
				v.findViewById(R.id.activity_message_item_shadow);
				holder.nameText = (TextView) v.findViewById(R.id.activity_message_item_name);
				v.findViewById(R.id.activity_message_item_name_arrow);
				holder.contentImage = (ImageView) v.findViewById(R.id.activity_message_item_content);
				v.setTag(holder);
			} else {
				holder = (MessageViewHolder) v.getTag();
			}

			// The avatar is reloaded on every bind, with the default avatar as placeholder.
			activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, message.avatarUrl, avatarSize, avatarSize),
					 holder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			holder.avatar.setOnClickListener(new MessageItemClickListener(this, message));

			// The text goes into nameText, capped at half the screen width; on a 1080 px screen it
			// wraps at 540 px.
			if (message.content == null || message.content.equals("")) {
				holder.nameText.setVisibility(View.GONE);
			} else {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.nameText.setText(message.content);
			}

			// An empty time, set by the 20-minute rule in the update and append runnables, hides
			// the timestamp.
			if (message.time.equals("")) {
				holder.timeText.setVisibility(View.GONE);
			} else {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(message.time);
			}

			// An id of 0 means no attached image. Otherwise a click looks up the image with this
			// id.
			if (message.id == 0) {
				holder.contentImage.setVisibility(View.GONE);
			} else {
				holder.contentImage.setVisibility(View.VISIBLE);
				holder.contentImage.setOnClickListener(new MessageImageClickListener(this, message));
			}
        } else {
			// The load-more row borrows the product list layout, keeping only its refresh holder
			// and hiding the search, sort and list parts.
			v = this.inflater.inflate(R.layout.activity_product_list, null);
            v.findViewById(R.id.activity_product_list_refresh_holder).setVisibility(View.VISIBLE);
            v.findViewById(R.id.activity_product_list_search_field).setVisibility(View.GONE);
            v.findViewById(R.id.activity_product_list_button_sort).setVisibility(View.GONE);
            v.findViewById(R.id.activity_product_list_search).setVisibility(View.GONE);
            v.findViewById(R.id.activity_product_list_clickmask).setVisibility(View.GONE);
            v.findViewById(R.id.activity_product_list_search_container).setVisibility(View.GONE);
            v.findViewById(R.id.activity_product_list_layout_wrapper).setVisibility(View.GONE);
			// While a load runs the row shows its progress and starts no second load.
			if (WeShopMessageHistroyListView.isLoading(this.list)) {
				v.findViewById(R.id.activity_product_list_refresh_progress).setVisibility(View.VISIBLE);
			} else {
				v.setOnClickListener(new RefreshClickListener(this));
			}
        }
        return v;
	}
}
