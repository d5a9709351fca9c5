/*
 * Holds the image and title views of one album row, so a reused row is refilled without looking
 * the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopAlbumCoverView;

public final class AlbumItemHolder{
	
	ImageView image;
	TextView title;
	
	AlbumItemHolder(WeShopAlbumCoverView pageView)
	{
	}
	
}
