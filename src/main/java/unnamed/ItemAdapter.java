/*
 * Binds ItemData entries into the feed layout, inflating it only when no row is passed in to
 * reuse. Each text part goes through bindText, which hides the part when its text is empty. Each
 * shown image slot gets a loader call and its own click listener. Both the row and the header open
 * the header action.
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
import cn.zhui.client2793985.view.CListView;

import java.util.ArrayList;

/**
 * Feed rows of CListView: header, author, text, up to three images and a footer, each opening its
 * own action. Style 6 lists show no images.
 */
public final class ItemAdapter extends BaseAdapter {
    final BaseActivity context;
    /**
     * A raw list; every element must be an ItemData, or getView throws ClassCastException.
     */
    public ArrayList items;
    private final CListView view;
    private final int style;

    public ItemAdapter(CListView view, BaseActivity context, int style, ArrayList items) {
        this.view = view;
        this.context = context;
        this.style = style;
        this.items = items;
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

    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.list_item_feed, parent, false);
        }
        ItemData item = (ItemData) items.get(position);
        bindText(row, R.id.feed_title, item.header.text, new HeaderActionClickListener(this, item));
        bindText(row, R.id.feed_user, item.user.name, new FeedUserClickListener(this, item));
        // Content and footer get a listener only when they have an action. Passing null replaces
        // any listener left by a reused row.
        bindText(row, R.id.feed_text, item.content.text, item.content.action == null ? null : new LinkClickListener(this, item));
        bindText(row, R.id.feed_footer, item.footer.text, item.footer.action == null ? null : new ActionClickListener(this, item));
        row.setOnClickListener(new HeaderActionClickListener(this, item));
        int[] ids = { R.id.feed_image1, R.id.feed_image2, R.id.feed_image3 };
        View.OnClickListener[] listeners = { new FeedFirstImageClickListener(this, item),
                new FeedSecondImageClickListener(this, item), new FeedThirdImageClickListener(this, item) };
        for (int i = 0; i < ids.length; i++) {
            ImageView image = (ImageView) row.findViewById(ids[i]);
            // Example: with three images and a non-text style, all three slots show; with one
            // image, slots 2 and 3 are gone. TYPE_LIST_TEXT hides all three slots.
            boolean shown = style != ActionLauncher.TYPE_LIST_TEXT && i < item.detail.images.size();
            image.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                // Each bind reloads the image, with the default drawable as placeholder. Hidden
                // slots keep whatever image and listener a reused row had.
                context.imageLoader.loadImage(context, ((ImageItem) item.detail.images.get(i)).imageUrl, image,
                        R.drawable.image_default, 0, 0, null, 0);
                image.setOnClickListener(listeners[i]);
            }
        }
        return row;
    }

    /**
     * text must not be null, since equals is called on it. An empty string hides the view.
     */
    private static void bindText(View row, int id, String text, View.OnClickListener listener) {
        TextView view = (TextView) row.findViewById(id);
        view.setText(text);
        view.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
        view.setOnClickListener(listener);
    }
}
