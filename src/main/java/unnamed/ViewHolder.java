/*
 * Holder for the views of one reply row of ReplyListAdapter; the constructor ignores its argument
 * and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.component.LayoutImageView;

final class ViewHolder {
    ImageView iconView;

    LayoutImageView picsLayout;

    TextView nameView;

    TextView contentView;

    ImageView picView;

    TextView timeView;

    ImageView arrowView;

    TextView countView;

    ViewHolder(ReplyListAdapter context) {
    }
}
