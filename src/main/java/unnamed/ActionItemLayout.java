/*
 * Inflates the card layout into this LinearLayout and exposes its image, button and two side
 * panels as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	public ImageView image;
	public Button button;
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;

	public ActionItemLayout(ActionView outer, Context context) {
		super(context);
		// Must run before the lookups below, which find these children only inside the inflated
		// layout.
		inflate(context, R.layout.card, this);

		leftPanel = (RelativeLayout) findViewById(R.id.card_left_panel);
		rightPanel = (RelativeLayout) findViewById(R.id.card_right_panel);
		image = (ImageView) findViewById(R.id.card_image);
		button = (Button) findViewById(R.id.card_button);
	}
}
