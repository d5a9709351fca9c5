/*
 * Caches a share row's icon and label views, so ShareItemAdapter can set them without searching
 * the row again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.ShareActivity;

public final class ShareItemViewHolder
{
  ImageView icon;
  TextView label;

  ShareItemViewHolder(ShareActivity activity)
  {
  }
}
