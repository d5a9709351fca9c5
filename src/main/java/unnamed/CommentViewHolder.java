/*
 * A field holder for one comment row's views. Every field starts null and is set by whoever builds
 * the row. The constructor takes the list view but does not store it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.view.WeShopCommentListView;

/** The views of one comment row. */
final class CommentViewHolder {
    ImageView avatarView;
    TextView nickNameView;
    ImageView genderView;
    TextView contentView;
    TextView dateView;
    ImageView replyButton;
    TextView deleteButton;
    LayoutImageView imagesView;
    TextView approveCountView;
    LinearLayout approveLayout;

    CommentViewHolder(WeShopCommentListView view) {
    }
}
