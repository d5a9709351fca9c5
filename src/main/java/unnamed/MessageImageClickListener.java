/*
 * Opens the image preview panel for a message's attached image. It searches the view's image list
 * for the entry whose id matches the message id, sizes the preview as a square and loads the
 * image. It fills in the title and description, slides the panel in from above over 500 ms, and
 * wires the close button.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageImageClickListener implements View.OnClickListener {
	final MessageHistoryAdapter adapter;
	private MessageItem message;
	
	MessageImageClickListener(MessageHistoryAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public final void onClick(View v) {
		final TranslateAnimation anim;
		
		// If there is no image list, the click has no effect.
		if(WeShopMessageHistroyListView.getImages(adapter.list)==null){
			return;
		}
		
		final Iterator iterator = WeShopMessageHistroyListView.getImages(adapter.list).iterator();
		ImageItem image;
		
		// Find the image belonging to this message
		do {
			// The loop stops at the first image whose id equals the message id. Running out of
			// images returns without opening anything.
			if(!iterator.hasNext()) {
				return;
			}
			
			image = (ImageItem)iterator.next();
		} while(image.id != this.message.id);
		
		// The preview is a square three fifths of the screen width; 1080 px gives 648 by 648. The
		// same size is asked from the server.
		int width = this.adapter.activity.screenWidth * 3 / 5;
		WeShopMessageHistroyListView.getPreviewImage(adapter.list).getLayoutParams().width = width;
		WeShopMessageHistroyListView.getPreviewImage(adapter.list).getLayoutParams().height = width;
		WeShopMessageHistroyListView.getPreviewImage(adapter.list).setScaleType(ImageView.ScaleType.FIT_XY);
		this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ServerApi.imageUrl(this.adapter.activity, image.imageUrl, width, width), WeShopMessageHistroyListView.getPreviewImage(adapter.list), this.adapter.activity.defaultImage, width, width, null, 0);
		WeShopMessageHistroyListView.getPreviewName(adapter.list).setText(image.title);
		WeShopMessageHistroyListView.getPreviewDescription(adapter.list).setText(image.description);
		WeShopMessageHistroyListView.getPreviewPanel(adapter.list).setVisibility(View.VISIBLE);
		// Slide the preview in from above the screen
		anim = new TranslateAnimation(0, 0, this.adapter.activity.screenHeight * -1, 0);
		anim.setAnimationListener(new MessageImageAnimationListener(this));
		anim.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(adapter.list).startAnimation(anim);
		// The close listener is set on each click and replaces the one from the previous preview.
		WeShopMessageHistroyListView.getPreviewClose(adapter.list).setOnClickListener(new SlideOutClickListener(this));
	}
}
