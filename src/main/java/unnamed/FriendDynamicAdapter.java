/*
 * Shows a list of DynamicItem entries as rows of one shared layout, where each kind reveals its
 * own section. getItemViewType folds an item's kind into five view types. holder builds the holder
 * for that type and stores it as the row's tag the first time the row is inflated. getView then
 * fills the shared header and the views of that kind. showImages puts the leading pictures into
 * the icons it is given and hides the rest.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/** The rows of the friends' feed, each laid out by its kind. */
public final class FriendDynamicAdapter extends BaseAdapter {
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final LayoutInflater inflater;
    /**
     * Not final and package-visible. Every count and lookup reads the current list, so changes
     * appear once the data-set change is notified.
     */
    ArrayList list;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList list) {
        this.view = view;
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The five types match the values 0 to 4 that getItemViewType returns. The list view recycles
     * a row only into a position of the same type, which keeps the cast of the row's tag in
     * getView correct.
     */
    public int getViewTypeCount() {
        return 5;
    }

    public int getItemViewType(int position) {
        int type = ((DynamicItem) list.get(position)).type;
        // Kinds 2 to 5 map to types 1 to 4, and kind 1 and any unknown kind share type 0. For
        // example, kind 4 gives 3 and kind 7 gives 0.
        return type >= 2 && type <= 5 ? type - 1 : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final DynamicItem item = (DynamicItem) list.get(position);
        View row = convertView;
        // Only a newly inflated row gets a holder. A recycled row keeps the holder made for its
        // type, along with the sections that holder made visible.
        if (row == null) {
            row = inflater.inflate(R.layout.friend_dynamic_row, null);
            row.setTag(holder(row, getItemViewType(position)));
        }
        // The avatar is requested at 40 dp square, converted to pixels for this screen.
        int size = DensityUtil.dip2px(activity, 40);
        activity.imageLoader.loadImage(activity, item.user.avatarUrl, (RoundImageView) row.findViewById(R.id.dynamic_avatar), activity.defaultAvatar, size, size, null, 0);
        ((TextView) row.findViewById(R.id.dynamic_name)).setText(item.user.name);
        ((TextView) row.findViewById(R.id.dynamic_time)).setText(item.time);
        ((TextView) row.findViewById(R.id.dynamic_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.dynamic_content)).setText(item.text);
        // item.detail is dereferenced for every kind, so each item needs a detail.
        ArrayList images = item.detail.images;
        switch (getItemViewType(position)) {
        // Kind 2 shows up to five pictures and the like, comment and share counts. Concatenating
        // with "" turns each count into text.
        case 1:
            DynamicImageViewHolder imageHolder = (DynamicImageViewHolder) row.getTag();
            showImages(images, imageHolder.iconOne, imageHolder.iconTwo, imageHolder.iconThree, imageHolder.iconFour, imageHolder.iconFive);
            imageHolder.countOne.setText("" + item.likeCount);
            imageHolder.countTwo.setText("" + item.commentCount);
            imageHolder.countThree.setText("" + item.shareCount);
            break;
        case 2:
            DynamicLinkViewHolder linkHolder = (DynamicLinkViewHolder) row.getTag();
            // Kind 3 shows up to three pictures and puts the link title in the container's first
            // child, which is expected to be a TextView.
            showImages(images, linkHolder.iconOne, linkHolder.iconTwo, linkHolder.iconThree);
            ((TextView) linkHolder.linkContainer.getChildAt(0)).setText(item.detail.title);
            // A new listener replaces the old one on every bind, so a recycled row opens the
            // current item's action, not the previous one's.
            linkHolder.linkContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launch(activity, item.detail.action, null);
                }
            });
            break;
        case 3:
            DynamicTextViewHolder textHolder = (DynamicTextViewHolder) row.getTag();
            // With a single icon, only the first picture is shown.
            showImages(images, textHolder.iconView);
            textHolder.footerText.setText(item.detail.extra);
            break;
        case 4:
            DynamicLayoutViewHolder layoutHolder = (DynamicLayoutViewHolder) row.getTag();
            showImages(images, layoutHolder.iconView);
            // The grid takes every picture after the first, because the first is already in
            // iconView. For example, four images give a three-cell grid, and one image gives an
            // empty grid.
            ArrayList grid = new ArrayList();
            for (int i = 1; i < images.size(); i++) {
                GridImage image = new GridImage();
                image.url = ((ImageItem) images.get(i)).imageUrl;
                grid.add(image);
            }
            layoutHolder.layoutImage.setImageResource(activity, grid);
            break;
        default:
            // Type 0 rows show no pictures. The like icon follows liked, and the comment text is
            // the dynamic_comments string formatted with the count.
            DynamicViewHolder holder = (DynamicViewHolder) row.getTag();
            holder.likeIcon.setVisibility(item.liked ? View.VISIBLE : View.GONE);
            holder.commentText.setText(activity.getString(R.string.dynamic_comments, item.commentCount));
        }
        return row;
    }

    /**
     * Icon i is shown and loaded at 60 dp square only when image i exists; otherwise it is hidden.
     * Images beyond the number of icons are not shown. For example, two images and five icons show
     * icons 0 and 1 and hide icons 2 to 4.
     */
    private void showImages(ArrayList images, ImageView... icons) {
        int size = DensityUtil.dip2px(activity, 60);
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
            if (i < images.size()) {
                activity.imageLoader.loadImage(activity, ((ImageItem) images.get(i)).imageUrl, icons[i], activity.defaultImage, size, size, null, 0);
            }
        }
    }

    /**
     * Looks up the views of one type and makes that type's optional section visible. Nothing hides
     * a section again, so this relies on rows being reused only within the same type.
     */
    private Object holder(View row, int kind) {
        switch (kind) {
        case 1:
            DynamicImageViewHolder imageHolder = new DynamicImageViewHolder(view);
            imageHolder.iconOne = (ImageView) row.findViewById(R.id.dynamic_icon1);
            imageHolder.iconTwo = (ImageView) row.findViewById(R.id.dynamic_icon2);
            imageHolder.iconThree = (ImageView) row.findViewById(R.id.dynamic_icon3);
            imageHolder.iconFour = (ImageView) row.findViewById(R.id.dynamic_icon4);
            imageHolder.iconFive = (ImageView) row.findViewById(R.id.dynamic_icon5);
            imageHolder.countOne = (TextView) row.findViewById(R.id.dynamic_count1);
            imageHolder.countTwo = (TextView) row.findViewById(R.id.dynamic_count2);
            imageHolder.countThree = (TextView) row.findViewById(R.id.dynamic_count3);
            // Only type 1 rows make the counts block visible.
            row.findViewById(R.id.dynamic_counts).setVisibility(View.VISIBLE);
            return imageHolder;
        case 2:
            DynamicLinkViewHolder linkHolder = new DynamicLinkViewHolder(view);
            linkHolder.iconOne = (ImageView) row.findViewById(R.id.dynamic_icon1);
            linkHolder.iconTwo = (ImageView) row.findViewById(R.id.dynamic_icon2);
            linkHolder.iconThree = (ImageView) row.findViewById(R.id.dynamic_icon3);
            linkHolder.linkContainer = (LinearLayout) row.findViewById(R.id.dynamic_link);
            linkHolder.linkContainer.setVisibility(View.VISIBLE);
            return linkHolder;
        case 3:
            DynamicTextViewHolder textHolder = new DynamicTextViewHolder(view);
            textHolder.infoContainer = (LinearLayout) row.findViewById(R.id.dynamic_info);
            textHolder.iconView = (ImageView) row.findViewById(R.id.dynamic_icon);
            textHolder.footerText = (TextView) row.findViewById(R.id.dynamic_footer);
            textHolder.infoContainer.setVisibility(View.VISIBLE);
            textHolder.footerText.setVisibility(View.VISIBLE);
            return textHolder;
        case 4:
            DynamicLayoutViewHolder layoutHolder = new DynamicLayoutViewHolder(view);
            layoutHolder.infoContainer = (LinearLayout) row.findViewById(R.id.dynamic_info);
            layoutHolder.iconView = (ImageView) row.findViewById(R.id.dynamic_icon);
            layoutHolder.layoutImage = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
            layoutHolder.infoContainer.setVisibility(View.VISIBLE);
            layoutHolder.layoutImage.setVisibility(View.VISIBLE);
            return layoutHolder;
        default:
            DynamicViewHolder holder = new DynamicViewHolder(view);
            holder.likeIcon = (ImageView) row.findViewById(R.id.dynamic_like);
            holder.commentText = (TextView) row.findViewById(R.id.dynamic_comment);
            // The default holder serves kind 1 and every unknown kind, and shows the like and
            // comment section.
            row.findViewById(R.id.dynamic_social).setVisibility(View.VISIBLE);
            return holder;
        }
    }
}
