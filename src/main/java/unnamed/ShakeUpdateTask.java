/*
 * Fills a CShakeView's result views from its current entry; ShakeLoadTask posts it to the view's
 * handler. getEntryType selects one of four layouts: 11, 12, 18 or 19. Each branch loads images
 * through the activity's image loader, sets texts and attaches a click listener that launches the
 * entry's first action. For every type, the result layout is then made visible and the loading
 * flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CShakeView;

public final class ShakeUpdateTask implements Runnable {
	final CShakeView view;

	public ShakeUpdateTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A null entry returns before any view or the loading flag is touched.
		if (CShakeView.getEntry(this.view) == null)
			return;
		switch (CShakeView.getEntryType(this.view)) {
		// Type 11 fills the headline with a square image of getImageSize pixels, the title, and
		// the summary prefixed with the currency string.
		case 11:
			CShakeView.getActivity(this.view)
					.imageLoader.loadImage(
							CShakeView.getActivity(this.view),
							ServerApi.imageUrl(CShakeView.getActivity(this.view),
									CShakeView.getEntry(this.view).content.headline.imageUrl,
									CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)),
							CShakeView.getHeadlineImage(this.view),
							CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view),
							CShakeView.getImageSize(this.view), null, 0);
			CShakeView.getHeadlineTitle(this.view).setText(CShakeView.getEntry(this.view).content.headline.title);
			CShakeView.getHeadlineSummary(this.view).setText(
					CShakeView.getActivity(this.view).getString(R.string.currency)
							+ CShakeView.getEntry(this.view).content.headline.summary);
			CShakeView.getHeadlineLayout(this.view).setOnClickListener(
					new ShakeTitleClickListener(this));
			break;
		case 12:
			// The avatar is requested and loaded as an i-by-i square, where i is
			// DensityUtil.dip2px's result for 32.0F, with defaultAvatar as the placeholder.
			int i = DensityUtil.dip2px(CShakeView.getActivity(this.view), 32.0F);
			CShakeView.getActivity(this.view).imageLoader.loadImage(
					CShakeView.getActivity(this.view),
					ServerApi.imageUrl(CShakeView.getActivity(this.view),
							CShakeView.getEntry(this.view).content.post.avatarUrl, i, i),
					CShakeView.getPostAvatar(this.view), CShakeView.getActivity(this.view).defaultAvatar,
					i, i, null, 0);
			// A colon is appended, so an author X displays as "X:".
			CShakeView.getPostAuthor(this.view).setText(CShakeView.getEntry(this.view).content.post.author + ":");
			CShakeView.getPostText(this.view).setText(CShakeView.getEntry(this.view).content.post.text);

			// A post with an image URL shows and loads the image view. Otherwise the view is set
			// to GONE so it takes no layout space.
			if (!CShakeView.getEntry(this.view).content.post.imageUrl.equals("")) {
				CShakeView.getPostImage(this.view).setVisibility(View.VISIBLE);
				CShakeView.getActivity(this.view).imageLoader.loadImage(
						CShakeView.getActivity(this.view),
						ServerApi.imageUrl(CShakeView.getActivity(this.view),
								CShakeView.getEntry(this.view).content.post.imageUrl,
								CShakeView.getImageSize(this.view),
								CShakeView.getImageSize(this.view)),
						CShakeView.getPostImage(this.view), CShakeView.getActivity(this.view).defaultImage,
						CShakeView.getImageSize(this.view),
						CShakeView.getImageSize(this.view), null, 0);
			} else {
				CShakeView.getPostImage(this.view).setVisibility(View.GONE);
			}
			CShakeView.getPostLayout(this.view).setOnClickListener(
					new ShakeContentClickListener(this));
			break;
		case 18:
			CShakeView.getActivity(this.view)
					.imageLoader.loadImage(
							CShakeView.getActivity(this.view),
							ServerApi.imageUrl(CShakeView.getActivity(this.view),
									CShakeView.getEntry(this.view).content.card.imageUrl,
									CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)),
							CShakeView.getCardImage(this.view),
							CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view),
							CShakeView.getImageSize(this.view), null, 0);
			CShakeView.getCardTitle(this.view).setText(CShakeView.getEntry(this.view).content.card.title);
			// The flagged field chooses between the on and off flag icons on every update, so a
			// reused card never keeps an old icon.
			if (CShakeView.getEntry(this.view).content.card.flagged) {
				CShakeView.getCardFlagIcon(this.view).setImageResource(R.drawable.card_flag_on);
			} else {
				CShakeView.getCardFlagIcon(this.view).setImageResource(R.drawable.card_flag_off);
			}
			CShakeView.getCardSubtitle(this.view).setText(CShakeView.getEntry(this.view).content.card.subtitle);
			CShakeView.getCardDescription(this.view).setText(CShakeView.getEntry(this.view).content.card.description);
			CShakeView.getCardLayout(this.view).setOnClickListener(
					new ShakeFooterClickListener(this));
			break;
		// Type 19 loads only the picture, taken from the post's imageUrl, and sets no text.
		case 19:
			CShakeView.getActivity(this.view)
					.imageLoader
					.loadImage(
							CShakeView.getActivity(this.view),
							ServerApi.imageUrl(CShakeView.getActivity(this.view),
									CShakeView.getEntry(this.view).content.post.imageUrl,
									CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)),
							CShakeView.getPictureImage(this.view),
							CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view),
							CShakeView.getImageSize(this.view), null, 0);
			CShakeView.getPictureLayout(this.view).setOnClickListener(
					new ShakeActionClickListener(this));
			break;
		// Other types populate nothing, yet the result layout below is still shown.
		default:
			break;
		}

		// Runs for every type, after the chosen branch.
		CShakeView.getResultLayout(this.view).setVisibility(View.VISIBLE);
		CShakeView.setLoading(this.view, false);
	}
}
