/*
 * Builds rows of the side menu from a list of ActionItems. Each row reuses a MenuItemHolder stored
 * in its view tag, resets the icon, then fills icon, label and click listener by item type: types
 * 100, 101, 102 and 105 are fixed home, style, share and feedback entries, and any other type
 * picks a built-in icon from the action id and title keywords, falling back to a remote icon. The
 * activity and menuBar fields are package-visible so click listeners such as MenuHomeClickListener
 * can start activities and toggle the bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	String sourceTitle;
	final BaseMenuBar menuBar;

	public MenuItemAdapter(BaseMenuBar bar, Activity activity,
			ArrayList items, String title) {
		menuBar = bar;
		this.activity = activity;
		this.items = items;
		this.sourceTitle = title;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A null item skips all binding and returns convertView as passed in, which may be null.
		if (item != null) {
			MenuItemHolder holder;
			// Reuse a recycled row only if its tag is a MenuItemHolder; otherwise inflate the
			// drawer layout and store a new holder.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof MenuItemHolder) {
				holder = (MenuItemHolder) convertView.getTag();
			} else {
				holder = new MenuItemHolder(this);
				convertView = inflater.inflate(R.layout.drawer, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.drawer_img);
				holder.label = (TextView) convertView.findViewById(R.id.drawer_txt);
				convertView.setTag(holder);
			}
			// Each branch below sets either the icon's background or its image, so a recycled
			// row is cleared of both first.
			holder.icon.setImageDrawable(null);
			holder.icon.setBackgroundResource(0);

			switch (item.type) {
			default:
				int drawableId = 0;
				// Pick a built-in icon from the action id and title
				try {
					// Any exception thrown by a check, such as from a null title, ends the search
					// before an assignment, leaving drawableId 0 so the row falls back to iconUrl.
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String title = item.title;
					// Checks run in order and the first match wins: id 401 is search, then news
					// for zid 5 with id 1, then id 500 with shop, photo, video, music or map
					// keywords, and id 800 is more; titles without the about or contact keywords
					// then try message, friend and order keywords and id 500's list icon, and
					// titles with either get the about icon. E.g. id 500 titled with both shop and
					// photo keywords gets the shop icon.
					if (actionId == 401) {
						drawableId = R.drawable.search_drawer;
					} else if (zid == 5 && actionId == 1
							&& title.indexOf(context.getString(R.string.kw_news)) != -1) {
						drawableId = R.drawable.news_drawer;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.kw_shop)) != -1) {
						drawableId = R.drawable.shop_drawer;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.kw_photo)) != -1) {
						drawableId = R.drawable.photo_drawer;
					} else if (actionId == 800) {
						drawableId = R.drawable.more_drawer;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.kw_video)) != -1) {
						drawableId = R.drawable.video_drawer;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.kw_music)) != -1) {
						drawableId = R.drawable.music_drawer;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.kw_map)) != -1) {
						drawableId = R.drawable.map_drawer;
					} else if (title.indexOf(context.getString(R.string.kw_about)) == -1
							&& title.indexOf(context.getString(R.string.kw_contact)) == -1) {
						if (title.indexOf(context.getString(R.string.kw_message)) != -1) {
							drawableId = R.drawable.message_drawer;
						} else if (title.indexOf(context.getString(R.string.kw_friend)) != -1) {
							drawableId = R.drawable.friend_drawer;
						} else if (title.indexOf(context.getString(R.string.kw_order)) != -1) {
							drawableId = R.drawable.order_drawer;
						} else if (actionId == 500) {
							drawableId = R.drawable.list_drawer;
						} else {
							drawableId = 0;
						}
					} else {
						drawableId = R.drawable.about_drawer;
					}
				} catch (Exception e) {
				}
				// With no built-in icon and an empty iconUrl, the row shows no icon.
				if (drawableId != 0)
					holder.icon.setBackgroundResource(drawableId);
				else {
					if (!item.iconUrl.equals("")) {
						// Rewrites the item's own iconUrl to the 64x64 variant, loaded at 128 by
						// 128 with no placeholder; once rewritten, later binds find no 32x32 to
						// replace.
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
					}
				}
				// An empty title clears the label text.
				if (!item.title.equals(""))
					holder.label.setText(item.title);
				else
					holder.label.setText("");

				// A new listener per bind, so a recycled row acts on the item now at its position.
				convertView.setOnClickListener(new MenuActionClickListener(this, item));
				break;

			// Fixed entries use a set icon and string resource and ignore the item's title and
			// iconUrl.
			case 100: // home
				holder.icon.setBackgroundResource(R.drawable.home_drawer);
				holder.label
						.setText(menuBar.getResources().getString(R.string.nav_home));
				convertView.setOnClickListener(new MenuHomeClickListener(this));
				break;

			case 101:
				holder.icon.setBackgroundResource(R.drawable.style_drawer);
				holder.label.setText(menuBar.getResources().getString(
						R.string.nav_style));
				convertView.setOnClickListener(new MenuPageClickListener(this));
				break;

			case 102: // share
				holder.icon.setBackgroundResource(R.drawable.share_drawer);
				holder.label.setText(menuBar.getResources().getString(
						R.string.nav_share));
				convertView.setOnClickListener(new MenuShareClickListener(this));
				break;

			case 105: // feedback
				holder.icon.setBackgroundResource(R.drawable.msg_drawer);
				holder.label.setText(menuBar.getResources().getString(
						R.string.feedback));
				convertView.setOnClickListener(new MenuFeedbackClickListener(this));
				break;

			}

		}
		return convertView;
	}
}
