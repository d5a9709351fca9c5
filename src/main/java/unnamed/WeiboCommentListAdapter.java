/*
 * Backs the repost or comment list of a post page. Each PageItem is drawn as a row with name,
 * text, time and a 32dp avatar. Each LoadMoreItem is drawn as a tappable row that asks the page
 * view to load the next page. The adapter works on its own copy of the items, held in a public
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

/** The reposts or comments of a post; the last row, while more pages exist, loads the next. */
public final class WeiboCommentListAdapter extends BaseAdapter {
    public ArrayList<Object> items;
    private WeiboDetailPageView view;
    private BaseActivity activity;

    public WeiboCommentListAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        // The list is copied, so later changes to the caller's list do not change the rows.
        this.items = new ArrayList<Object>(items);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The load-more row is always inflated fresh and never taken from convertView, since its
        // layout differs from a comment row.
        if (items.get(position) instanceof LoadMoreItem) {
            TextView more = (TextView) LayoutInflater.from(activity).inflate(R.layout.weibo_more_row, parent, false);
            more.setText(((LoadMoreItem) items.get(position)).title);
            more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    view.loadMore();
                }
            });
            return more;
        }
        // A recycled TextView is a load-more row and lacks the comment row's child views, so a new
        // comment row is inflated in that case, as it is when there is nothing to recycle.
        View row = convertView instanceof TextView || convertView == null
                ? LayoutInflater.from(activity).inflate(R.layout.weibo_comment_row, parent, false) : convertView;
        PageItem item = (PageItem) items.get(position);
        ((TextView) row.findViewById(R.id.weibo_row_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.weibo_row_text)).setText(item.text);
        ((TextView) row.findViewById(R.id.weibo_row_time)).setText(item.timeText);
        // The avatar size is 32dp converted to pixels, for example 64 px at density 2. The same
        // value goes both into the image URL and to the loader.
        int size = DensityUtil.dip2px(activity, 32);
        activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, item.avatarUrl, size, size),
                (ImageView) row.findViewById(R.id.weibo_row_avatar), activity.defaultAvatar, size, size, null, 0);
        return row;
    }
}
